// Stand-in for a response type of the layout engine shipped inside the ads SDK (not served).
package spec;

public interface ResponseSpec {
}
