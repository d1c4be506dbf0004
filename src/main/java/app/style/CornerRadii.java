/*
 * Converts the corner radius stored under a property key in a style into pixels. It returns that
 * value as a uniform radius array for a rounded shape.
 */
package app.style;

import android.util.DisplayMetrics;

import app.model.StyleDeclaration;
import query.PropertyKey;
import units.DimensionUtils;

public abstract class CornerRadii {

    public static float[] resolve(StyleDeclaration style, DisplayMetrics metrics, PropertyKey key) {
        return computeRadii(style, metrics, key);
    }

    private static float[] computeRadii(StyleDeclaration style, DisplayMetrics metrics, PropertyKey key) {
        // A style whose radius map is null passes null on to DimensionUtils.toPixels. The same
        // happens when the key has no entry, since get then returns null.
        float valuePx = DimensionUtils.toPixels(
                style.radius == null ? null : style.radius.get(key),
                metrics);
        // The same x/y radius for each of the four corners
        return new float[]{
                valuePx, valuePx,
                valuePx, valuePx,
                valuePx, valuePx,
                valuePx, valuePx
        };
    }
}
