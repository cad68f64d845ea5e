/* Stand-in for Realm 2.x (not served, native): the in-memory store of one Realm file, holding its tables, its
   schema version and the write lock. Stores are kept by path for the life of the process. */
package io.realm.internal;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public final class SharedRealm {
  /** Version of a store no Realm has opened yet. */
  public static final long NO_VERSION = -1;
  private static final Map<String, SharedRealm> STORES = new HashMap<>();

  private final String path;
  private final Map<String, Table> tables = new LinkedHashMap<>();
  private final ReentrantLock writeLock = new ReentrantLock();
  // Each table as it was at beginTransaction, put back by cancelTransaction.
  private final Map<Table, Object[]> saved = new HashMap<>();
  private long version = NO_VERSION;

  private SharedRealm(String path) {
    this.path = path;
  }

  /** The store of the file at path; a path not seen before gives an empty store. */
  public static SharedRealm get(String path) {
    synchronized (STORES) {
      return STORES.computeIfAbsent(path, SharedRealm::new);
    }
  }

  public String getPath() {
    return path;
  }

  public synchronized long getVersion() {
    return version;
  }

  public synchronized void setVersion(long version) {
    this.version = version;
  }

  public synchronized boolean hasTable(String name) {
    return tables.containsKey(name);
  }

  /** The table of that name, made empty when the store has none. */
  public synchronized Table getTable(String name) {
    return tables.computeIfAbsent(name, Table::new);
  }

  /** Waits until no other thread writes, then remembers every table for a rollback. */
  public void beginTransaction() {
    writeLock.lock();
    synchronized (this) {
      for (Table table : tables.values()) saved.put(table, table.save());
    }
  }

  public void commitTransaction() {
    synchronized (this) {
      saved.clear();
    }
    writeLock.unlock();
  }

  /** Puts every table back as it was at beginTransaction and drops the tables made since. */
  public void cancelTransaction() {
    synchronized (this) {
      tables.values().retainAll(saved.keySet());
      for (Map.Entry<Table, Object[]> entry : saved.entrySet()) entry.getKey().restore(entry.getValue());
      saved.clear();
    }
    writeLock.unlock();
  }
}
