/*
 * Shared animation helpers: ready-made interpolator instances plus linear interpolation of floats
 * and ints between two ends.
 */
package app.animation;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public abstract class AnimationUtils2 {

    public static final TimeInterpolator linearInterpolator = new LinearInterpolator();
    public static final TimeInterpolator fastOutSlowInInterpolator = new FastOutSlowInInterpolator();
    public static final TimeInterpolator fastOutLinearInInterpolator = new FastOutLinearInInterpolator();
    public static final TimeInterpolator linearOutSlowInInterpolator = new LinearOutSlowInInterpolator();
    public static final TimeInterpolator decelerateInterpolator = new DecelerateInterpolator();

    /**
     * Returns start + fraction * (end - start) without clamping the fraction, so lerp(0, 10, 1.5)
     * gives 15.
     */
    public static float lerp(float paramFloat1, float paramFloat2, float paramFloat3) {
        return (paramFloat1 + paramFloat3 * (paramFloat2 - paramFloat1));
    }

    /**
     * Maps paramFloat5 from the range paramFloat3..paramFloat4 onto paramFloat1..paramFloat2 and
     * holds the ends outside it: (0, 100, 10, 20, 15) gives 50, and 25 gives 100. Equal bounds are
     * caught by the two checks before the division.
     */
    public static float lerpClamped(float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4, float paramFloat5) {
        if (paramFloat5 <= paramFloat3) {
            return paramFloat1;
        }
        if (paramFloat5 >= paramFloat4) {
            return paramFloat2;
        }
        paramFloat3 = lerp(paramFloat1, paramFloat2, ((paramFloat5 - paramFloat3) / (paramFloat4 - paramFloat3)));
        return paramFloat3;
    }

    /**
     * Rounds only the offset: lerpInt(10, 13, 0.5) is 10 + round(1.5) = 12.
     */
    public static int lerpInt(int paramInt1, int paramInt2, float paramFloat) {
        return (paramInt1 + (Math.round(paramFloat * (paramInt2 - paramInt1))));
    }
}
