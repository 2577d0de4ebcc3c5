// Stand-in for the RealmAny wrapper of a UUID value in the Realm Java database library
// (io.realm:realm-android-library 10.x), whose native core cannot load on the JVM. Written from
// RealmAnyValue.wrap in app/realm, which names it UuidRealmValue.
package io.realm;

import io.realm.internal.core.NativeRealmAny;

public final class UuidRealmValue extends PrimitiveRealmAnyOperator {

    public UuidRealmValue(NativeRealmAny value) {
        super(value.as(RealmAny.Type.UUID), RealmAny.Type.UUID, value);
    }
}
