/*
 * Gives each BackgroundTask this sequence: onStart on the calling thread, call on a shared worker,
 * then onResult or onFinish on the main thread. onFinish runs only when call throws a
 * RuntimeException.
 */
package app.async;

import android.os.Handler;
import android.os.Looper;

import app.log.AppLogger;
import background.BackgroundTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs BackgroundTasks one after another on a worker thread and posts each result to the main
 * looper, or onFinish when call() throws.
 */
public class AsyncExecutor {
    /**
     * Static, so all AsyncExecutor instances share one queue and tasks never overlap. A daemon
     * thread doesn't keep the process alive.
     */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "AsyncExecutor");
        thread.setDaemon(true);
        return thread;
    });

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void execute(BackgroundTask task) {
        task.onStart();
        WORKER.execute(() -> {
            try {
                final Object result = task.call();
                mainHandler.post(() -> task.onResult(result));
            } catch (RuntimeException e) {
                // onFinish is the failure hook: the callers show their error message there
                AppLogger.getInstance().logException(e);
                mainHandler.post(task::onFinish);
            }
        });
    }
}
