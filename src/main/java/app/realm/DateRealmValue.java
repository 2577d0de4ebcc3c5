/*
 * Holds a date RealmAny value read from the native value at construction, and builds a new native
 * value from that Date on request.
 */
package app.realm;

import io.realm.PrimitiveRealmAnyOperator;
import io.realm.RealmAny.Type;
import io.realm.internal.core.NativeRealmAny;

import java.util.Date;

public final class DateRealmValue extends PrimitiveRealmAnyOperator {

    public DateRealmValue(NativeRealmAny value) {
        super(value.asDate(), Type.DATE, value);
    }

    @Override
    public NativeRealmAny toNativeRealmAny() {
        return new NativeRealmAny(super.getValue(Date.class));
    }
}
