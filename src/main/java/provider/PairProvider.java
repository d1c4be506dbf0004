/*
 * Dagger factory that builds a PairValue from two injected providers. get pulls a RequestSpec from
 * the first and a ResponseSpec from the second, casting each, and hands them to the static create,
 * which callers can also use directly without any providers.
 */
package provider;

import spec.RequestSpec;
import spec.ResponseSpec;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PairProvider implements Factory {
    private final Provider firstSource;
    private final Provider secondSource;

    public PairProvider(Provider first, Provider second) {
        this.firstSource = first;
        this.secondSource = second;
    }

    public static PairProvider of(Provider first, Provider second) {
        return new PairProvider(first, second);
    }

    public static PairValue create(RequestSpec request, ResponseSpec response) {
        return new PairValue(request, response);
    }

    @Override
    public PairValue get() {
        return create((RequestSpec)this.firstSource.get(), (ResponseSpec)this.secondSource.get());
    }
}
