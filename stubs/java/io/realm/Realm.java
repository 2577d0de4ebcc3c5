// Stand-in for io.realm.Realm of the Realm Java database library (io.realm:realm-android-library
// 10.x), whose native core cannot load on the JVM. Written from the app's callers only: an
// in-memory store per configuration name, shared by every instance opened with that name.
package io.realm;

import android.content.Context;

import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One open handle on the store of a configuration. Stored rows are kept per model class in
 * insertion order; every change bumps the store's version so that RealmResults read afterwards
 * see it.
 */
public class Realm extends BaseRealm {

    /**
     * Stores by configuration name; they live as long as the process, as the database file would
     * outlive its instances.
     */
    private static final Map<String, Store> STORES = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    final Store store;

    private Realm(RealmConfiguration configuration, Store store) {
        super(configuration, store);
        this.store = store;
    }

    /**
     * Body of a write run by executeTransaction.
     */
    public interface Transaction {
        void execute(Realm realm);
    }

    /**
     * Makes the library usable; until setDefaultConfiguration is called the default
     * configuration is one named "default.realm". The context is not needed by an in-memory
     * store.
     */
    public static synchronized void init(Context context) {
        // A null context is accepted here, unlike the library, which throws
        // IllegalArgumentException for it.
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /**
     * Opens an instance on the store of the default configuration, creating the store on first
     * use.
     */
    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.init(Context) before calling this method.");
        }
        Store store = STORES.get(defaultConfiguration.name);
        if (store == null) {
            store = new Store();
            STORES.put(defaultConfiguration.name, store);
        }
        return new Realm(defaultConfiguration, store);
    }

    /**
     * Runs the transaction as one write. If it throws, every change it made is undone and the
     * exception is passed on.
     */
    public void executeTransaction(Transaction transaction) {
        checkIfValid();
        synchronized (store) {
            Map<Class<?>, List<Object>> before = store.copyTables();
            try {
                transaction.execute(this);
            } catch (RuntimeException | Error e) {
                store.tables = before;
                store.version++;
                throw e;
            }
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Adds the object to its class's table and returns it; the app does not change an object
     * after storing it, so the object itself is kept rather than a copy.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        // Unlike the library, this needs no write transaction: Realm throws IllegalStateException
        // outside one and returns a managed copy, not the object passed in.
        checkIfValid();
        synchronized (store) {
            store.table(object.getClass()).add(object);
            store.version++;
        }
        return object;
    }

    /**
     * Removes every stored row of the class.
     */
    public void delete(Class<? extends RealmModel> clazz) {
        // The library throws IllegalStateException here outside a write transaction; this stub
        // deletes without one.
        checkIfValid();
        synchronized (store) {
            store.table(clazz).clear();
            store.version++;
        }
    }

    /**
     * Releases this instance; the stored data stays for other instances. Using the instance
     * afterwards throws IllegalStateException.
     */
    public void close() {
        closed = true;
    }

    /**
     * The class's table of proxy rows (V0 is the name the proxies in app/realm call). It is apart
     * from the rows the store keeps, which the proxies never touch.
     */
    public Table V0(Class<? extends RealmModel> clazz) {
        synchronized (store) {
            Table table = store.proxyTables.get(clazz);
            if (table == null) {
                table = new Table(configuration.getSchemaMediator().getExpectedObjectSchemaInfo(clazz));
                store.proxyTables.put(clazz, table);
            }
            return table;
        }
    }

    /**
     * Rows of one configuration, per model class, and a version counting the changes; also the
     * tables of proxy rows.
     */
    static final class Store extends OsSharedRealm {

        Map<Class<?>, List<Object>> tables = new HashMap<>();
        final Map<Class<?>, Table> proxyTables = new HashMap<>();

        List<Object> table(Class<?> clazz) {
            List<Object> rows = tables.get(clazz);
            if (rows == null) {
                rows = new ArrayList<>();
                tables.put(clazz, rows);
            }
            return rows;
        }

        Map<Class<?>, List<Object>> copyTables() {
            Map<Class<?>, List<Object>> copy = new HashMap<>();
            for (Map.Entry<Class<?>, List<Object>> entry : tables.entrySet()) {
                copy.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            }
            return copy;
        }
    }
}
