// Stand-in for the retry settings of an SDK's dependency graph (not served); DefaultRetryConfig keeps them as they are.
package retry;

public class RetryConfig {
}
