// Stand-in for the retry scope type of an SDK's dependency graph (not served).
package retry;

public interface RetryScope {
}
