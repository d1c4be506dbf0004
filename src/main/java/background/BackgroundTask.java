package background;

/**
 * Work for AsyncExecutor: onStart on the calling thread, call() off the main thread,
 * then onResult and onFinish on the main thread.
 */
public abstract class BackgroundTask {
    public abstract Object call();

    public void onStart() {
    }

    public void onResult(Object result) {
    }

    public void onFinish() {
    }
}
