/*
 * Opens the SQLite file behind SQLiteEventStore and shares one helper per store name across the
 * process. It defines a single events table of auto-assigned integer ids and serialized BLOB
 * payloads.
 */
package app.event.log;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;

/**
 * Database helper for the SQLite event store.
 */
class EventStoreHelper extends SQLiteOpenHelper {

    private static final int SCHEMA_VERSION = 1;

    private static final HashMap<String, EventStoreHelper> instances = new HashMap<>();

    private EventStoreHelper(Context context, String name) {
        super(context, name, null, SCHEMA_VERSION);
    }

    /**
     * Synchronized so that stores opened with the same name share one helper. Each run of
     * characters outside letters, digits and underscore becomes one dash in the file name, so "my
     * events!" becomes "my-events-".
     */
    static synchronized EventStoreHelper getInstance(Context context, String name) {
        if (instances.containsKey(name)) {
            EventStoreHelper helper = instances.get(name);
            if (helper != null) {
                return helper;
            }
        }
        String fileName = "appodealStack" + "-" + name.replaceAll("[^a-zA-Z0-9_]+", "-");
        EventStoreHelper helper = new EventStoreHelper(
                context.getApplicationContext(), fileName + ".sqlite");

        instances.put(name, helper);
        return helper;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS 'events' ("
                + "id INTEGER PRIMARY KEY, "
                + "data BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table, discarding every stored event not yet sent.
        EventLogger.logEventDetail("EventStoreHelper", "onUpgrade", "Upgrade not implemented, recreate database.");
        db.execSQL("DROP TABLE IF EXISTS 'events'");
        onCreate(db);
    }

}
