// Stand-in for the dimension helpers of the layout engine shipped inside the ads SDK (not served): a number of dp in pixels, nothing as 0.
package units;

import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class DimensionUtils {
    public static float toPixels(Object dp, DisplayMetrics metrics) {
        return dp instanceof Number ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ((Number) dp).floatValue(), metrics) : 0f;
    }
}
