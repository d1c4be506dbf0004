// Stand-in for the byte-array list view of Kotlin's standard library (its facade base is package-private there), handing on to kotlin.collections.ArraysKt.
package app.arrays;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class ByteArrayView {
    public static List wrap(byte[] values) {
        return ArraysKt.asList(values);
    }
}
