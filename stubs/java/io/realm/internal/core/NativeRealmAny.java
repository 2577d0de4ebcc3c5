// Stand-in for io.realm.internal.core.NativeRealmAny of the Realm Java database library
// (io.realm:realm-android-library 10.x), whose native core cannot load on the JVM. Written from
// the callers in app/realm.
package io.realm.internal.core;

import io.realm.RealmAny;
import io.realm.RealmModel;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;

import org.bson.types.Decimal128;

import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A RealmAny value as the core holds it: its type and Java value, and a pointer numbered in order
 * of creation.
 */
public class NativeRealmAny {

    private static final AtomicLong POINTERS = new AtomicLong();

    private final RealmAny.Type type;
    private final Object value;
    /**
     * Only a sequence number, where Realm holds the address of the core's value.
     */
    private final long nativePtr = POINTERS.incrementAndGet();

    public NativeRealmAny(Boolean value) {
        this(RealmAny.Type.BOOLEAN, value);
    }

    public NativeRealmAny(Date value) {
        this(RealmAny.Type.DATE, value);
    }

    public NativeRealmAny(byte[] value) {
        this(RealmAny.Type.BINARY, value);
    }

    public NativeRealmAny(Double value) {
        this(RealmAny.Type.DOUBLE, value);
    }

    public NativeRealmAny(Decimal128 value) {
        this(RealmAny.Type.DECIMAL128, value);
    }

    /**
     * A value of any type; OBJECT takes a model, NULL takes null.
     */
    public NativeRealmAny(RealmAny.Type type, Object value) {
        this.type = type;
        this.value = value;
    }

    public RealmAny.Type getType() {
        return type;
    }

    /**
     * The value, which must be of the expected type, or IllegalStateException.
     */
    public Object as(RealmAny.Type expected) {
        if (type != expected) {
            throw new IllegalStateException("The value is a " + type + ", not a " + expected);
        }
        return value;
    }

    public boolean asBoolean() {
        return (Boolean) as(RealmAny.Type.BOOLEAN);
    }

    public Date asDate() {
        return (Date) as(RealmAny.Type.DATE);
    }

    public byte[] asBinary() {
        return (byte[]) as(RealmAny.Type.BINARY);
    }

    public double asDouble() {
        return (Double) as(RealmAny.Type.DOUBLE);
    }

    public Decimal128 asDecimal128() {
        return (Decimal128) as(RealmAny.Type.DECIMAL128);
    }

    /**
     * Model class of an OBJECT value. Only an object managed by the given shared Realm has one
     * there (its proxy extends the model class); any other value throws RealmException. The
     * proxy names its model itself, so the mediator is not asked.
     */
    public Class<? extends RealmModel> getModelClass(OsSharedRealm sharedRealm, RealmProxyMediator mediator) {
        Object object = as(RealmAny.Type.OBJECT);
        if (!(object instanceof RealmObjectProxy) || ((RealmObjectProxy) object).a().d().sharedRealm != sharedRealm) {
            throw new RealmException("The object is not managed by this Realm");
        }
        return object.getClass().getSuperclass().asSubclass(RealmModel.class);
    }

    /**
     * The pointer to the value. An unmanaged object has no native form: IllegalStateException.
     */
    public long getNativePtr() {
        if (type == RealmAny.Type.OBJECT && !(value instanceof RealmObjectProxy)) {
            throw new IllegalStateException("An unmanaged object has no native value");
        }
        return nativePtr;
    }
}
