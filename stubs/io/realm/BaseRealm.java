/* Stand-in for Realm 2.x (not served): what Realm and DynamicRealm share, an open handle on the store of a
   configuration's file with its schema and write transactions. Handles may be used from any thread; a write
   transaction holds the store's write lock until commit or cancel. */
package io.realm;

import io.realm.internal.SharedRealm;

public abstract class BaseRealm {
  final RealmConfiguration configuration;
  final SharedRealm store;
  final RealmSchema schema;
  final long threadId;
  private volatile boolean inTransaction;
  private volatile boolean closed;

  BaseRealm(RealmConfiguration configuration) {
    this.configuration = configuration;
    store = SharedRealm.get(configuration.path);
    schema = new RealmSchema(store);
    threadId = Thread.currentThread().getId();
  }

  public String getPath() {
    return configuration.path;
  }

  public RealmSchema getSchema() {
    return schema;
  }

  public void beginTransaction() {
    checkIfValid();
    store.beginTransaction();
    inTransaction = true;
  }

  public void commitTransaction() {
    inTransaction = false;
    store.commitTransaction();
  }

  /** Rolls back everything written since beginTransaction. */
  public void cancelTransaction() {
    inTransaction = false;
    store.cancelTransaction();
  }

  public boolean isInTransaction() {
    return inTransaction;
  }

  /** Objects and results already read stay readable. */
  public void close() {
    closed = true;
  }

  void checkIfValid() {
    if (closed) throw new IllegalStateException("This Realm instance has already been closed.");
  }
}
