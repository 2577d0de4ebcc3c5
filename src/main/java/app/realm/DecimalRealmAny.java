package app.realm;

import app.realm.b0;
import app.realm.y;

import io.realm.internal.core.NativeRealmAny;

import org.bson.types.Decimal128;

/**
 * Holds a Decimal128 value read from a native value tagged DECIMAL128.
 */
public final class DecimalRealmAny extends y {

    public DecimalRealmAny(NativeRealmAny realmAny) {
        super(realmAny.asDecimal128(), b0.a.DECIMAL128, realmAny);
    }

    @Override
    public NativeRealmAny a() {
        return new NativeRealmAny(super.e(Decimal128.class));
    }
}
