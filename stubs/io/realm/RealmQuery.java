/* Stand-in for Realm 2.x (not served): a query on one class's table, its conditions joined by AND. */
package io.realm;

import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Keeps each equalTo as a column and value pair and rescans the whole table for every findAll,
 * findFirst or max, matching with Objects.equals, so Integer values are widened to Long.
 */
public class RealmQuery<E extends RealmObject> {
  private final Realm realm;
  private final Class<E> clazz;
  private final Table table;
  private final List<Long> columns = new ArrayList<>();
  private final List<Object> values = new ArrayList<>();

  RealmQuery(Realm realm, Class<E> clazz) {
    this.realm = realm;
    this.clazz = clazz;
    table = realm.getTable(clazz);
  }

  public RealmQuery<E> equalTo(String fieldName, String value) {
    return add(fieldName, value);
  }

  public RealmQuery<E> equalTo(String fieldName, Integer value) {
    return add(fieldName, value == null ? null : value.longValue());
  }

  public RealmQuery<E> equalTo(String fieldName, Long value) {
    return add(fieldName, value);
  }

  public RealmQuery<E> equalTo(String fieldName, Boolean value) {
    return add(fieldName, value);
  }

  /**
   * A fixed snapshot, unlike Realm's live, auto-updating results.
   */
  public RealmResults<E> findAll() {
    List<E> objects = new ArrayList<>();
    for (UncheckedRow row : rows()) objects.add(realm.toObject(clazz, row));
    return new RealmResults<>(objects);
  }

  /** The first match in insertion order, or null. */
  public E findFirst() {
    List<UncheckedRow> rows = rows();
    return rows.isEmpty() ? null : realm.toObject(clazz, rows.get(0));
  }

  /** The largest value of a number field among the matches (a Long for int and long fields), or null if none. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public Number max(String fieldName) {
    long column = column(fieldName);
    Comparable max = null;
    for (UncheckedRow row : rows()) {
      Comparable value = (Comparable) row.get(column);
      if (value != null && (max == null || value.compareTo(max) > 0)) max = value;
    }
    return (Number) max;
  }

  private RealmQuery<E> add(String fieldName, Object value) {
    columns.add(column(fieldName));
    values.add(value);
    return this;
  }

  private long column(String fieldName) {
    long column = table.getColumnIndex(fieldName);
    if (column == Table.NO_MATCH) throw new IllegalArgumentException("Field '" + fieldName + "' does not exist.");
    return column;
  }

  private List<UncheckedRow> rows() {
    List<UncheckedRow> found = new ArrayList<>();
    synchronized (table) {
      for (long i = 0; i < table.size(); i++) {
        UncheckedRow row = table.getUncheckedRow(i);
        boolean matches = true;
        for (int c = 0; c < columns.size(); c++) {
          matches &= Objects.equals(row.get(columns.get(c)), values.get(c));
        }
        if (matches) found.add(row);
      }
    }
    return found;
  }
}
