// Stand-in for the element state model of the layout engine shipped inside the ads SDK (not served).
package app.model;

public interface ElementState {
}
