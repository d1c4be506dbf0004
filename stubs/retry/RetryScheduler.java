// Stand-in for the retry scheduler type of an SDK's dependency graph (not served).
package retry;

public interface RetryScheduler {
}
