/* Stand-in for Realm 2.x (not served): what every model class is; RealmObject is one. */
package io.realm;

public interface RealmModel {
}
