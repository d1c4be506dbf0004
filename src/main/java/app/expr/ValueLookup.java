/*
 * Resolves a variable name to its value for expression evaluation.
 */
package app.expr;

public interface ValueLookup {
  Object get(String variableName);
}
