/*
 * Static helpers that read colors, dimensions, drawables and text appearances from styled
 * attribute arrays. When the attribute holds a resource id they prefer AppCompat resource loading,
 * and otherwise they fall back to the array's own getter. Two more helpers test the configured
 * font scale against fixed thresholds.
 */
package theme.resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.widget.TintTypedArray;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.resources.TextAppearance;

public abstract class TintResources {

    /**
     * The id is loaded through AppCompatResources. If the attribute is unset, the id is 0, or that
     * lookup gives null, the TypedArray's own getColorStateList decides, and it may return null.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resId = typedArray.getResourceId(index, 0);
            if (resId != 0) {
                ColorStateList csl = AppCompatResources.getColorStateList(context, resId);
                if (csl != null) {
                    return csl;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    /**
     * Same lookup as the TypedArray overload, but for AppCompat's TintTypedArray wrapper.
     */
    public static ColorStateList getColorStateList(Context context, TintTypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resId = typedArray.getResourceId(index, 0);
            if (resId != 0) {
                ColorStateList csl = AppCompatResources.getColorStateList(context, resId);
                if (csl != null) {
                    return csl;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    public static int getDimensionPixelSize(Context context, TypedArray typedArray, int index, int defaultSize) {
        TypedValue typedValue = new TypedValue();
        // Plain dimensions, and indexes with no value, go straight to the array with defaultSize
        // as fallback; only a theme attribute reference takes the longer path.
        if (!typedArray.getValue(index, typedValue) || typedValue.type != TypedValue.TYPE_ATTRIBUTE) {
            return typedArray.getDimensionPixelSize(index, defaultSize);
        }
        // The value is a theme attribute: resolve it against the current theme
        int attr = typedValue.data;
        // data holds the referenced attribute id, which is read as index 0 of a one-entry styled
        // array.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(new int [] { attr });
        int value = attributes.getDimensionPixelSize(0, defaultSize);
        // The temporary array is recycled after reading so its storage goes back to the pool.
        attributes.recycle();
        return value;
    }

    /**
     * Drawable counterpart of getColorStateList: AppCompat loading for a resource id, else the
     * array's own getDrawable.
     */
    public static Drawable getDrawable(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int drawableId = typedArray.getResourceId(index, 0);
            if (drawableId != 0) {
                Drawable drawable = AppCompatResources.getDrawable(context, drawableId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return typedArray.getDrawable(index);
    }

    /**
     * Returns index when the array has a value there and defaultIndex otherwise, so callers can
     * fall back to another attribute.
     */
    static int indexOrDefault(TypedArray typedArray, int index, int defaultIndex) {
        if (typedArray.hasValue(index)) {
            return index;
        } else {
            return defaultIndex;
        }
    }

    public static TextAppearance getAppearance(Context context, TypedArray typedArray, int index) {
        int att;
        // Gives null when the attribute is unset or is not a resource id; the id is assigned
        // inside the condition.
        if (typedArray.hasValue(index) && (att = typedArray.getResourceId(index, 0)) != 0) {
            return new TextAppearance(context, att);
        }
        return null;
    }

    /**
     * For example, a fontScale of 1.5 counts as large but not extra large, and 2.0 counts as both.
     */
    public static boolean isLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >=1.3f;
    }

    public static boolean isExtraLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >=2f;
    }

}
