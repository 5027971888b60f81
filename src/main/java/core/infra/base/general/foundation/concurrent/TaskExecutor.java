/*
 * Lazily created singleton that pairs a main-looper Handler with a cached thread pool; all three
 * entry points ignore a null task.
 */
package core.infra.base.general.foundation.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs tasks on the main thread ({@link #post}, {@link #postDelayed}) or on a background pool
 * ({@link #execute}).
 */
public class TaskExecutor {
    /**
     * Volatile for the double-checked creation in getInstance.
     */
    private static volatile TaskExecutor instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A cached pool makes threads on demand and reuses idle ones, so execute never queues behind a
     * busy thread; the number of threads has no upper bound.
     */
    private final ExecutorService background = Executors.newCachedThreadPool(new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            // Threads are numbered from 1 in their names: TaskExecutor-1, TaskExecutor-2 and so
            // on.
            Thread thread = new Thread(r, "TaskExecutor-" + count.incrementAndGet());
            // Daemon threads do not keep the process's VM running on their own.
            thread.setDaemon(true);
            return thread;
        }
    });

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads from both creating one.
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }

    /** Queues the task on the main thread. */
    public void post(Runnable task) {
        if (task != null) {
            mainHandler.post(task);
        }
    }

    /** Queues the task on the main thread after the given delay in milliseconds. */
    public void postDelayed(Runnable task, long delayMillis) {
        if (task != null) {
            // The delay is counted on the main looper's uptime clock from the moment of posting.
            mainHandler.postDelayed(task, delayMillis);
        }
    }

    /** Runs the task on a background thread. */
    public void execute(Runnable task) {
        if (task != null) {
            background.execute(task);
        }
    }
}
