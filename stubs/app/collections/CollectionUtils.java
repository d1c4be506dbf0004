// Stand-in for joinToString of Kotlin's standard library (its facade base is package-private there), called with its defaults mask and handed on to
// kotlin.collections.CollectionsKt.
package app.collections;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CollectionUtils {
    /**
     * Each set bit of defaults takes that parameter's default instead of the value given: 1 the
     * separator, 2 the prefix, 4 the postfix, 8 the limit, 16 the truncation text, 32 the transform.
     */
    public static String joinToString(Object items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            int limit, CharSequence truncated, Object transform, int defaults, Object marker) {
        if ((defaults & 1) != 0) separator = ", ";
        if ((defaults & 2) != 0) prefix = "";
        if ((defaults & 4) != 0) postfix = "";
        if ((defaults & 8) != 0) limit = -1;
        if ((defaults & 16) != 0) truncated = "...";
        if ((defaults & 32) != 0) transform = null;
        return CollectionsKt.joinToString((Iterable) items, separator, prefix, postfix, limit, truncated, (Function1) transform);
    }
}
