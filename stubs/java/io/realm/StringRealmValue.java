// Stand-in for the RealmAny wrapper of a string value in the Realm Java database library
// (io.realm:realm-android-library 10.x), whose native core cannot load on the JVM. Written from
// RealmAnyValue.wrap in app/realm, which names it StringRealmValue.
package io.realm;

import io.realm.internal.core.NativeRealmAny;

public final class StringRealmValue extends PrimitiveRealmAnyOperator {

    public StringRealmValue(NativeRealmAny value) {
        super(value.as(RealmAny.Type.STRING), RealmAny.Type.STRING, value);
    }
}
