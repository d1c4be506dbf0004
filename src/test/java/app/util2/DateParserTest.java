/*
 * Checks that day.month.year, day-month-year and year-month-day strings all give the same three
 * parts in year, month, day order. Leading zeros are kept as two-digit text.
 */
package app.util2;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DateParserTest {

    @Test
    public void dayMonthYearWithDotsOrDashesComesBackAsYearMonthDay() {
        String[] expected = {"1990", "05", "12"};
        // The flag is false in all three calls, so only the input format varies.
        assertArrayEquals(expected, DateParser.parseDateParts(RuntimeEnvironment.getApplication(), "12.05.1990", false));
        assertArrayEquals(expected, DateParser.parseDateParts(RuntimeEnvironment.getApplication(), "12-05-1990", false));
        assertArrayEquals(expected, DateParser.parseDateParts(RuntimeEnvironment.getApplication(), "1990-05-12", false));
    }
}
