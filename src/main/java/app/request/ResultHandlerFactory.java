/*
 * A Dagger factory that builds ResultHandler objects. Each get pulls a new RequestBuilder from
 * builderProvider. dependencyProvider is passed along as a Provider, not resolved, so the handler
 * decides when to obtain it. The static create method and the constructor build the same factory.
 */
package app.request;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResultHandlerFactory implements Factory {
    public static ResultHandlerFactory create(Provider builderProvider, Provider dependencyProvider) {
        return new ResultHandlerFactory(builderProvider, dependencyProvider);
    }

    public static ResultHandler createHandler(RequestBuilder requestBuilder, Provider dependencyProvider) {
        return new ResultHandler(requestBuilder, dependencyProvider);
    }

    private final Provider builderProvider;
    private final Provider dependencyProvider;

    public ResultHandlerFactory(Provider builderProvider, Provider dependencyProvider) {
        this.builderProvider = builderProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public ResultHandler get() {
        // The cast throws ClassCastException if builderProvider yields anything other than a
        // RequestBuilder.
        return createHandler((RequestBuilder) builderProvider.get(), dependencyProvider);
    }
}
