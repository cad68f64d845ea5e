/* Stand-in for Realm 2.x (not served): the classes of a store, each kept as the table "class_" + class name. */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.SharedRealm;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public class RealmSchema {
  static final String TABLE_PREFIX = "class_";
  private final SharedRealm store;
  private final Map<Class<?>, ColumnInfo> columnInfos = new HashMap<>();

  RealmSchema(SharedRealm store) {
    this.store = store;
  }

  /** The class's schema, or null when the store has no such class. */
  public RealmObjectSchema get(String className) {
    return contains(className) ? create(className) : null;
  }

  public boolean contains(String className) {
    return store.hasTable(TABLE_PREFIX + className);
  }

  /** Adds the class with no fields (a class already there is kept as it is). */
  public RealmObjectSchema create(String className) {
    return new RealmObjectSchema(store.getTable(TABLE_PREFIX + className));
  }

  /** The column indices of the class's generated proxy, from its validateTable run on the store's table. */
  synchronized ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
    ColumnInfo columnInfo = columnInfos.get(clazz);
    if (columnInfo == null) {
      try {
        columnInfo = (ColumnInfo) Class.forName(Realm.proxyName(clazz))
            .getMethod("validateTable", ImplicitTransaction.class).invoke(null, new ImplicitTransaction(store));
      } catch (InvocationTargetException e) {
        if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
        throw new IllegalStateException(e.getCause());
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
      columnInfos.put(clazz, columnInfo);
    }
    return columnInfo;
  }
}
