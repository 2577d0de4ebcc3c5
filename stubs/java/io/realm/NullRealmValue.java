// Stand-in for the RealmAny wrapper of a null value in the Realm Java database library
// (io.realm:realm-android-library 10.x), whose native core cannot load on the JVM. Written from
// RealmAnyValue.wrap in app/realm, which names it NullRealmValue.
package io.realm;

import io.realm.internal.core.NativeRealmAny;

public final class NullRealmValue extends PrimitiveRealmAnyOperator {

    public NullRealmValue(NativeRealmAny value) {
        super(value.as(RealmAny.Type.NULL), RealmAny.Type.NULL, value);
    }
}
