// Stand-in for a request type of the layout engine shipped inside the ads SDK (not served).
package spec;

public interface RequestSpec {
}
