// Stand-in for io.realm.ImportFlag of the Realm Java database library
// (io.realm:realm-android-library 10.x), whose native core cannot load on the JVM. Written from
// the callers in app/realm.
package io.realm;

/**
 * Options of a copy into a Realm; the callers pass sets of them but name none.
 */
public enum ImportFlag {
}
