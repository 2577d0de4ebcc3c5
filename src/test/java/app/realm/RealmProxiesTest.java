/*
 * Exercises the Realm proxies of three video models and the RealmAny value wrappers against a
 * default Realm named "proxies", opened before each test. The fav and video helpers call a proxy's
 * copyOrUpdate with the schema's column info, an empty cache map and an empty set. The tests cover
 * copying and primary-key updates, text forms before and after closing, refusal of another
 * thread's objects, the wrapper chosen for each native type, and query arguments.
 */
package app.realm;

import com.renrovo.video.model.BeanRealmFavVideos;
import com.renrovo.video.model.BeanRealmSubCategory;
import com.renrovo.video.model.BeanRealmVideos;

import io.realm.*;
import io.realm.RealmAny.Type;
import io.realm.exceptions.RealmException;
import io.realm.internal.TableQuery;
import io.realm.internal.core.NativeRealmAny;
import io.realm.internal.objectstore.OsKeyPathMapping;

import org.bson.types.Decimal128;
import org.bson.types.ObjectId;
import org.junit.Before;
import org.junit.Test;

import java.util.*;

import static org.junit.Assert.*;

/**
 * The proxies and RealmAny wrappers of app/realm over the database stand-in's tables.
 */
public class RealmProxiesTest {

    private Realm realm;

    @Before
    public void open() {
        // Making this the default lets the thread in objectOfAnotherThreadIsRefused open the same
        // Realm through getDefaultInstance.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("proxies").build());
        realm = Realm.getDefaultInstance();
    }

    /**
     * Static and given its Realm as an argument, so another thread can call it with that thread's
     * own instance; update is always false here.
     */
    private static BeanRealmFavVideos fav(Realm realm, BeanRealmFavVideos object) {
        return BeanRealmFavVideosProxy.copyOrUpdate(realm, (BeanRealmFavVideosProxy.BeanRealmFavVideosColumnInfo)
                realm.getSchema().getColumnInfo(BeanRealmFavVideos.class), object, false, new HashMap<>(), Collections.emptySet());
    }

    /**
     * With update true, a model whose id is already stored overwrites that row, as the id-901 case
     * below shows.
     */
    private BeanRealmVideos video(BeanRealmVideos object, boolean update) {
        return BeanRealmVideosProxy.copyOrUpdate(realm, (BeanRealmVideosProxy.ColumnInfo)
                realm.getSchema().getColumnInfo(BeanRealmVideos.class), object, update, new HashMap<>(), Collections.emptySet());
    }

    @Test
    public void copyIsDetachedFromTheModelAndUpdatedByPrimaryKey() {
        BeanRealmVideos plain = new BeanRealmVideos(901, "c", "q", "v", "old", "d", "US", "x");
        // The copy is a new managed object, so changing the plain model afterwards leaves its
        // title "old".
        BeanRealmVideos copy = video(plain, false);
        plain.realmSet$title("changed");
        assertEquals("old", copy.getTitle());
        // An object this Realm already manages is handed back as the same instance.
        assertSame(copy, video(copy, false));
        // Same id 901 with update true: the stored row takes the title "new" and the null
        // description, and the returned object equals the first copy.
        BeanRealmVideos updated = video(new BeanRealmVideos(901, "c", "q", "v", "new", null, "US", "x"), true);
        assertEquals(copy, updated);
        assertEquals("new", copy.getTitle());
        assertNull(copy.getDescription());
        // Changing the primary key of a managed object is refused with RealmException.
        assertThrows(RealmException.class, () -> copy.realmSet$id(902));
    }

    @Test
    public void textFormAndClosedRealm() {
        BeanRealmFavVideos copy = fav(realm, new BeanRealmFavVideos("v1", "t", null));
        // The text form lists each field in braces and prints null for an empty field.
        assertEquals("BeanRealmFavVideos = proxy[{videoId:v1},{title:t},{description:null}]", copy.toString());
        BeanRealmSubCategory sub = BeanRealmSubCategoryProxy.copyOrUpdate(realm, (BeanRealmSubCategoryProxy.BeanRealmSubCategoryColumnInfo)
                realm.getSchema().getColumnInfo(BeanRealmSubCategory.class), new BeanRealmSubCategory("7", "1", "n", null, "i"), true,
                new HashMap<>(), Collections.emptySet());
        assertEquals("BeanRealmSubCategory = proxy[{id:7},{cat_id:1},{name:n},{keyword:null},{image:i}]", sub.toString());
        realm.close();
        // Once the Realm is closed, toString gives "Invalid object" instead of throwing, while a
        // getter throws IllegalStateException.
        assertEquals("Invalid object", copy.toString());
        assertThrows(IllegalStateException.class, sub::getName);
    }

