/*
 * Static helpers for SQLiteEventStore. serialize and deserialize turn an event's parameter map to
 * and from a byte array with Java object serialization, for storage in the BLOB column. joinIds
 * builds the comma list used in the delete's "id in (...)" clause. Serialization failures are
 * logged rather than thrown.
 */
package app.event.log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class EventSerializer {

    private EventSerializer() {
    }

    /**
     * Null entries are skipped, and a comma is added after every entry that is not last, so a
     * trailing null leaves a final comma that is then trimmed. For example, [1, 2, 3] gives
     * "1,2,3", [1, null, 3] gives "1,3" and [1, null] gives "1".
     */
    static String joinIds(List<Long> ids) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < ids.size(); i++) {
            Long each = ids.get(i);
            if (each != null) {
                result.append(ids.get(i));
                if (i < ids.size() - 1) {
                    result.append(",");
                }
            }
        }

        if (result.toString().endsWith(",")) {
            result = new StringBuilder(result.substring(0, result.length() - 1));
        }

        return result.toString();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> deserialize(byte[] bytes) {
        Map<String, Object> result = new HashMap<>();
        InputStream byteArrayInputStream = null;
        ObjectInputStream objectInputStream = null;
        try {
            byteArrayInputStream = new ByteArrayInputStream(bytes);
            objectInputStream = new ObjectInputStream(byteArrayInputStream);

            result = (Map<String, Object>) objectInputStream.readObject();
        } catch (Throwable t) {
            EventLogger.logException(t);
        } finally {
            // Closing the object stream also closes the byte stream it wraps, so only the
            // outermost stream that was created is closed.
            closeQuietly(objectInputStream != null ? objectInputStream : byteArrayInputStream);
        }

        return result;
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable t) {
                EventLogger.logException(t);
            }
        }
    }

    /**
     * Returns null if writing fails, for example when a value in the map is not Serializable.
     */
    static byte[] serialize(final Map<String, Object> map) {
        ByteArrayOutputStream byteArrayOutputStream = null;
        ObjectOutputStream objectOutputStream = null;
        byte[] result = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(map);

            result = byteArrayOutputStream.toByteArray();
        } catch (Throwable t) {
            EventLogger.logException(t);
        } finally {
            closeQuietly(objectOutputStream != null ? objectOutputStream : byteArrayOutputStream);
        }

        return result;
    }

}
