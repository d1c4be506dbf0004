// Stand-in for the shadow model of the layout engine shipped inside the ads SDK (not served).
package app.model;

public interface Shadow {
}
