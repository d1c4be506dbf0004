// Stand-in for a property value of the layout engine shipped inside the ads SDK (not served).
package query;

public interface PropertyValue {
}
