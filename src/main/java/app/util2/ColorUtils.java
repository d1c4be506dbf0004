package app.util2;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

public abstract class ColorUtils {
    /**
     * CSS form "#rrggbb"; the alpha is dropped.
     */
    public static String toHex(@ColorInt int color) {
        return String.format("#%06x", color & 0xFFFFFF);
    }

    public static int getPrimaryTextColor(Context context) {
        return getThemeAttrColor(context, android.R.attr.textColorPrimary, Color.BLACK);
    }

    public static int getBackgroundColor(Context context) {
        return getThemeAttrColor(context, android.R.attr.colorBackground, Color.WHITE);
    }

    private static int getThemeAttrColor(Context context, int attr, int fallback) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return fallback;
        }
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }

    /**
     * Perceived brightness 0..255.
     */
    public static int getBrightness(@ColorInt int color) {
        return (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
    }

    /**
     * Adds delta to each RGB channel (negative darkens), clamped to 0..255; the alpha stays.
     */
    public static int adjustBrightness(@ColorInt int color, int delta) {
        return Color.argb(Color.alpha(color),
                clamp(Color.red(color) + delta), clamp(Color.green(color) + delta), clamp(Color.blue(color) + delta));
    }

    private static int clamp(int channel) {
        return Math.max(0, Math.min(255, channel));
    }

    /**
     * Alpha 0..255.
     */
    public static int withAlpha(@ColorInt int color, int alpha) {
        return (color & 0xFFFFFF) | (clamp(alpha) << 24);
    }

    public static int withAlphaPercent(@ColorInt int color, int percent) {
        return withAlpha(color, percent * 255 / 100);
    }

    /**
     * The colour as it is when it reads on the widget background (ids 0 and 1 dark, others light),
     * otherwise white on dark and black on light.
     */
    public static int pickReadableColor(@ColorInt int color, int backgroundId) {
        boolean darkBackground = backgroundId <= 1;
        boolean lightColor = getBrightness(color) > 127;
        if (darkBackground == lightColor) {
            return color;
        }
        return darkBackground ? Color.WHITE : Color.BLACK;
    }
}
