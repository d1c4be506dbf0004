// Stand-in for the service module of an SDK's dependency graph (not served): builds the retry executor and the repository.
package app.inject;

import javax.inject.Provider;

import retry.RetryConfig;
import retry.RetryExecutor;
import v4.Repository;

public final class ServiceModule {
    public static final class Provides {
        public static RetryExecutor retryExecutor(RetryConfig config, Provider first, Provider second) {
            return new RetryExecutor(config, first, second);
        }

        public static Repository repository(RetryConfig config, Provider first, Provider second) {
            return new Repository(retryExecutor(config, first, second));
        }
    }
}
