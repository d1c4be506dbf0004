// Stand-in for the expression type of the layout engine shipped inside the ads SDK (not served).
package app.expr;

public interface Expression {
}
