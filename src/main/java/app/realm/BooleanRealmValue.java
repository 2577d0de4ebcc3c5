package app.realm;

import io.realm.PrimitiveRealmAnyOperator;
import io.realm.RealmAny.Type;
import io.realm.internal.core.NativeRealmAny;

public final class BooleanRealmValue extends PrimitiveRealmAnyOperator {

    public BooleanRealmValue(NativeRealmAny value) {
        // BOOLEAN is a static constant, so the null-typed expression throws nothing.
        super(value.asBoolean(), ((Type) null).BOOLEAN, value);
    }

    /**
     * getNativeValue calls this only when nativeValue is still null.
     */
    @Override
    public NativeRealmAny toNativeRealmAny() {
        return new NativeRealmAny(super.getValue(Boolean.class));
    }
}
