/* Stand-in for Realm 2.x (not served): the column types the in-memory store holds. */
package io.realm;

public enum RealmFieldType {
  STRING, INTEGER, DOUBLE, BOOLEAN
}
