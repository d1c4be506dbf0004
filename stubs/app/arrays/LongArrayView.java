// Stand-in for the long-array list view of Kotlin's standard library (its facade base is package-private there), handing on to kotlin.collections.ArraysKt.
package app.arrays;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class LongArrayView {
    public static List wrap(long[] values) {
        return ArraysKt.asList(values);
    }
}
