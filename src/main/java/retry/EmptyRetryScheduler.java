/*
 * Package-private RetryScheduler with only a no-argument constructor and no members of its own.
 */
package retry;

final class EmptyRetryScheduler implements RetryScheduler {

	public EmptyRetryScheduler() {
	}
}