    @Test
    public void objectOfAnotherThreadIsRefused() throws InterruptedException {
        // The one-element array carries the object out of the lambda; join makes the thread's
        // write visible here.
        BeanRealmFavVideos[] other = new BeanRealmFavVideos[1];
        Thread thread = new Thread(() -> other[0] = fav(Realm.getDefaultInstance(), new BeanRealmFavVideos("v2", "t", "d")));
        thread.start();
        thread.join();
        // Copying an object managed by another thread's Realm is refused with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> fav(realm, other[0]));
    }

    @Test
    public void wrapPicksTheWrapperOfEachType() {
        // Each row pairs a native value with the wrapper that wrap must choose. The object type
        // splits into a managed model (from fav) and a plain one.
        Object[][] cases = {
            {new NativeRealmAny(Type.INTEGER, 5L), IntegerRealmValue.class}, {new NativeRealmAny(true), BooleanRealmValue.class},
            {new NativeRealmAny(Type.STRING, "s"), StringRealmValue.class}, {new NativeRealmAny(new byte[] {1}), BinaryRealmValue.class},
            {new NativeRealmAny(new Date(0)), DateRealmValue.class}, {new NativeRealmAny(Type.FLOAT, 1f), FloatRealmValue.class},
            {new NativeRealmAny(2.5), DoubleRealmAny.class}, {new NativeRealmAny(Decimal128.parse("1.5")), DecimalRealmAny.class},
            {new NativeRealmAny(Type.OBJECT_ID, new ObjectId()), ObjectIdRealmValue.class}, {new NativeRealmAny(Type.NULL, null), NullRealmValue.class},
            {new NativeRealmAny(Type.UUID, UUID.randomUUID()), UuidRealmValue.class},
            {new NativeRealmAny(Type.OBJECT, fav(realm, new BeanRealmFavVideos())), ObjectRealmValue.class},
            {new NativeRealmAny(Type.OBJECT, new BeanRealmFavVideos()), UnmanagedObjectRealmValue.class},
        };
        for (Object[] c : cases) {
            assertEquals(c[1], RealmAnyValue.wrap(realm, (NativeRealmAny) c[0]).getClass());
        }
        // Converting back gives the same double, compared with zero tolerance.
        assertEquals(2.5, new DoubleRealmAny(new NativeRealmAny(2.5)).toNativeRealmAny().asDouble(), 0);
        // The two wrappers hold separate but equal byte arrays, so their equality compares
        // contents, not array identity.
        assertEquals(new BinaryRealmValue(new NativeRealmAny(new byte[] {1})), new BinaryRealmValue(new NativeRealmAny(new byte[] {1})));
    }

    @Test
    public void queryArgumentsArePointersAndUnmanagedObjectsAreRefused() {
        TableQuery query = new TableQuery();
        RealmAny value = new RealmAny(RealmAnyValue.wrap(realm, new NativeRealmAny(true)));
        new QueryArgsHelper().addObjectsToQuery(query, new OsKeyPathMapping(), "flag == $0", value);
        // The $0 argument is stored at index 0 of the query's arguments as an array holding the
        // RealmAny's native pointer.
        assertArrayEquals(new long[] {value.getNativePtr()}, query.arguments.get(0));
        // Wrapping with a null Realm gives an unmanaged object value, which addObjectsToQuery
        // refuses.
        RealmAny unmanaged = new RealmAny(RealmAnyValue.wrap(null, new NativeRealmAny(Type.OBJECT, new BeanRealmFavVideos())));
        assertThrows(IllegalArgumentException.class,
                () -> new QueryArgsHelper().addObjectsToQuery(query, new OsKeyPathMapping(), "fav == $0", unmanaged));
    }

    @Test
    public void caseSensitivityOrder() {
        // Pins the declaration order, which values() and ordinal() follow.
        assertArrayEquals(new CaseSensitivity[] {CaseSensitivity.SENSITIVE, CaseSensitivity.INSENSITIVE}, CaseSensitivity.values());
    }
}
