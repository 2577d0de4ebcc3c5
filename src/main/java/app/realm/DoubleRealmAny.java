/*
 * Wraps a native RealmAny that holds a double: it is read with asDouble and typed DOUBLE, and
 * toNativeRealmAny wraps the stored Double in a new NativeRealmAny.
 */
package app.realm;

import io.realm.PrimitiveRealmAnyOperator;
import io.realm.RealmAny;
import io.realm.internal.core.NativeRealmAny;

public final class DoubleRealmAny extends PrimitiveRealmAnyOperator {

    public DoubleRealmAny(NativeRealmAny realmAny) {
        super(realmAny.asDouble(), RealmAny.Type.DOUBLE, realmAny);
    }

    @Override
    public NativeRealmAny toNativeRealmAny() {
        return new NativeRealmAny(super.getValue(Double.class));
    }

}
