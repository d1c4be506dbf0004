// Stand-in for the property key of the layout engine shipped inside the ads SDK (not served).
package query;

public interface PropertyKey {
}
