/*
 * Holds a boolean RealmAny value read from the native value at construction, and builds a new
 * native value from that Boolean on request.
 */
package app.realm;

import io.realm.PrimitiveRealmAnyOperator;
import io.realm.RealmAny.Type;
import io.realm.internal.core.NativeRealmAny;

public final class BooleanRealmValue extends PrimitiveRealmAnyOperator {

    public BooleanRealmValue(NativeRealmAny value) {
        super(value.asBoolean(), Type.BOOLEAN, value);
    }

    @Override
    public NativeRealmAny toNativeRealmAny() {
        return new NativeRealmAny(super.getValue(Boolean.class));
    }
}
