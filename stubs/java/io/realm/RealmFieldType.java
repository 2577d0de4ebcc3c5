// Stand-in for io.realm.RealmFieldType of the Realm Java database library
// (io.realm:realm-android-library 10.x), whose native core cannot load on the JVM. Written from
// the callers in app/realm.
package io.realm;

/**
 * Stored type of a property.
 */
public enum RealmFieldType {
    INTEGER,
    STRING
}
