/*
 * Date and time helpers that work on plain int arrays laid out as year, month (1-12), day, hour,
 * minute, second, millisecond, and on dates packed into one integer as year*10000 + month*100 +
 * day. Every "now" value comes from getCalendar, so it uses the default time zone and locale of
 * Calendar.getInstance. Arrays become Calendar objects with the month shifted to zero-based and
 * are read back with it shifted to one-based again. The text helpers look up localized unit words,
 * weekday names and month names in string resources. The unit word follows a 1 / 2-4 / 5-20 rule
 * on the number's last digits.
 */
package app.util2;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import app.resources3.DateStrings;

import java.util.Calendar;
import java.util.Locale;

public abstract class DateUtils {
    /**
     * Example: {y, mo, d, 9, 7} with HM gives "09:07". With HMS it gives "09:07:00", because a
     * five-element array has no seconds, so position 2 is set to 0.
     */
    public static String formatTime(int[] time, TimeFormat format) {
        // A longer array is taken as a full date-time, so positions 3-5 (hour, minute, second) are
        // copied over positions 0-2 of the caller's array before formatting. Positions the array
        // lacks give 0.
        if (time.length > 3) {
            time[0] = time[3];
            time[1] = time.length > 4 ? time[4] : 0;
            time[2] = time.length > 5 ? time[5] : 0;
        }

        switch (format) {
            case HMS:
                // A three-element array {h, m, s} under HMS still prints ":00" for seconds, and
                // that 0 is also written back into the caller's array.
                if (time.length <= 3) {
                    time[2] = 0;
                }

                return String.format("%s:%s:%s", twoDigits(time[0]), twoDigits(time[1]), twoDigits(time[2]));

            case HM:
                return String.format("%s:%s", twoDigits(time[0]), twoDigits(time[1]));
        }

        return null;
    }

    public static String twoDigits(int number) {
        // Pads to at least two digits in the default locale, so 7 gives "07" and 123 stays "123".
        // Digits follow that locale's zero digit.
        return String.format(Locale.getDefault(), "%02d", number);
    }

    public static String formatWithUnit(Context context, int number, DateUtils.PeriodUnit periodUnit) {
        // Puts the number before its matching unit word, for example 3 years gives "3 " followed
        // by the 2-4 form of the year word.
        return String.format("%s %s", number, getUnitName(context, number, periodUnit));
    }

    public static String getUnitName(Context context, int number, DateUtils.PeriodUnit periodUnit) {
        return DateUtils.getUnitWord(context, number, periodUnit, false);
    }

    /**
     * Builds three resource names, "Suffix<Unit>Chislo_1", "..._2_4" and "..._5_20", with "_short"
     * appended when isShort is set, and resolves them by name through ResourceUtils.getStringId.
     * NONE falls to the default branch, so its names carry no unit part.
     */
    public static String getUnitWord(Context context, int number, DateUtils.PeriodUnit periodUnit, boolean isShort) {
        String unitWord;
        switch (periodUnit) {
            case YEAR:
                unitWord = "Year";
                break;

            case MONTH:
                unitWord = "Month";
                break;

            case DAY:
                unitWord = "Day";
                break;

            case HOUR:
                unitWord = "Hour";
                break;

            case MINUTE:
                unitWord = "Minute";
                break;

            case WEEK:
                unitWord = "Week";
                break;

            default:
                unitWord = "";
                break;
        }

        String shortPostfix = isShort ? "_short" : "";

        int one = ResourceUtils.getStringId(context, String.format("Suffix%sChislo_1%s", unitWord, shortPostfix));
        int two = ResourceUtils.getStringId(context, String.format("Suffix%sChislo_2_4%s", unitWord, shortPostfix));
        int three = ResourceUtils.getStringId(context, String.format("Suffix%sChislo_5_20%s", unitWord, shortPostfix));

        String result = "";
        // The result stays empty only when the three looked-up ids add up to zero.
        if (one + two + three == 0)
            return result;

        Resources res = context.getResources();
        // Worked cases: 12 gives n=12, inside 5-20, so the third form. 21 gives 21 and then 1, so
        // the first form. 23 gives 3, so the second form. 100 gives 0, so the third form. Only the
        // last two digits matter, so 112 behaves like 12.
        int n = number % 100;

        if (AppUtils.isInRange(n, 5, 20) || n == 0) {
            result = res.getString(three);
        } else {
            n = n % 10;

            if (n == 1) {
                result = res.getString(one);
            } else if (AppUtils.isInRange(n, 2, 4)) {
                result = res.getString(two);
            } else {
                result = res.getString(three);
            }
        }

        return result;
    }

