package ui.state;

import deps.StateDependency;

public final class StateHolderFactory implements b6.c_2 {
    private final c6.a_2 firstProvider;
    private final c6.a_2 secondProvider;

    public StateHolderFactory(c6.a_2 firstProvider, c6.a_2 secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static StateHolderFactory create(c6.a_2 firstProvider, c6.a_2 secondProvider) {
        return new StateHolderFactory(firstProvider, secondProvider);
    }

    public static StateHolder newInstance(StateDependency dependency, Model modelHelper) {
        return new StateHolder(dependency, modelHelper);
    }

    /**
     * Each get pulls new values from both providers and builds a new StateHolder; the casts fail
     * if a provider returns another type.
     */
    @Override
    public StateHolder get() {
        return newInstance((StateDependency) this.firstProvider.get(), (Model) this.secondProvider.get());
    }
}
