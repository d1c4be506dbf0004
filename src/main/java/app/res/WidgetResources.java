/*
 * Exposes the widget's image_day_start view id as a constant.
 */
package app.res;

import ru.ixmevia.birthdays.R;

public abstract class WidgetResources {

    public static final int resourceId = R.id.image_day_start;
}
