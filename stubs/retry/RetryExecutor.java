// Stand-in for the retry executor of an SDK's dependency graph (not served): it holds its settings and the two providers it runs with.
package retry;

import javax.inject.Provider;

public final class RetryExecutor {
    private final RetryConfig config;
    private final Provider first;
    private final Provider second;

    public RetryExecutor(RetryConfig config, Provider first, Provider second) {
        this.config = config;
        this.first = first;
        this.second = second;
    }
}
