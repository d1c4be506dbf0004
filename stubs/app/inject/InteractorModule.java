// Stand-in for the interactor module of an SDK's dependency graph (not served).
package app.inject;

import v4.Interactor;
import v4.Repository;

public final class InteractorModule {
    public static final class Provides {
        public static Interactor interactor(Repository repository) {
            return new Interactor(repository);
        }
    }
}
