// Stand-in for the variable controller of the layout engine shipped inside the ads SDK (not served).
package variables;

public interface VariableController {
}
