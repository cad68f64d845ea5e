/* Stand-in for Realm 2.x (not served): base of a generated proxy's column indices, found by name in its table. */
package io.realm.internal;

import io.realm.exceptions.RealmMigrationNeededException;

import java.util.Map;

public abstract class ColumnInfo {
  private Map<String, Long> indicesMap;

  /** The column's index; a table without the column needs a migration. */
  protected final long getValidColumnIndex(String realmPath, Table table, String className, String columnName) {
    long columnIndex = table.getColumnIndex(columnName);
    if (columnIndex == Table.NO_MATCH) {
      throw new RealmMigrationNeededException(realmPath, "Field '" + columnName + "' not found for type " + className);
    }
    return columnIndex;
  }

  protected final void setIndicesMap(Map<String, Long> indicesMap) {
    this.indicesMap = indicesMap;
  }
}
