package app.util2;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

/**
 * Утилиты для работы с ресурсами приложения.
 */
public abstract class ResourceUtils {

    /**
     * The result is truncated toward zero after scaling by display density. For example, 10 dp at
     * density 1.5 gives 15 px, and 3 dp at 1.5 gives 4 (4.5 truncated).
     */
    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Возвращает цвет из ресурсов
     *
     * @param context - Context
     * @param id      - идентификатор цвета в файле colors.xml
     * @return - цвет
     */
    @ColorInt
    public static int getColor3(Context context, @ColorRes int id) {
        int color;
        // The primary text color is the fallback when id is 0 or negative, or when the resource is
        // not found.
        color = ColorUtils.getPrimaryTextColor(context);
        if (id > 0) {
            try {
                // From M on, the theme-aware overload is used so theme-dependent color resources
                // resolve. Older versions only have the themeless call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    color = context.getResources().getColor(id, context.getTheme());
                } else {
                    color = context.getResources().getColor(id);
                }
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
        return color;
    }

    /**
     * Возвращает цвет по его имени в ресурсах
     *
     * @param context    - Context
     * @param nameColour - имя цвета в ресурсах
     * @return - цвет
     */
    public static int getColorByName(@NonNull Context context, @NonNull String nameColour) {
        // An unknown or empty name resolves to id 0, so the result falls back to the primary text
        // color.
        return getColor3(context, getResourceId(context, nameColour, "color"));
    }

    /**
     * Возвращает цвет по идентификатору из аттрибутов темы
     */
    public static int getThemeColor(Context context, @StyleRes int stylerRes, int color) {
        // Opaque black is returned when the attribute is absent or the lookup throws.
        int colorValue = 0xFF000000;
        try {
            TypedArray typedArray = context.obtainStyledAttributes(stylerRes, new int[]{color});
            colorValue = typedArray.getColor(0, colorValue);
            typedArray.recycle();
        } catch (RuntimeException ignored) {
        }
        return colorValue;
    }

    // Возвращает идентификатор ресурса по его имени
    private static int getResourceId(Context context, String name, String type) {
        int id = 0;
        // A null or empty name returns 0, which is also what getIdentifier returns for an unknown
        // name.
        if (TextUtils.isEmpty(name)) {
            return id;
        }
        try {
            Resources resources = context.getResources();
            id = resources.getIdentifier(name, type, context.getPackageName());
        } catch (NullPointerException ignored) {

        }
        return id;
    }

    /**
     * Возвращает идентификатор изображения из ресурса по его имени
     */
    public static int getDrawableId(Context context, String name) {
        return getResourceId(context, name, "drawable");
    }

    /**
     * Возвращает идентификатор строки из ресурса по его имени
     */
    public static int getStringId(Context context, String name) {
        return getResourceId(context, name, "string");
    }

    /**
     * Проверяет, что идентификатор указывает на существующий ресурс
     */
    public static boolean hasValue(Context context, int resId) {
        TypedValue value = new TypedValue();
        try {
            // Lets callers tell resource ids from raw color ints: a value that is not a valid
            // resource id throws here and yields false.
            context.getResources().getValue(resId, value, true);
        } catch (Resources.NotFoundException e) {
            return false;
        }
        return true;
    }

}
