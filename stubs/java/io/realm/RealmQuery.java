// Stand-in for io.realm.RealmQuery of the Realm Java database library (io.realm:realm-android-library
// 10.x), whose native core cannot load on the JVM. Written from the app's callers only.
package io.realm;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Conditions on one model class's rows, all of which a row must meet. A field is read through
 * the model's realmGet$ accessor of that name (e.g. "cat_id" reads realmGet$cat_id()).
 */
public class RealmQuery<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        conditions.add(row -> Objects.equals(value(row, fieldName), value));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        conditions.add(row -> {
            Object v = value(row, fieldName);
            if (value == null) {
                return v == null;
            }
            return v != null && ((Number) v).longValue() == value.longValue();
        });
        return this;
    }

    /**
     * Conditions are always joined with AND, so this only keeps the call chain.
     */
    public RealmQuery<E> and() {
        return this;
    }

    /**
     * Keeps rows whose number field lies in from..to, both ends included.
     */
    public RealmQuery<E> between(String fieldName, int from, int to) {
        conditions.add(row -> {
            Object v = value(row, fieldName);
            if (v == null) {
                return false;
            }
            long n = ((Number) v).longValue();
            return n >= from && n <= to;
        });
        return this;
    }

    /**
     * Highest value of an integer field among the matching rows, or null when none match.
     */
    public Number max(String fieldName) {
        Long max = null;
        for (E row : select(realm.store, clazz, conditions)) {
            Object v = value(row, fieldName);
            if (v != null && (max == null || ((Number) v).longValue() > max)) {
                max = ((Number) v).longValue();
            }
        }
        return max;
    }

    /**
     * Lowest value of an integer field among the matching rows, or null when none match.
     */
    public Number min(String fieldName) {
        Long min = null;
        for (E row : select(realm.store, clazz, conditions)) {
            Object v = value(row, fieldName);
            if (v != null && (min == null || ((Number) v).longValue() < min)) {
                min = ((Number) v).longValue();
            }
        }
        return min;
    }

    /**
     * The matching rows in storage order, as a live result that follows later changes.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, new ArrayList<>(conditions));
    }

    /**
     * The first matching row in storage order, or null.
     */
    public E findFirst() {
        List<E> rows = select(realm.store, clazz, conditions);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Rows of the class's table that meet every condition, in storage order.
     */
    static <E> List<E> select(Realm.Store store, Class<E> clazz, List<Predicate<Object>> conditions) {
        // Nothing here checks that the Realm is still open; the library throws
        // IllegalStateException when a query runs on a closed instance.
        List<E> matches = new ArrayList<>();
        synchronized (store) {
            for (Object row : store.table(clazz)) {
                boolean ok = true;
                for (Predicate<Object> condition : conditions) {
                    if (!condition.test(row)) {
                        ok = false;
                        break;
                    }
                }
                if (ok) {
                    matches.add(clazz.cast(row));
                }
            }
        }
        return matches;
    }

    private static Object value(Object row, String fieldName) {
        try {
            Method getter = row.getClass().getMethod("realmGet$" + fieldName);
            return getter.invoke(row);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in "
                    + row.getClass().getSimpleName(), e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }
}
