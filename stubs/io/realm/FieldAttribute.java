/* Stand-in for Realm 2.x (not served): attributes of a field added through RealmObjectSchema. */
package io.realm;

public enum FieldAttribute {
  PRIMARY_KEY
}
