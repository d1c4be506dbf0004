// Stand-in for a resolved entry of the layout engine shipped inside the ads SDK (not served).
package resolve;

public interface ResolvedEntry {
}
