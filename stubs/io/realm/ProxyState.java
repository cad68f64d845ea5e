/* Stand-in for Realm 2.x (not served): what a generated io.realm.*RealmProxy object is bound to, its Realm and
   its row. */
package io.realm;

import io.realm.internal.UncheckedRow;

public class ProxyState<E extends RealmModel> {
  private final Class<E> clazz;
  private final E model;
  private BaseRealm realm;
  private UncheckedRow row;

  public ProxyState(Class<E> clazz, E model) {
    this.clazz = clazz;
    this.model = model;
  }

  public BaseRealm getRealm$realm() {
    return realm;
  }

  public void setRealm$realm(BaseRealm realm) {
    this.realm = realm;
  }

  public UncheckedRow getRow$realm() {
    return row;
  }

  public void setRow$realm(UncheckedRow row) {
    this.row = row;
  }
}
