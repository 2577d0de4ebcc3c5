// Stand-in for com.google.android.gms.tasks.Tasks of the Play services Tasks API
// (play-services-tasks). Only the two factories the other stand-ins use to answer.
package com.google.android.gms.tasks;

/**
 * Makes completed tasks.
 */
public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        return new Task<>(null, e);
    }
}
