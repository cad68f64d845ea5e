/* Stand-in for Realm 2.x (not served): base of the model classes. An object handed out by a Realm is a plain model
   object filled from its row and keeps that row, so it can be deleted. */
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.UncheckedRow;

public abstract class RealmObject implements RealmModel {
  transient UncheckedRow row;

  /** Removes this object's row from its store. */
  public final void deleteFromRealm() {
    row.getTable().removeRow(row);
  }

  /** False once the object's row is deleted; an object never stored is valid. */
  public static <E extends RealmModel> boolean isValid(E object) {
    UncheckedRow row = object instanceof RealmObjectProxy
        ? ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm() : ((RealmObject) object).row;
    return row == null || row.isAttached();
  }
}
