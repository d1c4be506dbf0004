/*
 * Static helpers that join strings, look for an int in an array and test a byte array for null or
 * empty.
 */
package app.util2;

import android.text.TextUtils;

public abstract class ArrayUtils {
    public static String join(String[] parts, String delimiter) {
        return TextUtils.join(delimiter, parts);
    }

    /**
     * A linear scan; a null array throws NullPointerException.
     */
    public static boolean contains(int[] array, int value) {
        for (int item : array) {
            if (item == value) {
                return true;
            }
        }
        return false;
    }

    public static boolean isNullOrEmpty(byte[] array) {
        return array == null || array.length == 0;
    }
}