    public static Calendar getCalendar() {
        return Calendar.getInstance();
    }

    /**
     * getNowFields holds the month one-based at index 1, which is the range seasonOfMonth expects.
     */
    public static int currentSeason() {
        int month = getNowFields()[1];
        return seasonOfMonth(month);
    }

    /**
     * Returns 1-4. A month matched by none of the three ranges, including 1, 2, 12 and any
     * out-of-range value, falls through to 1.
     */
    public static int seasonOfMonth(int month) {
        if (AppUtils.isInRange(month, 3, 5)) {
            return 2; // Весна
        } else if (AppUtils.isInRange(month, 6, 8)) {
            return 3; // Лето
        } else if (AppUtils.isInRange(month, 9, 11)) {
            return 4; // Осень
        } else {
            return 1; // Зима
        }
    }

    /**
     * Holds five fields with no seconds, which is the shape millisBetween and diffDateTime read.
     */
    public static int[] getNowFields() {
        Calendar calendar = getCalendar();

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        return new int[] { year, month, day, hour, minute };
    }

    /**
     * Holds seven fields, the same layout addUnits returns.
     */
    public static int[] getNowMillisFields() {
        Calendar calendar = getCalendar();

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int seconds = calendar.get(Calendar.SECOND);
        int millis = calendar.get(Calendar.MILLISECOND);

        return new int[] { year, month, day, hour, minute, seconds, millis };
    }

    /**
     * @return "ГГГГ-ММ-ДД_ЧЧ-мм-сс.мс"**/
    public static String getFileTimestamp() {
        int[] t = getNowMillisFields();
        // Milliseconds are not padded, so the fraction has no fixed width: 5 ms prints as ".5" and
        // 123 ms as ".123". The year is also printed as is.
        return String.format("%s-%s-%s_%s-%s-%s.%s", t[0], twoDigits(t[1]), twoDigits(t[2]), twoDigits(t[3]), twoDigits(t[4]), twoDigits(t[5]), t[6]);
    }

    /** Дата целым числом.
     * @return {@code год} {@code месяц} {@code день} в {@code int}.**/
    public static int getTodayNumber() {
        Calendar calendar = getCalendar();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Packs the date so that ordering the integers orders the dates, for example month 3 and
        // day 5 give year*10000 + 305.
        return year * 10000 + month * 100 + day;
    }

