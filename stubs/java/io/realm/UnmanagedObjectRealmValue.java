// Stand-in for the RealmAny wrapper of an unmanaged object in the Realm Java database library
// (io.realm:realm-android-library 10.x), whose native core cannot load on the JVM. Written from
// RealmAnyValue.wrap in app/realm, which names it UnmanagedObjectRealmValue.
package io.realm;

import io.realm.internal.core.NativeRealmAny;

/**
 * Holds an object that no Realm manages.
 */
public final class UnmanagedObjectRealmValue extends PrimitiveRealmAnyOperator {

    public UnmanagedObjectRealmValue(BaseRealm realm, NativeRealmAny value) {
        super(value.as(RealmAny.Type.OBJECT), RealmAny.Type.OBJECT, value);
    }
}
