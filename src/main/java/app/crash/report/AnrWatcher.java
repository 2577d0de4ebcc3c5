package app.crash.report;

import android.content.Context;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;

/**
 * Watchdog thread: posts a tick to the main thread every interval and, when the tick has not run
 * by the end of the interval, reports the main thread as not responding. One report is made per
 * blocked spell; watching goes on until stopWatching.
 */
public final class AnrWatcher extends Thread {

    public final Context context;
    public final int intervalMs;
    public final boolean reportWithDebugger;
    public final AnrListener listener;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts true so the first pass posts a tick. Volatile because the main thread sets it and
     * this thread reads it.
     */
    public volatile boolean ticked = true;

    public AnrWatcher(Context context, int intervalMs, boolean reportWithDebugger, AnrListener listener) {
        super("AnrWatcher");
        this.context = context;
        this.intervalMs = intervalMs;
        this.reportWithDebugger = reportWithDebugger;
        this.listener = listener;
    }

    @Override
    public void run() {
        boolean reported = false;
        while (!isInterrupted()) {
            if (ticked) {
                // Cleared before posting, so only a tick that runs during this sleep can set it
                // back.
                ticked = false;
                // A tick ran, so the last blocked spell is over and the next one may be reported.
                reported = false;
                mainHandler.post(() -> ticked = true);
            }
            try {
                Thread.sleep(intervalMs);
            } catch (InterruptedException e) {
                // An interrupt during sleep clears the interrupted flag, so this return is how
                // stopWatching ends the loop.
                return;
            }
            // A paused debugger also stops the main thread, so that is not reported unless asked.
            if (!ticked && !reported && (reportWithDebugger || !Debug.isDebuggerConnected())) {
                reported = true;
                listener.onAppNotResponding(new ThreadDumpError(
                        "Application Not Responding for at least " + intervalMs + " ms.", Looper.getMainLooper().getThread()));
            }
        }
    }

    public void stopWatching() {
        interrupt();
    }

    public interface AnrListener {
        void onAppNotResponding(ThreadDumpError error);
    }
}
