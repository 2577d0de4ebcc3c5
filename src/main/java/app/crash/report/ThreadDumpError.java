/*
 * An Error that takes a snapshot of threads when it is created. Its own stack trace is taken from
 * the thread passed in, and it collects thread stacks into ThreadInfo records ordered with the
 * main thread last. CrashReportBuilder marks it as an ANR. toJson turns the records with non-empty
 * stacks into a values array, and printStackTrace logs the same records as text after the usual
 * trace.
 */
package app.crash.report;

import android.os.Looper;
import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ThreadDumpError extends Error {

    public final List<ThreadInfo> threads;

    public ThreadDumpError(String detailMessage, Thread currentThread) {
        super(detailMessage);
        // The trace comes from the given thread, not from the thread creating this error, so the
        // error's own frames are that thread's frames at this moment.
        setStackTrace(currentThread.getStackTrace());
        this.threads = collectThreads("", true);
    }

    /**
     * An immutable snapshot of one thread; current is true only for the main thread, as set by
     * collectThreads.
     */
    public static final class ThreadInfo implements Serializable {
        public final long id;
        public final String name;
        public final Thread.State state;
        public final StackTraceElement[] stackTrace;
        public final boolean current;

        public ThreadInfo(Thread thread, StackTraceElement[] stackTraceElements, boolean isCurrent) {
            this.id = thread.getId();
            this.name = thread.getName();
            this.state = thread.getState();
            this.stackTrace = stackTraceElements;
            this.current = isCurrent;
        }

        public JSONObject toJson() throws JSONException {
            JSONObject map = new JSONObject();
            map.put("id", this.id);
            map.put("name", this.name);
            // The Thread.State enum is stored as is, and the JSON output uses its name.
            map.put("state", this.state);
            map.put("current", this.current);
            JSONObject stacktrace = new JSONObject();
            JSONArray frames = CrashReportBuilder.stackTraceToJson(this.stackTrace);
            // Frames are omitted for null or empty traces, which leaves an empty stacktrace
            // object.
            if (frames != null) {
                stacktrace.put("frames", frames);
            }
            map.put("stacktrace", stacktrace);
            return map;
        }

        public static Thread.State getState(ThreadInfo threadInfo) {
            return threadInfo.state;
        }

        public static String getName(ThreadInfo threadInfo) {
            return threadInfo.name;
        }

        public static long getId(ThreadInfo threadInfo) {
            return threadInfo.id;
        }

        public static StackTraceElement[] getStackTrace(ThreadInfo threadInfo) {
            return threadInfo.stackTrace;
        }
    }

    public static List<ThreadInfo> collectThreads(final String prefix, boolean includeEmptyStacks) {
        Thread mainThread = Looper.getMainLooper().getThread();
        // Orders the main thread after every other thread and the rest by descending id; for
        // example, ids 2, 5 and the main thread give 5, 2, main.
        Map<Thread, StackTraceElement[]> map = new TreeMap<>(new Comparator<Thread>() {

            @Override
            public int compare(Thread lhs, Thread rhs) {
                if (lhs == rhs) {
                    return 0;
                } else if (lhs == mainThread) {
                    return 1;
                } else if (rhs == mainThread) {
                    return -1;
                } else {
                    // The arguments are swapped, which makes the order descending.
                    return compareIds(rhs.getId(), lhs.getId());
                }
            }
        });
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            // The main thread is kept regardless of the filters; other threads must match the name
            // prefix, and with includeEmptyStacks false also need at least one frame.
            if (entry.getKey() == mainThread
                    || (entry.getKey().getName().startsWith(prefix) && (includeEmptyStacks || entry.getValue().length > 0))) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        // The main thread is always part of the dump
        if (!map.containsKey(mainThread)) {
            map.put(mainThread, mainThread.getStackTrace());
        }
        List<ThreadInfo> threads = new ArrayList<>();
        for (Map.Entry<Thread, StackTraceElement[]> entry : map.entrySet()) {
            // current marks the main thread, not the thread that built the dump.
            threads.add(new ThreadInfo(entry.getKey(), entry.getValue(), entry.getKey() == mainThread));
        }
        return threads;
    }

    public static int compareIds(long lhs, long rhs) {
        // Follows the same sign rule as Long.compare, returning -1, 0 or 1.
        return (lhs < rhs) ? -1 : ((lhs == rhs) ? 0 : 1);
    }

    public JSONObject toJson() throws JSONException {
        JSONArray threads = new JSONArray();
        if (this.threads != null && this.threads.size() > 0) {
            for (ThreadInfo thread : this.threads) {
                // Threads with a null or empty trace are left out of the JSON, though they stay in
                // the threads list.
                if (ThreadInfo.getStackTrace(thread) != null && ThreadInfo.getStackTrace(thread).length > 0) {
                    threads.put(thread.toJson());
                }
            }
        }
        return new JSONObject().put("values", threads);
    }

    @Override
    public void printStackTrace() {
        // Prints the error's own trace first; the thread records are then logged as id | name |
        // state lines, each followed by tab-indented frames.
        super.printStackTrace();
        if (this.threads != null && this.threads.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (ThreadInfo thread : this.threads) {
                sb.append('\n');
                sb.append(ThreadInfo.getId(thread));
                sb.append(" | ");
                sb.append(ThreadInfo.getName(thread));
                sb.append(" | ");
                sb.append(ThreadInfo.getState(thread));
                sb.append("\n");
                for (StackTraceElement element : ThreadInfo.getStackTrace(thread)) {
                    sb.append("\t");
                    sb.append(element);
                    sb.append('\n');
                }
            }
            Log.v("Threads dump:\n", sb.toString());
        }
    }
}
