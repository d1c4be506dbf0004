package background;

/**
 * Work for AsyncExecutor: onStart on the calling thread, call() off the main thread,
 * then onResult on the main thread, or onFinish there when call() throws.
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
