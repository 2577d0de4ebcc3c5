// Stand-in for the RealmAny wrapper of a managed object in the Realm Java database library
// (io.realm:realm-android-library 10.x), whose native core cannot load on the JVM. Written from
// RealmAnyValue.wrap in app/realm, which names it ObjectRealmValue.
package io.realm;

import io.realm.internal.core.NativeRealmAny;

/**
 * Holds an object of a Realm; the realm and model class are not needed to read it back here.
 */
public final class ObjectRealmValue extends PrimitiveRealmAnyOperator {

    public ObjectRealmValue(BaseRealm realm, NativeRealmAny value, Class<?> clazz) {
        super(value.as(RealmAny.Type.OBJECT), RealmAny.Type.OBJECT, value);
    }
}
