// Stand-in for the interactor of an SDK's dependency graph (not served): it works on the repository.
package v4;

public final class Interactor {
    private final Repository repository;

    public Interactor(Repository repository) {
        this.repository = repository;
    }
}
