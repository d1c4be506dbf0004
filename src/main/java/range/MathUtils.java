/*
 * Static facade that forwards every min, max, clamp and integer-range helper to MathBase with the
 * same arguments. Being abstract, it cannot be instantiated, so callers use it only through its
 * static methods. The range helpers return Kotlin IntProgression and IntRange values.
 */
package range;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public abstract class MathUtils extends MathBase {

    public static float minFloat(float a, float b) {
        return MathBase.minFloat(a, b);
    }

    public static int minInt(int a, int b) {
        return MathBase.minInt(a, b);
    }

    public static long minLong(long a, long b) {
        return MathBase.minLong(a, b);
    }

    public static float maxFloat(float a, float b) {
        return MathBase.maxFloat(a, b);
    }

    public static int maxInt(int a, int b) {
        return MathBase.maxInt(a, b);
    }

    public static long maxLong(long a, long b) {
        return MathBase.maxLong(a, b);
    }

    /**
     * Argument order is value, then lower bound, then upper bound, passed to MathBase in that
     * order.
     */
    public static float clampFloat(float value, float minValue, float maxValue) {
        return MathBase.clampFloat(value, minValue, maxValue);
    }

    public static int clampInt(int value, int minValue, int maxValue) {
        return MathBase.clampInt(value, minValue, maxValue);
    }

    /**
     * Returns the general IntProgression type, while rangeClosed below returns IntRange.
     */
    public static IntProgression rangeOf(int a, int b) {
        return MathBase.rangeOf(a, b);
    }

    /**
     * Takes an existing progression plus a step and returns the progression MathBase builds from
     * them.
     */
    public static IntProgression withStep(IntProgression l, int step) {
        return MathBase.withStep(l, step);
    }

    public static IntRange rangeClosed(int a, int b) {
        return MathBase.rangeClosed(a, b);
    }

}
