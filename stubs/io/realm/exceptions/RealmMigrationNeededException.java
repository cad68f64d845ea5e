/* Stand-in for Realm 2.x (not served): a kept store does not match what the code expects and needs a migration. */
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {
  public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
    super(detailMessage + " (" + canonicalRealmPath + ")");
  }
}
