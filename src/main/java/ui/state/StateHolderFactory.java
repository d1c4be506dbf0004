/*
 * Factory that builds a StateHolder from two injected providers. Each get asks both providers
 * again, then casts the first result to StateDependency and the second to Model. It passes them to
 * newInstance, which callers can also use directly with ready values.
 */
package ui.state;

import dagger.internal.Factory;
import deps.StateDependency;
import javax.inject.Provider;

public final class StateHolderFactory implements Factory {
    private final Provider firstProvider;
    private final Provider secondProvider;

    public StateHolderFactory(Provider firstProvider, Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static StateHolderFactory create(Provider firstProvider, Provider secondProvider) {
        return new StateHolderFactory(firstProvider, secondProvider);
    }

    public static StateHolder newInstance(StateDependency dependency, Model modelHelper) {
        return new StateHolder(dependency, modelHelper);
    }

    @Override
    public StateHolder get() {
        return newInstance((StateDependency) this.firstProvider.get(), (Model) this.secondProvider.get());
    }
}
