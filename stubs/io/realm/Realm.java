/* Stand-in for Realm 2.x (not served, native): the typed handle on the in-memory store of a configuration's file.
   copyToRealm copies a model object into a new row; queries hand out new model objects filled from their rows and
   linked to them (RealmObject.row), which is how deleteFromRealm finds the row. Setting a field on such an object
   changes only that object, not its row. A class the store has no table for gets one from its fields on first use;
   a kept class has just the fields its table has. */
package io.realm;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class Realm extends BaseRealm {
  private static volatile RealmConfiguration defaultConfiguration;

  public interface Transaction {
    void execute(Realm realm);
  }

  private Realm(RealmConfiguration configuration) {
    super(configuration);
  }

  public static void setDefaultConfiguration(RealmConfiguration configuration) {
    defaultConfiguration = configuration;
  }

  /**
   * Opens the default configuration's store. A new store takes the configuration's schema version; a kept store of
   * a lower version is first upgraded by the configuration's migration, on a DynamicRealm, in one transaction.
   */
  public static Realm getDefaultInstance() {
    RealmConfiguration configuration = defaultConfiguration;
    Realm realm = new Realm(configuration);
    if (realm.store.getVersion() < configuration.schemaVersion) {
      realm.beginTransaction();
      try {
        long kept = realm.store.getVersion();
        if (kept != SharedRealm.NO_VERSION && kept < configuration.schemaVersion) {
          if (configuration.migration == null) {
            throw new RealmMigrationNeededException(configuration.path,
                "Realm on disk need to migrate from v" + kept + " to v" + configuration.schemaVersion);
          }
          configuration.migration.migrate(new DynamicRealm(configuration), kept, configuration.schemaVersion);
        }
        realm.store.setVersion(Math.max(kept, configuration.schemaVersion));
        realm.commitTransaction();
      } catch (RuntimeException e) {
        realm.cancelTransaction();
        throw e;
      }
    }
    return realm;
  }

  public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
    checkIfValid();
    return new RealmQuery<>(this, clazz);
  }

  /** Runs the transaction, committing it, or cancelling it when it throws. */
  public void executeTransaction(Transaction transaction) {
    beginTransaction();
    try {
      transaction.execute(this);
      commitTransaction();
    } catch (RuntimeException e) {
      if (isInTransaction()) cancelTransaction();
      throw e;
    }
  }

  /** Stores a copy of the object in a new row and returns it linked to that row; a taken primary key is refused. */
  public <E extends RealmObject> E copyToRealm(E object) {
    @SuppressWarnings("unchecked")
    Class<E> clazz = (Class<E>) object.getClass();
    Table table = getTable(clazz);
    UncheckedRow row = table.addEmptyRow();
    try {
      for (Field field : fields(clazz)) {
        long column = table.getColumnIndex(field.getName());
        if (column != Table.NO_MATCH) row.set(column, field.get(object));
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    long key = table.getPrimaryKey();
    if (key != Table.NO_MATCH && table.findFirst(key, row.get(key)) != row.getIndex()) {
      table.removeRow(row);
      throw new IllegalArgumentException("Primary key value already exists: " + row.get(key));
    }
    return toObject(clazz, row);
  }

  /** A new row with each column's default, as an object of the class's generated proxy bound to the row. */
  public <E extends RealmObject> E createObject(Class<E> clazz) {
    return toProxy(clazz, getTable(clazz).addEmptyRow());
  }

  /** As createObject(Class), the row holding the primary key value; a taken value is refused. */
  public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
    Table table = getTable(clazz);
    long key = table.getPrimaryKey();
    if (table.findFirst(key, primaryKeyValue) != Table.NO_MATCH) {
      throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
    }
    UncheckedRow row = table.addEmptyRow();
    row.set(key, primaryKeyValue);
    return toProxy(clazz, row);
  }

  /** Plain copies of the objects, linked to no row. */
  public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> realmObjects) {
    List<E> copies = new ArrayList<>();
    try {
      for (E object : realmObjects) {
        @SuppressWarnings("unchecked")
        E copy = (E) object.getClass().getDeclaredConstructor().newInstance();
        for (Field field : fields(object.getClass())) field.set(copy, field.get(object));
        copies.add(copy);
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    return copies;
  }

  /** A plain copy of the object, linked to no row. */
  public <E extends RealmObject> E copyFromRealm(E realmObject) {
    return copyFromRealm(java.util.Collections.singletonList(realmObject)).get(0);
  }

  /** The class's table; made from the class's fields (@PrimaryKey marking the key) when the store has none. */
  Table getTable(Class<?> clazz) {
    String className = clazz.getSimpleName();
    synchronized (store) {
      if (!schema.contains(className)) {
        RealmObjectSchema objectSchema = schema.create(className);
        for (Field field : fields(clazz)) {
          if (field.isAnnotationPresent(PrimaryKey.class)) {
            objectSchema.addField(field.getName(), field.getType(), FieldAttribute.PRIMARY_KEY);
          } else {
            objectSchema.addField(field.getName(), field.getType());
          }
        }
      }
      return store.getTable(RealmSchema.TABLE_PREFIX + className);
    }
  }

  /** A new model object holding the row's values and linked to the row. */
  <E extends RealmObject> E toObject(Class<E> clazz, UncheckedRow row) {
    try {
      E object = clazz.getDeclaredConstructor().newInstance();
      for (Field field : fields(clazz)) {
        long column = row.getTable().getColumnIndex(field.getName());
        if (column == Table.NO_MATCH) continue;
        Object value = row.get(column);
        if (field.getType() == int.class) value = ((Long) value).intValue();
        field.set(object, value);
      }
      object.row = row;
      return object;
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  private <E extends RealmObject> E toProxy(Class<E> clazz, UncheckedRow row) {
    try {
      Constructor<?> constructor = Class.forName(proxyName(clazz)).getDeclaredConstructor(ColumnInfo.class);
      E object = clazz.cast(constructor.newInstance(schema.getColumnInfo(clazz)));
      ProxyState<?> proxyState = ((RealmObjectProxy) object).realmGet$proxyState();
      proxyState.setRealm$realm(this);
      proxyState.setRow$realm(row);
      return object;
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  static String proxyName(Class<?> clazz) {
    return "io.realm." + clazz.getSimpleName() + "RealmProxy";
  }

  /** The stored fields a model class declares. */
  private static List<Field> fields(Class<?> clazz) {
    List<Field> fields = new ArrayList<>();
    for (Field field : clazz.getDeclaredFields()) {
      int modifiers = field.getModifiers();
      if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) continue;
      field.setAccessible(true);
      fields.add(field);
    }
    return fields;
  }
}
