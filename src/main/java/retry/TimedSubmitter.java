/*
 * Wraps a TimedScheduler and submits named jobs with mostly fixed settings.
 */
package retry;

import java.util.concurrent.TimeUnit;

public class TimedSubmitter {

    private final TimedScheduler action;

    public TimedSubmitter(TimedScheduler action) {
        this.action = action;
    }

    public void submit(String key, long interval, TimeUnit timeUnit) {
        // The caller's interval becomes the initial delay in milliseconds, and the other values
        // are fixed at 1, 10000 ms and 50 retries. For example, 2 seconds gives an initialDelay of
        // 2000.
        action.scheduleWithRetries(key, timeUnit.toMillis(interval), 1, 10000, TimeUnit.MILLISECONDS, 50);
    }
}
