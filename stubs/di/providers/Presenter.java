// Stand-in for a presenter of the layout engine shipped inside the ads SDK (not served): it holds its record, flag and dependency.
package di.providers;

import dependency.PresenterDependency;

public final class Presenter {
    private final NamesRecord record;
    private final boolean flag;
    private final PresenterDependency dependency;

    public Presenter(NamesRecord record, boolean flag, PresenterDependency dependency) {
        this.record = record;
        this.flag = flag;
        this.dependency = dependency;
    }
}
