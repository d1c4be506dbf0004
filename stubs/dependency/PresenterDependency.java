// Stand-in for a presenter dependency of the layout engine shipped inside the ads SDK (not served).
package dependency;

public interface PresenterDependency {
}
