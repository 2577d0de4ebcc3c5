// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig of Firebase Remote Config
// (firebase-config >= 19.x). Written from the app's callers only. It plays the config server too:
// fetched values come from the properties file named by the system property "remoteconfig.file"
// and from system properties "remoteconfig.<key>"; with neither, a fetch fails as it does offline.
package com.google.firebase.remoteconfig;

import android.app.Application;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Key/value settings of the app: in-app defaults, overlaid by the values of the last activated
 * fetch. getString answers the active value, else the default, else "".
 */
public class FirebaseRemoteConfig {
    /**
     * System property naming the properties file the "server" answers a fetch with.
     */
    public static final String FILE_PROPERTY = "remoteconfig.file";
    /**
     * Prefix of system properties that each give the fetched value of one key.
     */
    public static final String KEY_PROPERTY_PREFIX = "remoteconfig.";

    private static FirebaseRemoteConfig instance;

    private final Application application;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;
    private FirebaseRemoteConfigSettings configSettings;

    private FirebaseRemoteConfig(Application application) {
        this.application = application;
    }

    /**
     * The instance of the running application; a new application (as in each Robolectric test)
     * gets a fresh one.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        Application application = currentApplication();
        if (instance == null || instance.application != application) {
            instance = new FirebaseRemoteConfig(application);
        }
        return instance;
    }

    /**
     * Firebase normally learns the application from its own start-up content provider, which does
     * not exist here, and the app passes no Context. So the running Application is asked of
     * android.app.ActivityThread by reflection, as such start-up code may do.
     */
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No running application for Remote Config", e);
        }
    }

    /**
     * Keeps the client settings. The stand-in's fetch has no throttle, so the interval is only
     * recorded.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        configSettings = settings;
        return Tasks.forResult(null);
    }

    public String getString(String key) {
        String value = active.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value == null ? "" : value;
    }

    /**
     * Reads the defaults from an XML resource of the form
     * {@code <defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap>}.
     */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> read = new HashMap<>();
        XmlResourceParser parser = application.getResources().getXml(resourceId);
        try {
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    if (parser.getName().equals("key")) {
                        key = parser.nextText();
                    } else if (parser.getName().equals("value")) {
                        value = parser.nextText();
                    }
                } else if (event == XmlPullParser.END_TAG && parser.getName().equals("entry")) {
                    if (key != null && value != null) {
                        read.put(key, value);
                    }
                    key = null;
                    value = null;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            return Tasks.forException(e);
        } finally {
            parser.close();
        }
        defaults.clear();
        defaults.putAll(read);
        return Tasks.forResult(null);
    }

    /**
     * Asks the "server" for values: the file named by {@value #FILE_PROPERTY}, then each
     * {@value #KEY_PROPERTY_PREFIX}key system property over it. With neither, the task fails as an
     * offline fetch does. Fetched values stay pending until {@link #activate()}.
     */
    public Task<Void> fetch() {
        Map<String, String> values = new HashMap<>();
        String file = System.getProperty(FILE_PROPERTY);
        if (file != null) {
            Properties properties = new Properties();
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            } catch (IOException e) {
                return Tasks.forException(e);
            }
            for (String key : properties.stringPropertyNames()) {
                values.put(key, properties.getProperty(key));
            }
        }
        Properties system = System.getProperties();
        for (String name : system.stringPropertyNames()) {
            if (name.startsWith(KEY_PROPERTY_PREFIX) && !name.equals(FILE_PROPERTY)) {
                values.put(name.substring(KEY_PROPERTY_PREFIX.length()), system.getProperty(name));
            }
        }
        if (file == null && values.isEmpty()) {
            return Tasks.forException(new IOException("Remote Config server not reachable (offline)"));
        }
        fetched = values;
        return Tasks.forResult(null);
    }

    /**
     * Makes the last fetched values the active ones.
     *
     * @return a task whose result is true when fetched values were activated, false when there
     *         were none pending
     */
    public Task<Boolean> activate() {
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        active.clear();
        active.putAll(fetched);
        fetched = null;
        return Tasks.forResult(true);
    }
}
