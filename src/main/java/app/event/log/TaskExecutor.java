/*
 * Lazily creates two process-wide executors: a two-thread pool for one-off tasks and a
 * single-thread scheduler for the worker's periodic report.
 */
package app.event.log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

class TaskExecutor {

    private static int poolSize = 2;

    private static ExecutorService executor;
    private static ScheduledExecutorService scheduler;

    private TaskExecutor() {}

    /**
     * With a fixed delay, the next run starts delay after the previous one finishes, so slow runs
     * never overlap.
     */
    static Future<?> schedule(Runnable runnable, long initDelay, long delay, TimeUnit timeUnit) {
        return getScheduler().scheduleWithFixedDelay(runnable, initDelay, delay, timeUnit);
    }

    private static synchronized ScheduledExecutorService getScheduler() {
        if (scheduler == null) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
        }
        return scheduler;
    }

    static void execute(final Runnable task) {
        try {
            // The wrapper logs any Throwable from the task, which the scheduled pool would
            // otherwise keep silently in its future. The outer catch logs submission failures such
            // as rejection.
            Runnable command = new Runnable() {
                @Override
                public void run() {
                    try {
                        if (task != null) {
                            task.run();
                        }
                    } catch (Throwable t) {
                        EventLogger.logException(t);
                    }
                }
            };

            getExecutor().execute(command);
        } catch (Throwable t) {
            EventLogger.logException(t);
        }
    }

    /**
     * Synchronized so that concurrent first calls create a single pool.
     */
    private static synchronized ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newScheduledThreadPool(poolSize);
        }
        return executor;
    }

}
