/*
 * Holds a binary RealmAny value as a byte array taken from the native value at construction, and
 * toNativeRealmAny turns it back into a new native value.
 */
package app.realm;

import io.realm.PrimitiveRealmAnyOperator;
import io.realm.RealmAny.Type;
import io.realm.internal.core.NativeRealmAny;

import java.util.Arrays;

public final class BinaryRealmValue extends PrimitiveRealmAnyOperator {

    public BinaryRealmValue(NativeRealmAny value) {
        super(value.asBinary(), Type.BINARY, value);
    }

    @Override
    public NativeRealmAny toNativeRealmAny() {
        return new NativeRealmAny(super.getValue(byte[].class));
    }

    @Override
    public boolean equals(Object obj) {
        if ((obj == null) || !BinaryRealmValue.class.equals(obj.getClass())) {
            return false;
        }
        RealmAnyValue other = (RealmAnyValue) obj;
        return Arrays.equals(getValue(byte[].class), other.getValue(byte[].class));
    }
}
