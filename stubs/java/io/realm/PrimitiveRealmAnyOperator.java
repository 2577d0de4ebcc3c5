// Stand-in for io.realm.PrimitiveRealmAnyOperator of the Realm Java database library
// (io.realm:realm-android-library 10.x), whose native core cannot load on the JVM. Written from
// the value wrappers in app/realm.
package io.realm;

import app.realm.RealmAnyValue;

import io.realm.internal.core.NativeRealmAny;

/**
 * A RealmAny wrapper that holds its Java value.
 */
public abstract class PrimitiveRealmAnyOperator extends RealmAnyValue {

    private final Object value;
    private final RealmAny.Type type;

    protected PrimitiveRealmAnyOperator(Object value, RealmAny.Type type, NativeRealmAny nativeValue) {
        super(type, nativeValue);
        this.value = value;
        this.type = type;
    }

    @Override
    public <T> T getValue(Class<T> clazz) {
        return clazz.cast(value);
    }

    @Override
    public NativeRealmAny toNativeRealmAny() {
        return new NativeRealmAny(type, value);
    }
}
