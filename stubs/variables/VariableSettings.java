// Stand-in for the variable settings of the layout engine shipped inside the ads SDK (not served).
package variables;

public interface VariableSettings {
}
