// Stand-in for the result handler of the layout engine shipped inside the ads SDK (not served): it holds its builder and dependency provider.
package app.request;

import javax.inject.Provider;

public final class ResultHandler {
    private final RequestBuilder builder;
    private final Provider dependencies;

    public ResultHandler(RequestBuilder builder, Provider dependencies) {
        this.builder = builder;
        this.dependencies = dependencies;
    }
}
