/*
 * Turns primitive arrays into text. Each method wraps the array in its matching ArrayView and
 * joins the items with CollectionUtils.joinToString, passing ", " together with "[" and "]". A
 * null array gives "null".
 */
package format;

import app.arrays.ByteArrayView;
import app.arrays.IntArrayView;
import app.arrays.LongArrayView;
import app.arrays.ShortArrayView;

import app.collections.CollectionUtils;

abstract class ArrayFormatBase extends ArrayFormatSupport {
    public static String bytesToString(byte[] bytes) {
        // The "null" fallback covers both a null array and a null result from joinToString, so
        // this method never returns null. The int, short and long versions follow the same
        // pattern.
        if (bytes != null) {
            String str = CollectionUtils.joinToString(ByteArrayView.wrap(bytes), ", ", "[", "]", 0, null, null, 56, null);
            if (str != null) {
                return str;
            }
        }
        return "null";
    }

    public static String intsToString(int[] ints) {
        if (ints != null) {
            String str = CollectionUtils.joinToString(IntArrayView.wrap(ints), ", ", "[", "]", 0, null, null, 56, null);
            if (str != null) {
                return str;
            }
        }
        return "null";
    }

    public static String shortsToString(short[] shorts) {
        if (shorts != null) {
            String str = CollectionUtils.joinToString(ShortArrayView.wrap(shorts), ", ", "[", "]", 0, null, null, 56, null);
            if (str != null) {
                return str;
            }
        }
        return "null";
    }

    public static String longsToString(long[] longs) {
        if (longs != null) {
            String str = CollectionUtils.joinToString(LongArrayView.wrap(longs), ", ", "[", "]", 0, null, null, 56, null);
            if (str != null) {
                return str;
            }
        }
        return "null";
    }
}
