// Stand-in for the comparison helpers of Kotlin's standard library (its facade base is package-private there), handing on to kotlin.comparisons.ComparisonsKt.
package app.comparators;

import java.util.Comparator;

import app.function.ValueSelector;
import kotlin.comparisons.ComparisonsKt;

public abstract class ComparisonSupport {
    /**
     * Compares by each selector's value in turn; the first that differs decides.
     */
    public static Comparator comparatorOf(ValueSelector... selectors) {
        return (a, b) -> {
            for (ValueSelector selector : selectors) {
                int diff = compareValues(selector.select(a), selector.select(b));
                if (diff != 0) {
                    return diff;
                }
            }
            return 0;
        };
    }

    public static int compareValues(Comparable first, Comparable second) {
        return ComparisonsKt.compareValues(first, second);
    }

    public static Comparator naturalComparator() {
        return ComparisonsKt.naturalOrder();
    }
}
