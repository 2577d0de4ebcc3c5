// Stand-in for io.realm.RealmModel of the Realm Java database library (io.realm:realm-android-library
// 10.x), whose native core cannot load on the JVM. Written from the app's callers only.
package io.realm;

/**
 * Marker for classes whose instances the in-memory store keeps; Realm.delete takes a class of
 * this type.
 */
public interface RealmModel {
}
