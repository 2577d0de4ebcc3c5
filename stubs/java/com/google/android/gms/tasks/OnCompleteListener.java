// Stand-in for com.google.android.gms.tasks.OnCompleteListener of the Play services Tasks API
// (play-services-tasks). Written from the app's callers only.
package com.google.android.gms.tasks;

/**
 * Told on the main thread when a task is complete, whether it succeeded or failed.
 */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
