package app.realm;

import app.realm.b0;
import app.realm.y;

import io.realm.internal.core.NativeRealmAny;

/**
 * Holds a Double read from a native value tagged DOUBLE.
 */
public final class DoubleRealmAny extends y {

    public DoubleRealmAny(NativeRealmAny realmAny) {
        super(realmAny.asDouble(), b0.a.DOUBLE, realmAny);
    }

    @Override
    public NativeRealmAny a() {
        return new NativeRealmAny(super.e(Double.class));
    }

}
