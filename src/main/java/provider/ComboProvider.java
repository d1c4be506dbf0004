/*
 * Dagger factory that builds a ComboValue from two injected providers. get pulls a RequestSpec
 * from the first and a ResponseSpec from the second, casting each, and hands them to the static
 * create, which callers can also use directly without any providers.
 */
package provider;

import spec.RequestSpec;
import spec.ResponseSpec;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComboProvider implements Factory {
    private final Provider firstSource;
    private final Provider secondSource;

    public ComboProvider(Provider first, Provider second) {
        this.firstSource = first;
        this.secondSource = second;
    }

    public static ComboProvider of(Provider first, Provider second) {
        return new ComboProvider(first, second);
    }

    public static ComboValue create(RequestSpec request, ResponseSpec response) {
        return new ComboValue(request, response);
    }

    @Override
    public ComboValue get() {
        return create((RequestSpec)this.firstSource.get(), (ResponseSpec)this.secondSource.get());
    }
}
