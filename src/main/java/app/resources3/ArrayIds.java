/*
 * Exposes the month names array resource id as a constant.
 */
package app.resources3;

import ru.ixmevia.birthdays.R;

public abstract class ArrayIds {
    public static final int monthNames = R.array.monthNames;
}
