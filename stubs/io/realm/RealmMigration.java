/* Stand-in for Realm 2.x (not served): upgrades a kept store from its schema version to the configuration's. */
package io.realm;

public interface RealmMigration {
  void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
