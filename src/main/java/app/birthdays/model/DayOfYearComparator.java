/*
 * Orders birthdays by comparing their zero-padded day codes as strings; if an element is null, the
 * caught NullPointerException makes the pair compare as equal.
 */
package app.birthdays.model;

import java.util.Comparator;

class DayOfYearComparator implements Comparator {
    public int compareByDay(final Birthday birthday, final Birthday birthday2) {
        try {
            return birthday.getDayCode().compareTo(birthday2.getDayCode());
        } catch (NullPointerException ex) {
            return 0;
        }
    }

    @Override
    public int compare(final Object o, final Object o2) {
        return compareByDay((Birthday) o, (Birthday) o2);
    }
}
