package com.renrovo.video;

import com.squareup.picasso.Picasso;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

/**
 * Robolectric runs this before it creates MyApplication for each test. A device starts one
 * application per process, but here every test does in one process, so Picasso's singleton that
 * the previous test's MyApplication set is cleared for the next one to set. (Before the first
 * test there is none, and Picasso's class can't be loaded yet: it needs the main looper.)
 */
public class PicassoReset implements TestEnvironmentLifecyclePlugin {

    private static boolean applicationCreated;

    @Override
    public void onSetupApplicationState() {
        // Skips only the first call in this process; the flag is static, so it spans every test
        // class.
        if (!applicationCreated) {
            applicationCreated = true;
            return;
        }
        try {
            // Picasso's private static field, so it is reached by reflection; its absence fails
            // the setup at once.
            Field singleton = Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            // The receiver is null because the field is static.
            singleton.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
