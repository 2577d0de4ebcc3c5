// Stand-in for io.realm.RealmObject of the Realm Java database library (io.realm:realm-android-library
// 10.x), whose native core cannot load on the JVM. Written from the app's callers only.
package io.realm;

import io.realm.internal.RealmObjectProxy;

/**
 * Superclass of the app's stored models (the BeanRealm* classes). The store reads their values
 * through the realmGet$ accessors each model declares. A proxy (in app/realm) takes its realm and
 * row here, before its own constructor runs.
 */
public abstract class RealmObject implements RealmModel {

    public RealmObject() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).b();
        }
    }

    /**
     * The stand-in's Realms are never frozen.
     */
    public static <E extends RealmModel> boolean isFrozen(E object) {
        return false;
    }

    /**
     * An unmanaged object is always valid; a proxy while it has a row and its Realm is open.
     */
    public static <E extends RealmModel> boolean isValid(E object) {
        if (!(object instanceof RealmObjectProxy)) {
            return true;
        }
        ProxyState<?> state = ((RealmObjectProxy) object).a();
        return state.e() != null && state.d() != null && !state.d().closed;
    }
}
