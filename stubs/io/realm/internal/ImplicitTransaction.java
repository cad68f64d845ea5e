/* Stand-in for Realm 2.x (not served): the view of a store that the generated proxies' initTable and
   validateTable work on. */
package io.realm.internal;

public class ImplicitTransaction {
  private final SharedRealm store;

  public ImplicitTransaction(SharedRealm store) {
    this.store = store;
  }

  public boolean hasTable(String name) {
    return store.hasTable(name);
  }

  public Table getTable(String name) {
    return store.getTable(name);
  }

  public String getPath() {
    return store.getPath();
  }
}
