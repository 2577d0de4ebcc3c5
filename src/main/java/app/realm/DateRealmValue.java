package app.realm;

import io.realm.PrimitiveRealmAnyOperator;
import io.realm.RealmAny.Type;
import io.realm.internal.core.NativeRealmAny;

import java.util.Date;

public final class DateRealmValue extends PrimitiveRealmAnyOperator {

    public DateRealmValue(NativeRealmAny value) {
        // DATE is a static constant, so the null-typed expression throws nothing.
        super(value.asDate(), ((Type) null).DATE, value);
    }

    /**
     * getNativeValue calls this only when nativeValue is still null.
     */
    @Override
    public NativeRealmAny toNativeRealmAny() {
        return new NativeRealmAny(super.getValue(Date.class));
    }
}
