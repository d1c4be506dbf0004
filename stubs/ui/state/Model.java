// Stand-in for the state model of the layout engine shipped inside the ads SDK (not served).
package ui.state;

public final class Model {
}
