// Stand-in for io.realm.internal.OsSharedRealm of the Realm Java database library
// (io.realm:realm-android-library 10.x), whose native core cannot load on the JVM. Written from
// the callers in app/realm and the io.realm stand-in.
package io.realm.internal;

/**
 * The data that every Realm of one configuration shares (Realm's store extends it), with a version
 * that every change bumps.
 */
public class OsSharedRealm {

    public long version;

    /**
     * The current version; the proxies compare it with equals.
     */
    public synchronized Long getVersionID() {
        // Realm returns an OsSharedRealm.VersionID object here; this stub boxes the bare counter.
        return version;
    }
}
