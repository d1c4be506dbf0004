/*
 * Constant table mapping a stored background id to a drawable resource; the private constructor
 * keeps it from being instantiated.
 */
package palette;

import ru.ixmevia.birthdays.R;

/**
 * The widget backgrounds, indexed by the background id that the widget settings store (the same
 * order as the widgets' own background switch).
 */
public final class ColorPalette {
    /**
     * Valid ids are 0 to 3; any other id would index past the array.
     */
    public static final int[] BACKGROUNDS = {
            R.drawable.bg_dark_widget,
            R.drawable.bg_dark_widget_nostroke,
            R.drawable.bg_light_widget,
            R.drawable.bg_light_widget_nostroke,
    };

    private ColorPalette() {
    }
}
