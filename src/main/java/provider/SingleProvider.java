/*
 * Dagger factory that builds a SingleValue. get pulls a RequestSpec from the injected provider,
 * casts it, and passes it to the static create, which can also be called directly.
 */
package provider;

import spec.RequestSpec;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleProvider implements Factory {
    private final Provider source;

    public SingleProvider(Provider dependency) {
        this.source = dependency;
    }

    public static SingleProvider of(Provider dependency) {
        return new SingleProvider(dependency);
    }

    public static SingleValue create(RequestSpec request) {
        return new SingleValue(request);
    }

    @Override
    public SingleValue get() {
        return create((RequestSpec)this.source.get());
    }
}
