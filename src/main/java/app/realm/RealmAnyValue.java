/*
 * Base class for RealmAny value wrappers. wrap picks a concrete wrapper from the native value's
 * type, and each subclass can turn its Java value back into a native value. That native value is
 * cached in nativeValue: it is either given at construction or created lazily by getNativeValue.
 * getNativePtr reads its pointer from there.
 */
package app.realm;

import io.realm.BaseRealm;
import io.realm.FloatRealmValue;
import io.realm.IntegerRealmValue;
import io.realm.NullRealmValue;
import io.realm.ObjectIdRealmValue;
import io.realm.ObjectRealmValue;
import io.realm.Realm;
import io.realm.RealmAny.Type;
import io.realm.StringRealmValue;
import io.realm.UnmanagedObjectRealmValue;
import io.realm.UuidRealmValue;
import io.realm.exceptions.RealmException;
import io.realm.internal.core.NativeRealmAny;

/**
 * The core logic for the RealmAny type
 */
public abstract class RealmAnyValue {
    /**
     * Stays null after the type-only constructor until getNativeValue fills it.
     */
    public NativeRealmAny nativeValue;

    public RealmAnyValue(Type type) {
    }

    public RealmAnyValue(Type type, NativeRealmAny nativeValue) {
        this.nativeValue = nativeValue;
    }

    /**
     * Wraps a value obtained through native code with the right Java value wrapper
     *
     * @throws ClassCastException if the value cannot be cast to a RealmAny
     */
    public static RealmAnyValue wrap(BaseRealm realm, NativeRealmAny nativeRealmAny) {
        // Each type maps to exactly one wrapper class, and OBJECT is the only case with extra
        // handling. A type outside the listed cases throws ClassCastException.
        Type type = nativeRealmAny.getType();
        switch (type) {
            case INTEGER:
                return new IntegerRealmValue(nativeRealmAny);
            case BOOLEAN:
                return new BooleanRealmValue(nativeRealmAny);
            case STRING:
                return new StringRealmValue(nativeRealmAny);
            case BINARY:
                return new BinaryRealmValue(nativeRealmAny);
            case DATE:
                return new DateRealmValue(nativeRealmAny);
            case FLOAT:
                return new FloatRealmValue(nativeRealmAny);
            case DOUBLE:
                return new DoubleRealmAny(nativeRealmAny);
            case DECIMAL128:
                return new DecimalRealmAny(nativeRealmAny);
            case OBJECT_ID:
                return new ObjectIdRealmValue(nativeRealmAny);
            case UUID:
                return new UuidRealmValue(nativeRealmAny);
            case OBJECT: {
                // Only a Realm instance gets a managed object value with its model class. Any
                // other BaseRealm, or a Realm whose model class lookup throws RealmException, gets
                // UnmanagedObjectRealmValue below.
                if (realm instanceof Realm) {
                    try {
                        Class clazz = nativeRealmAny.getModelClass(realm.sharedRealm, realm.configuration.getSchemaMediator());
                        return new ObjectRealmValue(realm, nativeRealmAny, clazz);
                    } catch (RealmException e) {
                        // falls back to the unmanaged object value below
                    }
                }
                return new UnmanagedObjectRealmValue(realm, nativeRealmAny);
            }
            case NULL:
                return new NullRealmValue(nativeRealmAny);
            default:
                throw new ClassCastException("Couldn't cast to " + type);
        }
    }

    public abstract <T> T getValue(Class<T> clazz);

    public abstract NativeRealmAny toNativeRealmAny();

    /**
     * synchronized so that concurrent first calls build the native value once, and later calls
     * return the cached one. For example, a value built with the type-only constructor calls
     * toNativeRealmAny on first use only.
     */
    public final synchronized NativeRealmAny getNativeValue() {
        if (nativeValue == null) {
            nativeValue = toNativeRealmAny();
        }
        return nativeValue;
    }

    /**
     * Goes through getNativeValue, so it may trigger the lazy build and pass on any exception from
     * toNativeRealmAny; QueryArgsHelper turns an IllegalStateException from here into
     * IllegalArgumentException.
     */
    public long getNativePtr() {
        return getNativeValue().getNativePtr();
    }
}
