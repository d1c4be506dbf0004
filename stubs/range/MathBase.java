// Stand-in for the range helpers' base class in Kotlin's standard library (its facade base is package-private there), handing on to kotlin.ranges.
package range;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public abstract class MathBase {
    public static float minFloat(float a, float b) {
        return Math.min(a, b);
    }

    public static int minInt(int a, int b) {
        return Math.min(a, b);
    }

    public static long minLong(long a, long b) {
        return Math.min(a, b);
    }

    public static float maxFloat(float a, float b) {
        return Math.max(a, b);
    }

    public static int maxInt(int a, int b) {
        return Math.max(a, b);
    }

    public static long maxLong(long a, long b) {
        return Math.max(a, b);
    }

    public static float clampFloat(float value, float minValue, float maxValue) {
        return RangesKt.coerceIn(value, minValue, maxValue);
    }

    public static int clampInt(int value, int minValue, int maxValue) {
        return RangesKt.coerceIn(value, minValue, maxValue);
    }

    /**
     * From a to b in steps of one, downwards when b is below a.
     */
    public static IntProgression rangeOf(int a, int b) {
        return IntProgression.Companion.fromClosedRange(a, b, a <= b ? 1 : -1);
    }

    public static IntProgression withStep(IntProgression progression, int step) {
        return RangesKt.step(progression, step);
    }

    public static IntRange rangeClosed(int a, int b) {
        return new IntRange(a, b);
    }
}
