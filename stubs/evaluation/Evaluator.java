// Stand-in for the expression evaluator of the layout engine shipped inside the ads SDK (not served).
package evaluation;

public interface Evaluator {
}
