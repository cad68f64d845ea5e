/* Stand-in for Realm 2.x (not served): the objects a query found, readable after their Realm is closed. */
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
  private final List<E> objects;

  RealmResults(List<E> objects) {
    this.objects = objects;
  }

  @Override
  public E get(int location) {
    return objects.get(location);
  }

  @Override
  public int size() {
    return objects.size();
  }

  /** Deletes the rows of all these objects; the results are empty afterwards. */
  public boolean deleteAllFromRealm() {
    for (E object : objects) object.deleteFromRealm();
    boolean deleted = !objects.isEmpty();
    objects.clear();
    return deleted;
  }
}
