// Stand-in for io.realm.RealmResults of the Realm Java database library (io.realm:realm-android-library
// 10.x), whose native core cannot load on the JVM. Written from the app's callers only.
package io.realm;

import java.util.AbstractList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Live result of a query: it is worked out again whenever the store has changed since it was
 * last read, so rows added or removed later show up in size() and get().
 */
public class RealmResults<E> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions;
    private List<E> rows;
    private long version = -1;

    RealmResults(Realm realm, Class<E> clazz, List<Predicate<Object>> conditions) {
        this.realm = realm;
        this.clazz = clazz;
        this.conditions = conditions;
    }

    private List<E> rows() {
        synchronized (realm.store) {
            if (rows == null || version != realm.store.version) {
                rows = RealmQuery.select(realm.store, clazz, conditions);
                version = realm.store.version;
            }
            return rows;
        }
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    /**
     * Removes every row of this result from the store. Returns whether anything was removed.
     */
    public boolean deleteAllFromRealm() {
        // Unlike the library, this needs no write transaction; Realm throws IllegalStateException
        // outside one.
        synchronized (realm.store) {
            List<E> current = rows();
            if (current.isEmpty()) {
                return false;
            }
            realm.store.table(clazz).removeAll(current);
            realm.store.version++;
            return true;
        }
    }
}
