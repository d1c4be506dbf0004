/*
 * Kotlin Function type that maps three Object arguments to an Object.
 */
package app.function;

import kotlin.Function;

public interface TriFunction extends Function {
    Object apply(Object a, Object b, Object c);
}
