/*
 * Static entry points that hand each comparison helper to ComparisonSupport: chaining value
 * selectors into one comparator, comparing two values, and giving natural ordering.
 */
package app.comparators;

import java.util.Comparator;

import app.function.ValueSelector;

public abstract class Comparators extends DatabaseProvider {

    public static Comparator chain(ValueSelector... comparators) {
        return ComparisonSupport.comparatorOf(comparators);
    }

    public static int compare(Comparable first, Comparable second) {
        return ComparisonSupport.compareValues(first, second);
    }

    public static Comparator naturalOrder() {
        return ComparisonSupport.naturalComparator();
    }

}
