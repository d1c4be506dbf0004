// Stand-in for the action binder of the layout engine shipped inside the ads SDK (not served).
package app.binding;

public interface ActionBinder {
}
