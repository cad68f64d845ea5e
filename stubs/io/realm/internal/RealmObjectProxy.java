/* Stand-in for Realm 2.x (not served): what the generated io.realm.*RealmProxy classes implement. */
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

public interface RealmObjectProxy {
  @SuppressWarnings("rawtypes")
  ProxyState realmGet$proxyState();

  /** An unmanaged copy made by createDetachedCopy and the shallowest depth its object was met at. */
  class CacheData<E extends RealmModel> {
    public int minDepth;
    public final E object;

    public CacheData(int minDepth, E object) {
      this.minDepth = minDepth;
      this.object = object;
    }
  }
}
