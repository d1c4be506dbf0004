/*
 * Public entry points that turn byte, int, short and long arrays into text. Each method passes its
 * array unchanged to the package-private ArrayFormatBase.
 */
package format;

public abstract class ArrayFormat extends ArrayFormatBase {
    public static String bytesToString(byte[] bytes) {
        return ArrayFormatBase.bytesToString(bytes);
    }

    public static String intsToString(int[] values) {
        return ArrayFormatBase.intsToString(values);
    }

    public static String shortsToString(short[] values) {
        return ArrayFormatBase.shortsToString(values);
    }

    public static String longsToString(long[] values) {
        return ArrayFormatBase.longsToString(values);
    }
}
