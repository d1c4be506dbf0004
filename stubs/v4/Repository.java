// Stand-in for the repository of an SDK's dependency graph (not served): it loads through the retry executor.
package v4;

import retry.RetryExecutor;

public final class Repository {
    private final RetryExecutor executor;

    public Repository(RetryExecutor executor) {
        this.executor = executor;
    }
}
