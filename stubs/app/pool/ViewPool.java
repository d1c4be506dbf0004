// Stand-in for the view pool of the layout engine shipped inside the ads SDK (not served).
package app.pool;

public interface ViewPool {
}
