// Stand-in for the state holder of the layout engine shipped inside the ads SDK (not served): it holds its dependency and model.
package ui.state;

import deps.StateDependency;

public final class StateHolder {
    private final StateDependency dependency;
    private final Model model;

    public StateHolder(StateDependency dependency, Model model) {
        this.dependency = dependency;
        this.model = model;
    }
}
