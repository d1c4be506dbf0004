// Stand-in for the selector function type of Kotlin's standard library (its facade base is package-private there): the value an item is compared by.
package app.function;

public interface ValueSelector {
    Comparable select(Object item);
}
