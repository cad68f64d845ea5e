/* Stand-in for Realm 2.x (not served, native): one row of a Table, a value per column. A deleted row keeps its
   values but is no longer in its table. */
package io.realm.internal;

import java.util.List;

public class UncheckedRow {
  private final Table table;
  List<Object> values;

  UncheckedRow(Table table, List<Object> values) {
    this.table = table;
    this.values = values;
  }

  public Table getTable() {
    return table;
  }

  /** Position in its table, or Table.NO_MATCH once the row is deleted. */
  public long getIndex() {
    return table.indexOf(this);
  }

  public boolean isAttached() {
    return getIndex() != Table.NO_MATCH;
  }

  public Object get(long columnIndex) {
    synchronized (table) {
      return values.get((int) columnIndex);
    }
  }

  public void set(long columnIndex, Object value) {
    synchronized (table) {
      values.set((int) columnIndex, Table.normalize(value));
    }
  }

  public String getString(long columnIndex) {
    return (String) get(columnIndex);
  }

  public long getLong(long columnIndex) {
    return (Long) get(columnIndex);
  }

  public double getDouble(long columnIndex) {
    return (Double) get(columnIndex);
  }

  public boolean getBoolean(long columnIndex) {
    return (Boolean) get(columnIndex);
  }

  public void setString(long columnIndex, String value) {
    set(columnIndex, value);
  }

  public void setLong(long columnIndex, long value) {
    set(columnIndex, value);
  }

  public void setDouble(long columnIndex, double value) {
    set(columnIndex, value);
  }

  public void setBoolean(long columnIndex, boolean value) {
    set(columnIndex, value);
  }

  public void setNull(long columnIndex) {
    set(columnIndex, null);
  }
}
