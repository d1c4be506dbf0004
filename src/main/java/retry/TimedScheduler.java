/*
 * Scheduling contract with two variants that each take a name, three time values, a unit and a
 * retry count. They differ only in the count's type, int versus long.
 */
package retry;

import java.util.concurrent.TimeUnit;

public interface TimedScheduler {
    void scheduleWithRetries(
            String name,
            long initialDelay,
            long interval,
            long delay,
            TimeUnit timeUnit,
            int retryCount
    );

    void scheduleWithDelay(
            String name,
            long initialDelay,
            long interval,
            long delay,
            TimeUnit timeUnit,
            long retryCount
    );
}
