// Stand-in for the short-array list view of Kotlin's standard library (its facade base is package-private there), handing on to kotlin.collections.ArraysKt.
package app.arrays;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class ShortArrayView {
    public static List wrap(short[] values) {
        return ArraysKt.asList(values);
    }
}
