// Stand-in for the view creator of the layout engine shipped inside the ads SDK (not served).
package app.core;

public interface ViewCreator {
}
