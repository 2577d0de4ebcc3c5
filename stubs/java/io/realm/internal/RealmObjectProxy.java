// Stand-in for io.realm.internal.RealmObjectProxy of the Realm Java database library
// (io.realm:realm-android-library 10.x), whose native core cannot load on the JVM. Written from
// the generated proxies in app/realm, which call its members by their short names.
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

/**
 * Implemented by a model's proxy: an object bound to a row of a Realm.
 */
public interface RealmObjectProxy extends RealmModel {

    /**
     * The proxy's realm, row and construction state.
     */
    ProxyState<?> a();

    /**
     * Takes realm, row and column info from BaseRealm.LOCAL_CONTEXT; RealmObject's constructor
     * calls it before the proxy's own constructor runs.
     */
    void b();
}
