/*
 * Static helper that passes its arguments unchanged and in order to scheduleWithDelay on the given
 * scheduler. The int retries value is widened to long for that call.
 */
package retry;

import java.util.concurrent.TimeUnit;

public abstract class TimedSchedulers {

	public static void scheduleTimed(TimedScheduler timedScheduler,
									 String timerName,
									 long initialDelay,
									 long fixedDelay,
									 long timeout,
									 TimeUnit unit,
									 int retries) {
		timedScheduler.scheduleWithDelay(
				timerName,
				initialDelay,
				fixedDelay,
				timeout,
				unit,
				retries
		);
	}
}
