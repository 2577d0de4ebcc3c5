// Stand-in for the RealmAny wrapper of a float value in the Realm Java database library
// (io.realm:realm-android-library 10.x), whose native core cannot load on the JVM. Written from
// RealmAnyValue.wrap in app/realm, which names it FloatRealmValue.
package io.realm;

import io.realm.internal.core.NativeRealmAny;

public final class FloatRealmValue extends PrimitiveRealmAnyOperator {

    public FloatRealmValue(NativeRealmAny value) {
        super(value.as(RealmAny.Type.FLOAT), RealmAny.Type.FLOAT, value);
    }
}
