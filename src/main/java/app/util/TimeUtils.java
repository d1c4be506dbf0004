/*
 * Converts milliseconds to whole seconds, truncating (1999 becomes 1), but keeps -1 as -1.
 */
package app.util;

public abstract class TimeUtils {

    public static int millisToSeconds(int millis) {
        return millis == -1 ? -1 : millis / 1000;
    }
}
