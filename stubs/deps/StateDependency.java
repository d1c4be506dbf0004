// Stand-in for a state dependency of the layout engine shipped inside the ads SDK (not served).
package deps;

public interface StateDependency {
}
