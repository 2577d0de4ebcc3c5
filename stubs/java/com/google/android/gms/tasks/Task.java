// Stand-in for com.google.android.gms.tasks.Task of the Play services Tasks API
// (play-services-tasks). Written from the app's callers only.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * The outcome of an operation. The operations behind these stand-ins finish at once, so a task is
 * complete when it is made (see {@link Tasks}); listeners are still called later, on the main
 * thread, as the real API does.
 */
public class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public Task<TResult> addOnCompleteListener(final OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(Task.this);
            }
        });
        return this;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    /**
     * @throws RuntimeException wrapping the failure when the task failed
     */
    public TResult getResult() {
        if (exception != null) {
            // A plain RuntimeException here; the real task throws its subclass
            // RuntimeExecutionException.
            throw new RuntimeException(exception);
        }
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
