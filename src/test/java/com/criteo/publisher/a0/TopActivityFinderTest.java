/*
 * Builds b_2 with the application and calls a with the application. It then expects a() to give a
 * resumed activity's component name, and a different value after that activity pauses.
 */
package com.criteo.publisher.a0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TopActivityFinderTest {

    @Test
    public void reportsTheResumedActivity() {
        Application application = RuntimeEnvironment.getApplication();
        b_2 finder = new b_2(application);
        finder.a(application);
        // setup creates, starts and resumes the activity, so it is resumed when a() is read.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(controller.get().getComponentName(), finder.a());
        controller.pause();
        assertNotEquals(controller.get().getComponentName(), finder.a());
    }
}
