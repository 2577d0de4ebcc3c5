/*
 * Reports the component name of this app's foreground activity. It first uses the activity
 * recorded by the callbacks that a(Application) registers, which hold it weakly and drop it on
 * pause. Without one, it asks ActivityManager for the top running task and returns it only when
 * its package belongs to the app. It returns null when neither source gives a match.
 */
package com.criteo.publisher.a0;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.criteo.publisher.n0.o;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Tracks the Android Activity lifecycle to find the top component.
 */
public class b_2 {

  @NonNull
  private final Context context;

  /**
   * Held weakly so this tracker does not keep a destroyed activity in memory. It is empty until
   * the first resume after a(Application) is called.
   */
  @NonNull
  private WeakReference<Activity> resumedActivity = new WeakReference<>(null);

  public b_2(@NonNull Context context) {
    this.context = context;
  }

  @Nullable
  public ComponentName a() {
    Activity trackedActivity = this.resumedActivity.get();
    if (trackedActivity != null) {
      return trackedActivity.getComponentName();
    }

    ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    // When o.a rejects the manager, there is no fallback and the result is null.
    if (!o.a(activityManager)) {
      return null;
    }

    List<ActivityManager.RunningTaskInfo> tasks;
    try {
      // Asks for at most one task, the most recent one. A SecurityException is handed to o.a and
      // turns into a null result.
      tasks = activityManager.getRunningTasks(1);
    } catch (SecurityException exception) {
      o.a(exception);
      return null;
    }

    if (tasks.isEmpty()) {
      return null;
    }

    ComponentName topActivity = tasks.get(0).topActivity;
    // This is a prefix match. With app package "com.example", both "com.example.ads" and
    // "com.example2" pass, while "org.other" gives null.
    if (topActivity.getPackageName().startsWith(context.getPackageName())) {
      return topActivity;
    }

    return null;
  }

  public void a(@NonNull Application application) {
    application.registerActivityLifecycleCallbacks(
        new a() {
          @Override
          public void onActivityPaused(Activity activity) {
            // The slot is cleared only when the paused activity is the recorded one. A late pause
            // of A that arrives after B resumed leaves B tracked.
            if (activity.equals(b_2.this.resumedActivity.get())) {
              b_2.this.resumedActivity = new WeakReference<>(null);
            }
          }

          @Override
          public void onActivityResumed(Activity activity) {
            b_2.this.resumedActivity = new WeakReference<>(activity);
          }
        }
    );
  }
}
