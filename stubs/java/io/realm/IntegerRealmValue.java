// Stand-in for the RealmAny wrapper of an integer value in the Realm Java database library
// (io.realm:realm-android-library 10.x), whose native core cannot load on the JVM. Written from
// RealmAnyValue.wrap in app/realm, which names it IntegerRealmValue.
package io.realm;

import io.realm.internal.core.NativeRealmAny;

public final class IntegerRealmValue extends PrimitiveRealmAnyOperator {

    public IntegerRealmValue(NativeRealmAny value) {
        super(value.as(RealmAny.Type.INTEGER), RealmAny.Type.INTEGER, value);
    }
}
