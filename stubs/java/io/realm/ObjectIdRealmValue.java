// Stand-in for the RealmAny wrapper of an ObjectId value in the Realm Java database library
// (io.realm:realm-android-library 10.x), whose native core cannot load on the JVM. Written from
// RealmAnyValue.wrap in app/realm, which names it ObjectIdRealmValue.
package io.realm;

import io.realm.internal.core.NativeRealmAny;

public final class ObjectIdRealmValue extends PrimitiveRealmAnyOperator {

    public ObjectIdRealmValue(NativeRealmAny value) {
        super(value.as(RealmAny.Type.OBJECT_ID), RealmAny.Type.OBJECT_ID, value);
    }
}
