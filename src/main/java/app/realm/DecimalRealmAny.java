/*
 * Wraps a native RealmAny that holds a Decimal128: the constructor reads it with asDecimal128 and
 * tags it DECIMAL128, and toNativeRealmAny builds a new native value from the stored Decimal128.
 */
package app.realm;

import io.realm.PrimitiveRealmAnyOperator;
import io.realm.RealmAny;
import io.realm.internal.core.NativeRealmAny;

import org.bson.types.Decimal128;

public final class DecimalRealmAny extends PrimitiveRealmAnyOperator {

    public DecimalRealmAny(NativeRealmAny realmAny) {
        super(realmAny.asDecimal128(), RealmAny.Type.DECIMAL128, realmAny);
    }

    @Override
    public NativeRealmAny toNativeRealmAny() {
        return new NativeRealmAny(super.getValue(Decimal128.class));
    }
}
