/* Stand-in for Realm 2.x (not served, native): the table of one model class in the in-memory store, with named,
   typed columns, an optional primary key and rows of values (strings, longs, doubles, booleans). */
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class Table {
  public static final long NO_MATCH = -1;
  // The generated proxies reach a table through a number: its place in this list.
  private static final List<Table> POINTERS = new ArrayList<>();

  private static final class Column {
    final String name;
    final RealmFieldType type;
    final boolean nullable;

    Column(String name, RealmFieldType type, boolean nullable) {
      this.name = name;
      this.type = type;
      this.nullable = nullable;
    }
  }

  private final String name;
  private List<Column> columns = new ArrayList<>();
  private Set<String> indexed = new HashSet<>();
  private String primaryKey;
  private List<UncheckedRow> rows = new ArrayList<>();

  Table(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public synchronized long getColumnCount() {
    return columns.size();
  }

  public synchronized String getColumnName(long columnIndex) {
    return columns.get((int) columnIndex).name;
  }

  public synchronized RealmFieldType getColumnType(long columnIndex) {
    return columns.get((int) columnIndex).type;
  }

  public synchronized boolean isColumnNullable(long columnIndex) {
    return columns.get((int) columnIndex).nullable;
  }

  public synchronized long getColumnIndex(String columnName) {
    for (int i = 0; i < columns.size(); i++) {
      if (columns.get(i).name.equals(columnName)) return i;
    }
    return NO_MATCH;
  }

  /** Adds a column; existing rows get null in it, or the type's zero when it is not nullable. */
  public synchronized long addColumn(RealmFieldType type, String name, boolean isNullable) {
    Column column = new Column(name, type, isNullable);
    columns.add(column);
    for (UncheckedRow row : rows) row.values.add(zero(column));
    return columns.size() - 1;
  }

  public synchronized void addSearchIndex(long columnIndex) {
    indexed.add(getColumnName(columnIndex));
  }

  public synchronized boolean hasSearchIndex(long columnIndex) {
    return indexed.contains(getColumnName(columnIndex));
  }

  public synchronized void setPrimaryKey(String columnName) {
    primaryKey = columnName;
  }

  /** Index of the primary key column, or NO_MATCH when the table has none. */
  public synchronized long getPrimaryKey() {
    return primaryKey == null ? NO_MATCH : getColumnIndex(primaryKey);
  }

  public synchronized long size() {
    return rows.size();
  }

  public synchronized UncheckedRow getUncheckedRow(long index) {
    return rows.get((int) index);
  }

  /** Appends a row holding each column's default. */
  public synchronized UncheckedRow addEmptyRow() {
    List<Object> values = new ArrayList<>();
    for (Column column : columns) values.add(zero(column));
    UncheckedRow row = new UncheckedRow(this, values);
    rows.add(row);
    return row;
  }

  public synchronized void removeRow(UncheckedRow row) {
    rows.remove(row);
  }

  synchronized long indexOf(UncheckedRow row) {
    return rows.indexOf(row);
  }

  /** Index of the first row whose column holds value (an Integer matches the same long), or NO_MATCH. */
  public synchronized long findFirst(long columnIndex, Object value) {
    Object wanted = normalize(value);
    for (int i = 0; i < rows.size(); i++) {
      if (Objects.equals(rows.get(i).values.get((int) columnIndex), wanted)) return i;
    }
    return NO_MATCH;
  }

  public long findFirstNull(long columnIndex) {
    return findFirst(columnIndex, null);
  }

  public long findFirstString(long columnIndex, String value) {
    return findFirst(columnIndex, value);
  }

  public long findFirstLong(long columnIndex, long value) {
    return findFirst(columnIndex, value);
  }

  /**
   * Realm gives the address of the native table here, but this stub gives the table's position in
   * a process-wide list instead. The table is added on the first call and never removed, so it
   * always gets the same number, and the static native* methods below find it by that position.
   */
  public long getNativeTablePointer() {
    synchronized (POINTERS) {
      if (!POINTERS.contains(this)) POINTERS.add(this);
      return POINTERS.indexOf(this);
    }
  }

  private static Table table(long nativeTablePointer) {
    synchronized (POINTERS) {
      return POINTERS.get((int) nativeTablePointer);
    }
  }

  /** Appends rows and returns the index of the first. */
  public static long nativeAddEmptyRow(long nativeTablePointer, long rows) {
    Table table = table(nativeTablePointer);
    synchronized (table) {
      long first = table.size();
      for (long i = 0; i < rows; i++) table.addEmptyRow();
      return first;
    }
  }

  public static void nativeSetString(long nativeTablePointer, long columnIndex, long rowIndex, String value) {
    table(nativeTablePointer).getUncheckedRow(rowIndex).set(columnIndex, value);
  }

  public static void nativeSetLong(long nativeTablePointer, long columnIndex, long rowIndex, long value) {
    table(nativeTablePointer).getUncheckedRow(rowIndex).set(columnIndex, value);
  }

  public static void nativeSetDouble(long nativeTablePointer, long columnIndex, long rowIndex, double value) {
    table(nativeTablePointer).getUncheckedRow(rowIndex).set(columnIndex, value);
  }

  public static void nativeSetBoolean(long nativeTablePointer, long columnIndex, long rowIndex, boolean value) {
    table(nativeTablePointer).getUncheckedRow(rowIndex).set(columnIndex, value);
  }

  public static void nativeSetNull(long nativeTablePointer, long columnIndex, long rowIndex) {
    table(nativeTablePointer).getUncheckedRow(rowIndex).set(columnIndex, null);
  }

  public static long nativeFindFirstString(long nativeTablePointer, long columnIndex, String value) {
    return table(nativeTablePointer).findFirst(columnIndex, value);
  }

  // Integer columns hold longs.
  static Object normalize(Object value) {
    return value instanceof Integer ? Long.valueOf((Integer) value) : value;
  }

  private static Object zero(Column column) {
    if (column.nullable) return null;
    switch (column.type) {
      case INTEGER: return 0L;
      case DOUBLE: return 0.0;
      case BOOLEAN: return false;
      default: return "";
    }
  }

  synchronized Object[] save() {
    List<List<Object>> values = new ArrayList<>();
    for (UncheckedRow row : rows) values.add(new ArrayList<>(row.values));
    return new Object[] {new ArrayList<>(columns), new HashSet<>(indexed), primaryKey, new ArrayList<>(rows), values};
  }

  @SuppressWarnings("unchecked")
  synchronized void restore(Object[] state) {
    columns = (List<Column>) state[0];
    indexed = (Set<String>) state[1];
    primaryKey = (String) state[2];
    rows = (List<UncheckedRow>) state[3];
    List<List<Object>> values = (List<List<Object>>) state[4];
    for (int i = 0; i < rows.size(); i++) rows.get(i).values = values.get(i);
  }
}
