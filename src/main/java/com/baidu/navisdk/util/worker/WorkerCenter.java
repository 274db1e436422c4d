/*
 * Main-thread tasks are posted to a Handler on the main looper. Background tasks are scheduled on
 * a two-thread pool, and their futures are kept in pending until they start, so cancelTask can
 * remove a task from either queue.
 */
package com.baidu.navisdk.util.worker;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on the main thread or on background threads, at once or after a delay.
 * WorkerDispatcher is the same under another name.
 */
public class WorkerCenter {
    private static final WorkerCenter INSTANCE = new WorkerCenter();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ScheduledExecutorService background = Executors.newScheduledThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "BNWorkerCenter");
        // Daemon threads do not keep the process alive.
        thread.setDaemon(true);
        return thread;
    });
    private final Map<WorkerTask<?, ?>, Future<?>> pending = new ConcurrentHashMap<>();

    protected WorkerCenter() {
    }

    public static WorkerCenter getInstance() {
        return INSTANCE;
    }

    public void submitMainThreadTask(WorkerTask<?, ?> task, TaskPriority priority) {
        submitMainThreadTaskDelay(task, priority, 0);
    }

    public void submitMainThreadTaskDelay(WorkerTask<?, ?> task, TaskPriority priority, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }

    public void submitNormalTaskDelay(WorkerTask<?, ?> task, TaskPriority priority, long delayMillis) {
        // Holding the lock during put makes the task's own remove wait until the future is stored.
        // With a zero delay, the task could otherwise start first, remove nothing, and leave a
        // stale entry.
        synchronized (pending) {
            pending.put(task, background.schedule(() -> {
                synchronized (pending) {
                    // The entry is removed before run, so once a task has started, cancelTask
                    // finds no future and cannot interrupt it.
                    pending.remove(task);
                }
                task.run();
            }, delayMillis, TimeUnit.MILLISECONDS));
        }
    }

    public void submitCallbackTask(CallbackWorkerTask<?, ?> task, TaskPriority priority) {
        submitNormalTaskDelay(task, priority, 0);
    }

    /** Cancels a task that has not run yet, wherever it was submitted. */
    public void cancelTask(WorkerTask<?, ?> task, boolean mayInterruptIfRunning) {
        if (task == null) {
            return;
        }
        // removeCallbacks drops every pending post of this task from the main handler. A task that
        // was never posted there is unaffected.
        mainHandler.removeCallbacks(task);
        Future<?> future = pending.remove(task);
        if (future != null) {
            future.cancel(mayInterruptIfRunning);
        }
    }
}
