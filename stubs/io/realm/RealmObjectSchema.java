/* Stand-in for Realm 2.x (not served): the fields of one class of a store, as columns of its table. */
package io.realm;

import io.realm.internal.Table;

public class RealmObjectSchema {
  private final Table table;

  RealmObjectSchema(Table table) {
    this.table = table;
  }

  public boolean hasField(String fieldName) {
    return table.getColumnIndex(fieldName) != Table.NO_MATCH;
  }

  /** Adds a column for a String, int, long, double or boolean field; only String fields take null. */
  public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
    long column = table.addColumn(typeOf(fieldType), fieldName, !fieldType.isPrimitive());
    for (FieldAttribute attribute : attributes) {
      if (attribute == FieldAttribute.PRIMARY_KEY) {
        table.addSearchIndex(column);
        table.setPrimaryKey(fieldName);
      }
    }
    return this;
  }

  private static RealmFieldType typeOf(Class<?> type) {
    if (type == String.class) return RealmFieldType.STRING;
    if (type == int.class || type == long.class) return RealmFieldType.INTEGER;
    if (type == double.class) return RealmFieldType.DOUBLE;
    if (type == boolean.class) return RealmFieldType.BOOLEAN;
    throw new IllegalArgumentException("Realm doesn't support this field type: " + type.getName());
  }
}
