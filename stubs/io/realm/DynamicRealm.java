/* Stand-in for Realm 2.x (not served): the untyped handle a RealmMigration gets; its schema is the kept one. */
package io.realm;

public class DynamicRealm extends BaseRealm {
  DynamicRealm(RealmConfiguration configuration) {
    super(configuration);
  }
}
