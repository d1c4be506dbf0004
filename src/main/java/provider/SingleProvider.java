package provider;

import spec.RequestSpec;

import factory.Factory;

import deps.DependencyProvider;

/**
 * Builds a new SingleValue on every get(). The cast throws ClassCastException if the source yields
 * another type.
 */
public final class SingleProvider implements Factory {
    private final DependencyProvider source;

    public SingleProvider(DependencyProvider dependency) {
        this.source = dependency;
    }

    public static SingleProvider of(DependencyProvider dependency) {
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
