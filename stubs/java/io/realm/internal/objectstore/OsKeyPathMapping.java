// Stand-in for io.realm.internal.objectstore.OsKeyPathMapping of the Realm Java database library
// (io.realm:realm-android-library 10.x), whose native core cannot load on the JVM. Written from
// the callers in app/realm, which only pass it on to TableQuery.
package io.realm.internal.objectstore;

/**
 * Maps the field names of a query to column keys; nothing reads it without the core.
 */
public class OsKeyPathMapping {
}
