/*
 * Keeps events in the SQLite events table as serialized parameter maps, buffering them in an
 * in-memory pending list until the database is open. The constructor opens the database
 * asynchronously on TaskExecutor, so early add calls go to pending. Once the database is open,
 * size, getEvents and add first move pending events into the table. Rows are read newest first in
 * batches and deleted by id after a successful send.
 */
package app.event.log;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SQLite implementation of the {@link EventStore}.
 *
 * Pushes events to in-memory list if database is unavailable.
 */
class SQLiteEventStore implements EventStore {

    private EventStoreHelper helper;
    /**
     * volatile because it is assigned on an executor thread and checked from other threads.
     */
    private volatile SQLiteDatabase database;

    /**
     * Guarded by this in add and flushPending; it fills only while isOpen is false.
     */
    private final List<Event> pending = new ArrayList<>();
    private final String[] columns = {"id", "data"};
    /* package */ SQLiteEventStore(final Context context, final String name) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                helper = EventStoreHelper.getInstance(context, name);
                open();

                EventLogger.logEventDetail("SQLiteEventStore", "create", "database: " + database.getPath());
            }
        });
    }

    @Override
    public long size() {
        // Pending events are written first so the count covers them; while closed, only the
        // pending count is known.
        if (isOpen()) {
            flushPending();
            return DatabaseUtils.queryNumEntries(database, "events");
        }

        return pending.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<StoredEvent> getEvents(long batchSize) {
        List<StoredEvent> results = Collections.emptyList();

        if (!isOpen()) {
            return results;
        }

        flushPending();

        results = new ArrayList<>();
        List<Map<String, Object>> records = queryEvents(batchSize);

        for (Map<String, Object> each : records) {
            EventData event = new EventData();
            // A row whose BLOB could not be read holds an empty map, so it becomes an empty event
            // rather than being skipped.
            event.putAll((Map<String, Object>) each.get("data"));
            Long id = (Long) each.get("id");
            if (id == null) {
                EventLogger.logEventDetail("SQLiteEventStore", "getRequestEvents",
                        "Unable to get ID of an event extracted from the database.");
                continue;
            }

            results.add(new StoredEvent(event, id));
        }

        return results;
    }

    @Override
    public void add(final Event event) {
        if (!isOpen()) {
            synchronized (this) {
                pending.add(event);
            }
        } else {
            flushPending();
            insert(event);
        }
    }

    @Override
    public boolean remove(List<Long> ids) {
        boolean result = false;
        if (ids != null && !ids.isEmpty()) {
            int rows = -1;
            if (isOpen()) {
                String join = EventSerializer.joinIds(ids);
                // For example, [3, 7] gives "id in (3,7)". rows stays -1 when the database is
                // closed, so the result is then false.
                rows = database.delete("events", "id in (" + join + ")", null);
            }

            EventLogger.logEventDetail("SQLiteEventStore", "remove", "counts: " + rows);

            // True only when every given id matched a row; duplicate or already deleted ids make
            // it false, for example [3, 3] deletes one row.
            result = rows == ids.size();
        }

        return result;
    }

    private List<Map<String, Object>> query(String whereClause, String orderBy) {
        List<Map<String, Object>> results = new ArrayList<>();
        if (!isOpen()) {
            return results;
        }

        Cursor cursor = null;
        try {
            cursor = database.query("events", columns, whereClause, null, null, null, orderBy);
            // A failure midway is logged and the rows read so far are returned; the cursor is
            // closed either way.
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                Map<String, Object> row = new HashMap<>();
                row.put("id", cursor.getLong(0));
                byte[] data = cursor.getBlob(1);
                row.put("data", EventSerializer.deserialize(data));
                cursor.moveToNext();

                results.add(row);
            }
        } catch (Throwable throwable) {
            EventLogger.logException(throwable);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return results;
    }

    /* package */ List<Map<String, Object>> queryEvents(long batchSize) {
        // Descending id order returns the most recently inserted rows first; the limit is appended
        // to the order clause.
        return query(null, "id DESC LIMIT " + batchSize);
    }

    /* package */ void open() {
        if (!isOpen()) {
            database = helper.getWritableDatabase();
            // Write-ahead logging lets readers run alongside a writer on the pool threads.
            database.enableWriteAheadLogging();
        }
    }

    private boolean insert(Event event) {
        long result = -1;
        if (isOpen()) {

            byte[] data = EventSerializer.serialize(event.getData());

            ContentValues values = new ContentValues(1);
            values.put("data", data);

            result = database.insert("events", null, values);
        }

        EventLogger.logEventDetail("SQLiteEventStore", "insert", "id: " + result);

        // SQLite's insert returns -1 on failure, and a closed store leaves the result at -1 too.
        return result >= 0;
    }

    /* package */ boolean isOpen() {
        return database != null && database.isOpen();
    }

    private void flushPending() {
        // The unsynchronized check is only a quick exit. The insert loop runs under the same lock
        // as add, so no event added during the flush is lost between the inserts and clear.
        if (!isOpen() || pending.size() <= 0) {
            return;
        }

        synchronized (this) {
            for (Event each : pending) {
                insert(each);
            }

            pending.clear();
        }
    }

}
