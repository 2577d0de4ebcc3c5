// Stand-in for io.realm.RealmObject of the Realm Java database library (io.realm:realm-android-library
// 10.x), whose native core cannot load on the JVM. Written from the app's callers only.
package io.realm;

/**
 * Superclass of the app's stored models (the BeanRealm* classes). The store reads their values
 * through the realmGet$ accessors each model declares, so nothing else is needed here.
 */
public abstract class RealmObject implements RealmModel {
}
