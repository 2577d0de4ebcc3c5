/*
 * Picks an Activity for code that needs one. An instance holds an optional explicit activity and a
 * context. resolveActivity tries, in order, the explicit activity, the context when it is itself
 * an Activity, SessionHolder.currentActivity, and finally findCurrentActivity. findCurrentActivity
 * reads the process's ActivityThread through reflection.
 */
package ad.model;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;

public class ActivityFinder {

    public Activity activity;
    public Context context;

    public ActivityFinder(Context context) {
        this(context, null);
    }

    public ActivityFinder(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * Walks the activity records that the process's ActivityThread holds, reading them by
     * reflection. The first record whose paused field is false is returned at once. Records with a
     * null activityInfo are skipped. Any reflection failure is printed and ends the scan. The
     * result is then the paused fallback found so far, or null.
     */
    public static Activity findCurrentActivity() {
        Activity activity = null;
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Method currentActivityThreadMethod = activityThreadClass.getMethod("currentActivityThread");
            Object activityThread = currentActivityThreadMethod.invoke(null);
            // There is no ActivityThread for this process yet, so nothing can be found.
            if (activityThread == null) {
                return null;
            }
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map activities = (Map) activitiesField.get(activityThread);
            if (activities == null || activities.isEmpty()) {
                return null;
            }
            Iterator iterator = activities.values().iterator();
            while (iterator.hasNext()) {
                Object activityRecord = iterator.next();
                Class activityRecordClass = activityRecord.getClass();
                Field activityInfoField = activityRecordClass.getDeclaredField("activityInfo");
                activityInfoField.setAccessible(true);
                ActivityInfo activityInfo = (ActivityInfo) activityInfoField.get(activityRecord);
                if (activityInfo == null) {
                    continue;
                }
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                Field activityField = activityRecordClass.getDeclaredField("activity");
                activityField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    return (Activity) activityField.get(activityRecord);
                } else if (activity == null) {
                    activity = (Activity) activityField.get(activityRecord);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return activity;
    }

    /**
     * The order matters: an explicitly given activity always beats the context, the session-wide
     * activity and the reflective scan.
     */
    public Activity resolveActivity() {
        if (activity != null) {
            return activity;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (SessionHolder.currentActivity != null) {
            return SessionHolder.currentActivity;
        } else {
            return findCurrentActivity();
        }
    }
}
