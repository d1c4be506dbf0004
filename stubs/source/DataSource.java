// Stand-in for the data source of an SDK's dependency graph (not served): it runs in the given retry scope.
package source;

import retry.RetryScope;

public final class DataSource {
    private final RetryScope scope;

    public DataSource(RetryScope scope) {
        this.scope = scope;
    }
}
