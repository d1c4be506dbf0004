package app.request;

import app.factory.Factory;
import app.provider.DependencyProvider;

/**
 * Each handler gets its own builder but shares one dependency provider.
 */
public final class ResultHandlerFactory implements Factory {
    public static ResultHandlerFactory create(DependencyProvider builderProvider, DependencyProvider dependencyProvider) {
        return new ResultHandlerFactory(builderProvider, dependencyProvider);
    }

    public static ResultHandler createHandler(RequestBuilder requestBuilder, DependencyProvider dependencyProvider) {
        return new ResultHandler(requestBuilder, dependencyProvider);
    }

    private final DependencyProvider builderProvider;
    private final DependencyProvider dependencyProvider;

    /**
     * Both parameters have the same type. Swapping them still compiles but breaks the cast in
     * get().
     */
    public ResultHandlerFactory(DependencyProvider builderProvider, DependencyProvider dependencyProvider) {
        this.builderProvider = builderProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public ResultHandler get() {
        // Throws ClassCastException if builderProvider yields anything other than a
        // RequestBuilder.
        return createHandler((RequestBuilder) builderProvider.get(), dependencyProvider);
    }
}
