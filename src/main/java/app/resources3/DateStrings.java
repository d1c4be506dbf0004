/*
 * Gives readable names to the array resource ids; genitive and nominative month forms are separate
 * arrays.
 */
package app.resources3;

import ru.ixmevia.birthdays.R;

/**
 * Month and weekday name arrays; weekdays are indexed 1 (Monday) to 7.
 */
public abstract class DateStrings {
    public static final int monthsGenitive = R.array.monthr;
    public static final int monthsNominative = R.array.month;
    public static final int weekdaysFull = R.array.dowfull;
    public static final int weekdaysShort = R.array.dow;
}