    /**
     * Accepts 3 to 7 fields. Arrays of 3, 4 or 5 are padded with zero time fields up to six, and
     * arrays of 6 or 7 are used unchanged, with index 6 read as milliseconds. Always returns seven
     * fields.
     */
    public static int[] addUnits(CalendarUnit field, int[] datetime, int amount) {
        // дополняем дату до 6 полей
        int[] dt = datetime;
        switch (datetime.length) {
            case 3:
                dt = new int[] {datetime[0], datetime[1], datetime[2], 0, 0, 0};
                break;

            case 4:
                dt = new int[] {datetime[0], datetime[1], datetime[2], datetime[3], 0, 0};
                break;

            case 5:
                dt = new int[] {datetime[0], datetime[1], datetime[2], datetime[3], datetime[4], 0};
                break;
        }

        Calendar calendar = getCalendar();
        // The default lenient Calendar normalizes field values and sums. Calendar.add on MONTH
        // keeps the day within the target month, so day 31 of month 1 plus one month gives the
        // last day of month 2.
        calendar.set(dt[0], dt[1] - 1, dt[2], dt[3], dt[4], dt[5]);
        // Calendar.getInstance carries the current millisecond, so it is set explicitly here.
        // Otherwise that value would leak into the result.
        calendar.set(Calendar.MILLISECOND, dt.length > 6 ? dt[6] : 0);

        switch (field) {
            case YEAR:
                calendar.add(Calendar.YEAR, amount);
                break;

            case MONTH:
                calendar.add(Calendar.MONTH, amount);
                break;

            case DAY_OF_MONTH:
                calendar.add(Calendar.DAY_OF_MONTH, amount);
                break;

            case HOUR_OF_DAY:
                calendar.add(Calendar.HOUR_OF_DAY, amount);
                break;

            case MINUTE:
                calendar.add(Calendar.MINUTE, amount);
                break;

            case WEEK_OF_YEAR:
                calendar.add(Calendar.WEEK_OF_YEAR, amount);
                break;

            case SECOND:
                calendar.add(Calendar.SECOND, amount);
                break;

            case MILLISECOND:
                calendar.add(Calendar.MILLISECOND, amount);
                break;
        }

        return new int[] {calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)+1, calendar.get(Calendar.DAY_OF_MONTH),
        calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND), calendar.get(Calendar.MILLISECOND)};
    }

    public static int[] splitDateInt(int date) {
        // Year, month and day come from getDatePart, so zero parts become today's values. Two zero
        // time fields follow, giving the five-field shape.
        return new int[] {getDatePart(date, DateUtils.PeriodUnit.YEAR), getDatePart(date, DateUtils.PeriodUnit.MONTH), getDatePart(date, DateUtils.PeriodUnit.DAY), 0, 0};
    }

    //день, месяц и год в целых числах
    public static int daysBetween(int dateFrom, int dateTo) {
        // Both arguments are packed year*10000 + month*100 + day values. A zero argument is not
        // split into today's parts and is used as year 0, month 0, day 0 instead.
        Calendar dateFromCal = getCalendar(), dateToCal = getCalendar();
        int[] splitedDateTo, splitedDateFrom;

        if (dateFrom == 0)
            splitedDateFrom = new int[] {0, 0, 0};
        else
            splitedDateFrom = DateUtils.splitDateInt(dateFrom);

        if (dateTo == 0)
            splitedDateTo = new int[] {0, 0, 0};
        else
            splitedDateTo = DateUtils.splitDateInt(dateTo);

        dateFromCal.set(splitedDateFrom[0], splitedDateFrom[1]-1, splitedDateFrom[2], 0, 0, 0);
        dateToCal.set(splitedDateTo[0], splitedDateTo[1]-1, splitedDateTo[2], 0, 0, 0);

        long from = dateFromCal.getTimeInMillis();
        long to = dateToCal.getTimeInMillis();
        // Milliseconds to days. The result is rounded to whole days, so a dateTo before dateFrom
        // gives a negative count.
        float diff = (to - from) / 3600000f / 24f; // 1 hour

        // Rounding also absorbs daylight-saving shifts. A span of one calendar day that lasts 23
        // hours gives 0.958, which rounds to 1.
        return Math.round(diff);
    }

    /**
     * datetime1 - ранняя дата включая время, datetime2 - поздняя дата включая время.<br><br>
     * @param datetime1 {@code 0=год} {@code 1=месяц} {@code 2=день} {@code 3=час} * {@code 4=минута}.<br><br>
     * @param datetime2 {@code 0=год} {@code 1=месяц} {@code 2=день} {@code 3=час} * {@code 4=минута}.<br><br>
     * @return {@code 0=годы} {@code 1=месяцы} {@code 2=дни} {@code 3=часы} {@code 4=минуты} {@code 5=недели}.**/
    public static int[] diffDateTime(int[] datetime1, int[] datetime2) {
        // Copies the first five fields of each argument, so both arguments need at least five
        // elements. The carry steps below then change only the local copies, not the caller's
        // arrays.
        int[] result = {0, 0, 0, 0, 0, 0}, dt1 = {0, 0, 0, 0, 0}, dt2 = {0, 0, 0, 0, 0};

        dt1[0] = datetime1[0];
        dt1[1] = datetime1[1];
        dt1[2] = datetime1[2];
        dt1[3] = datetime1[3];
        dt1[4] = datetime1[4];

        dt2[0] = datetime2[0];
        dt2[1] = datetime2[1];
        dt2[2] = datetime2[2];
        dt2[3] = datetime2[3];
        dt2[4] = datetime2[4];

        // When datetime2 is not later than datetime1 the result stays all zeros.
        long diffMillis = millisBetween(dt1, dt2);
        if (diffMillis <= 0)
            return result;

        // Days borrowed from the month use the length of datetime1's month.
        int dim = daysInMonth(dt1);

        //////////////Время//////////////
        //минуты
        int carry = 0;
        // Each unit borrows from the next larger one: minutes borrow 60, hours 24, days dim and
        // months 12. From 10:50 to 11:10 the minutes are 60-50+10=20 with carry 1. That makes
        // dt1's hour 11, so the hours come to 0.
        if (dt2[4] < dt1[4]) {//если 2 ранее 1 то + 60
            result[4] = 60 - dt1[4] + dt2[4];
            carry = 1;
        } else {
            result[4] = dt2[4] - dt1[4];
        }

        //часы
        dt1[3] += carry;
        carry = 0;
        if (dt1[3] > 24) {
            dt1[3] -= 24;
            carry = 1;
        }

        if (dt2[3] < dt1[3]) {//если 2 ранее 1 то + 24
            result[3] = 24 - dt1[3] + dt2[3];
            carry++;
        } else {
            result[3] = dt2[3] - dt1[3];
        }

        //////////////Дата//////////////
        //дни
        dt1[2] += carry;
        carry = 0;
        if (dt1[2] > dim) {
            dt1[2] -= dim;
            carry = 1;
        }

        // Example: from day 30 of a 31-day month to day 2 of the next month gives 31-30+2=3 days,
        // with one month carried into the month step.
        if (dt2[2] < dt1[2]) {//если 2 ранее 1 то + число дней в месяце 1
            result[2] = dim - dt1[2] + dt2[2];
            carry++;
        } else {
            result[2] = dt2[2] - dt1[2];
        }

        //месяцы
        dt1[1] += carry;
        carry = 0;
        if (dt1[1] > 12) {
            dt1[1] -= 12;
            carry = 1;
        }

        if (dt2[1] < dt1[1]) {//если 2 ранее 1 то + 12
            result[1] = 12 - dt1[1] + dt2[1];
            carry++;
        } else {
            result[1] = dt2[1] - dt1[1];
        }

        //годы
        dt1[0] += carry;
        result[0] = dt2[0] - dt1[0];

        //недели
        int numWeeks = (int) Math.floor(result[2] / 7.0);

        result[2] = result[2] - numWeeks * 7;
        result[5] = numWeeks;

        return result;
    }

    /**
     * Accepts only "yyyy-mm-dd" with month 01-12 and day 01-31 and returns it packed. Null, empty
     * or any other text gives 0. The day is not checked against the month's length.
     */
    public static int parseDateString(String s) {
        if (TextUtils.isEmpty(s))
            return 0;

        String regex = "[0-9]{4}-(0[1-9]|1[012])-(0[1-9]|1[0-9]|2[0-9]|3[01])";
        if (s.matches(regex)) {
            String[] split = s.split("-");
            int[] datetime = new int[] {0, 0, 0};

            // A string that matched the pattern always splits into exactly three parts.
            for (int counter = 0, length = split.length; counter < length; counter++) {
                datetime[counter] = AppUtils.parseInt(split[counter]);
            }

            return DateUtils.packDate(datetime);
        }

        return 0;
    }

    /**
     * Arrays shorter than three give 0. Fields past index 2 are ignored.
     */
    public static int packDate(int[] datetime) {
        int date = 0;
        if (datetime.length < 3)
            return 0;

        date = datetime[0] * 10000 + datetime[1] * 100 + datetime[2];
        return date;
    }

    /**
     * Fields missing from a shorter array take the defaults below. The month is held zero-based
     * here, as the input month minus 1. Returns years, months, days, hours, a minutes slot that is
     * always 0, and weeks.
     */
    public static int[] diffFields(int[] dateTime1, int[] dateTime2) {
        int originalLength = dateTime1.length;

        int year1 = originalLength >= 1 ? dateTime1[0] : 0;
        int month1 = originalLength >= 2 ? dateTime1[1] - 1 : 1;
        int day1 = originalLength >= 3 ? dateTime1[2] : 1;
        int hour1 = originalLength >= 4 ? dateTime1[3] : 0;
        int minute1 = originalLength >= 5 ? dateTime1[4] : 0;
        int second1 = originalLength >= 6 ? dateTime1[5] : 0;

        Calendar dateFrom = getCalendar();
        dateFrom.set(year1, month1, day1, hour1, minute1, second1);

        originalLength = dateTime2.length;
        int year2 = originalLength >= 1 ? dateTime2[0] : 0;
        int month2 = originalLength >= 2 ? dateTime2[1] - 1 : 1;
        int day2 = originalLength >= 3 ? dateTime2[2] : 1;
        int hour2 = originalLength >= 4 ? dateTime2[3] : 0;
        int minute2 = originalLength >= 5 ? dateTime2[4] : 0;
        int second2 = originalLength >= 6 ? dateTime2[5] : 0;

        Calendar dateTo = getCalendar();
        dateTo.set(year2, month2, day2, hour2, minute2, second2);

        long timeFrom = dateFrom.getTimeInMillis();
        long timeTo = dateTo.getTimeInMillis() + dateTo.get(Calendar.DST_OFFSET) - dateFrom.get(Calendar.DST_OFFSET);

        // Hours are wall-clock hours, a daylight-saving change between the two counting as none.
        // They are floored, so a negative span rounds toward the more negative value.
        float diff = (timeTo - timeFrom) / 1f / 3600000f; // 1 hour
        int hours = (int) Math.floor(diff);

        // Days are whole 24-hour blocks of the floored hour count.
        diff = (int) Math.floor(diff / 24f );
        int days = (int) diff;

        // Calendar numbers days of the week Sunday=1 to Saturday=7. Weeks are the whole weeks in
        // the day count, plus one when dateTo's weekday number is lower. For example, 10 days from
        // a Friday (6) to a Monday (2) gives wcal -4, so weeks = 1 + 1 = 2.
        int wcal = dateTo.get(Calendar.DAY_OF_WEEK) - dateFrom.get(Calendar.DAY_OF_WEEK);
        int weeks = (int) Math.floor(days / 7);
        if (wcal < 0)
            weeks++;

        int yadd = 0;
        // A year is counted only once dateTo's month and day reach dateFrom's. From month 5 day 10
        // to month 5 day 9 of the next year, md2 < md1, so yy is 0.
        int md1 = month1 * 100 + day1;
        int md2 = month2 * 100 + day2;
        if (md2 < md1)
            yadd = 1;

        int yy = dateTo.get(Calendar.YEAR) - dateFrom.get(Calendar.YEAR) - yadd;
        // Months count calendar-month boundaries only, so day 31 of month 1 to day 1 of month 2
        // gives 1.
        int mm = (dateTo.get(Calendar.YEAR) - dateFrom.get(Calendar.YEAR)) * 12
                + dateTo.get(Calendar.MONTH) - dateFrom.get(Calendar.MONTH);

        return new int[] {yy, mm, days, hours, 0, weeks};
    }

    /**
     * Converts Calendar's Sunday=1 to Saturday=7 numbering into Monday=1 to Sunday=7.
     */
    public static int dayOfWeek(int[] date) {
        Calendar calendar = getCalendar();
        calendar.set(date[0], date[1] - 1, date[2]);

        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek != Calendar.SUNDAY)
            dayOfWeek--;
        else
            dayOfWeek = 7;

        return dayOfWeek;
    }

    public static String formatWeekday(Context context, DateUtils.TextLength textLength, int[] date) {
        int dayOfWeek = dayOfWeek(date);
        String[] tDayOfWeek = textLength == TextLength.FULL
                ? context.getResources().getStringArray(DateStrings.weekdaysFull)
                : context.getResources().getStringArray(DateStrings.weekdaysShort);
        // The weekday number 1-7 is used directly as the index, so both resource arrays need at
        // least eight entries, and entry 0 is never read.
        return String.format("%s", tDayOfWeek[dayOfWeek]);
    }

    /**
     * month is 1-based. GENITIVE selects the genitive array and any other value the nominative
     * one. A month outside 1 to the array length gives "".
     */
    public static String monthName(int month, DateUtils.GrammaticalCase grammaticalCase, Context context) {
        String _m = "", arr[];
        if (grammaticalCase == DateUtils.GrammaticalCase.GENITIVE)
            arr = context.getResources().getStringArray(DateStrings.monthsGenitive);
        else
            arr = context.getResources().getStringArray(DateStrings.monthsNominative);

        if (month > 0 && month <= arr.length)
            try {
                _m = arr[month - 1];
            } catch (ArrayIndexOutOfBoundsException e) {}

        return _m;
    }

    private static int getDatePart(int date, DateUtils.PeriodUnit periodUnit) {
        int year = 0, month = 0, day = 0;

        // Zero-pads to eight digits before slicing positions 0-4, 4-6 and 6-8. For example, 305
        // becomes "00000305": the year is 0 and so is replaced by the current year, the month is 3
        // and the day is 5.
        String dt = String.format(Locale.ROOT, "%08d", date);
        switch (periodUnit) {
            case YEAR:
                if ((year = AppUtils.parseInt(dt.substring(0, 4))) == 0) {
                    year = getNowFields()[0];
                }

                return year;

            case MONTH:
                if ((month = AppUtils.parseInt(dt.substring(4, 6))) == 0) {
                    month = getNowFields()[1];
                }

                return month;

            case DAY:
                if ((day = AppUtils.parseInt(dt.substring(6, 8))) == 0) {
                    day = getNowFields()[2];
                }

                return day;

            default:
                return 0;
        }
    }

    private static int daysInMonth(int[] date) {
        Calendar calendar = getCalendar();
        // getActualMaximum gives the real length of that month, for example 29 for month 2 in a
        // leap year.
        calendar.set(date[0], date[1] - 1, date[2]);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static long millisBetween(int[] datetime1, int[] datetime2) {
        Calendar dt1 = getCalendar();
        Calendar dt2 = getCalendar();

        // Only fields through minutes are set, and the result is positive when datetime2 is later.
        dt1.set(datetime1[0], datetime1[1] - 1, datetime1[2], datetime1[3], datetime1[4]);
        dt2.set(datetime2[0], datetime2[1] - 1, datetime2[2], datetime2[3], datetime2[4]);

        long millis1 = dt1.getTimeInMillis();
        long millis2 = dt2.getTimeInMillis();
        return millis2 - millis1;
    }

    public static String formatYearsBetween(Context context, int[] date1, int[] date2) {
        if (date1 == null || date2 == null)
            return "";

        String result = "";
        int years = yearsBetween(date1, date2);

        // Zero or negative year counts give "".
        if (years > 0)
            result = String.format("%s %s", years, DateUtils.getUnitName(context, years, DateUtils.PeriodUnit.YEAR));

        return result;
    }

    public static int yearsBetween(int[] date1, int[] date2) {
        // Only the date parts are compared, with the time at 00:00:00, and the years come from
        // diffFields.
        int[] df = new int[] {date1[0], date1[1], date1[2], 0, 0, 0};
        int[] dt = new int[] {date2[0], date2[1], date2[2], 0, 0, 0};
        return diffFields(df, dt)[0];
    }

    public enum TextLength {
        SHORT,
        FULL
    }

    /**
     * getUnitWord handles NONE through its default branch.
     */
    public enum PeriodUnit {
        NONE,
        YEAR,
        MONTH,
        DAY,
        HOUR,
        MINUTE,
        WEEK
    }

    /**
     * Each constant maps to the Calendar field of the same name in addUnits.
     */
    public enum CalendarUnit {
        YEAR,
        MONTH,
        DAY_OF_MONTH,
        HOUR_OF_DAY,
        MINUTE,
        WEEK_OF_YEAR,
        SECOND,
        MILLISECOND
    }

    public enum TimeFormat {
        HM,
        HMS
    }

    public enum GrammaticalCase {
        GENITIVE,
        NOMINATIVE
    }
}
