/*
 * Builds an Expression from a name and its already-built argument expressions.
 */
package app.expr;

import java.util.List;

public interface ExpressionFactory {
  Expression create(String name, List<Expression> args);
}
