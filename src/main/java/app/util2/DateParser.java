/*
 * Splits date text into year, month and day strings. It accepts numeric dd.MM.yyyy style dates,
 * ISO dates with a time after 'T', year-less forms with a leading '-', and compact yyyyMMdd. Input
 * matching a pattern read from resources first goes through normalizeDate, which uses a resource
 * month-name array and fills missing parts with defaults. The numeric dd.MM.yyyy form is reordered
 * to yyyy-MM-dd before splitting on '-'. A zero year, and optionally 1904, is returned as an empty
 * string.
 */
package app.util2;

import android.content.Context;
import android.text.TextUtils;

import app.resources3.ArrayIds;
import app.resources3.StringIds;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class DateParser {

    /**
     * When the resource pattern does not match: "15.03.1990" is reordered to "1990-03-15",
     * "1985-07-20T10:00" keeps the part before 'T', "19850720" gains hyphens, and "--07-20" loses
     * one '-' and splits to ["", "07", "20"]. Empty input gives an empty array.
     */
    public static String[] parseDateParts(Context c, String date, boolean collapse1904) {
        if (TextUtils.isEmpty(date)) return new String[]{};
        if (Pattern.compile(c.getResources().getString(StringIds.textDatePattern)).matcher(date).find()) date = normalizeDate(c, date);
        if (TextUtils.isEmpty(date)) return new String[]{};
        Pattern datePattern = Pattern.compile("(0[1-9]|[12][0-9]|3[01])[./-](0[1-9]|1[012])[./-]((19|20)\\d\\d)");
        Matcher dateMatcher = datePattern.matcher(date);
        if (dateMatcher.find()) {
            int _groupCount = dateMatcher.groupCount();
            // The pattern always has four groups, so any match is rewritten as year-month-day from
            // groups 3, 2 and 1.
            if (_groupCount > 3) date = String.format("%s-%s-%s", dateMatcher.group(3), dateMatcher.group(2), dateMatcher.group(1));
        }
        String firstChar = "";
        try {
            firstChar = date.substring(0, 1);
        }catch (IndexOutOfBoundsException ignore){}
        int timeStart = 0;
        try {
            timeStart = date.indexOf("T");
        }catch (NullPointerException ignore){}
        String datePart = date;
        if (timeStart > 0) datePart = date.substring(0, timeStart);
        if (firstChar.equals("-")) datePart = datePart.substring(1);
        int firstSeparator = 0;
        try {
            firstSeparator = date.indexOf("-");
        }catch (NullPointerException ignore){}
        // compact form yyyyMMdd
        if (firstSeparator == -1 && date.length() == 8) datePart = datePart.substring(0, 4) + "-" + datePart.substring(4, 6) + "-" + datePart.substring(6, 8);
        String[] dateParts = new String[]{};
        try {
            dateParts = datePart.split("-");
            if (dateParts.length > 0) {
                // parseInt maps a non-numeric or empty year to 0 as well, so "--07-20" and
                // "0000-07-20" both end with an empty year slot.
                if (AppUtils.parseInt(dateParts[0]) == 0) dateParts[0] = "";
                else if (AppUtils.parseInt(dateParts[0]) == 1904 && collapse1904) dateParts[0] = "";
            }
        }catch (NullPointerException ignore){}
        return dateParts;
    }

    /**
     * Builds yyyy-MM-dd from free text. The year is the first 19xx or 20xx run, else 2000. The
     * month comes from the first case-insensitive month name, else 01. The day is a leading number
     * followed by whitespace, else 01, and it is not zero-padded, so a leading "7 " gives day "7".
     */
    private static String normalizeDate(Context c, String date) {
        String year = "2000";
        String month = "01";
        String day = "01";
        Pattern yearPattern = Pattern.compile("(19|20)\\d\\d");
        Matcher yearMatcher;
        try {
            yearMatcher = yearPattern.matcher(date);
        }catch (NullPointerException ignore){return "";}
        if (yearMatcher.find()) {
            String _year = "";
            try {
                _year = yearMatcher.group(0);
            }catch (IllegalStateException ignore){}
            if (!TextUtils.isEmpty(_year) && _year != null) {
                try {
                    year = _year.trim();
                }catch (NullPointerException ignore){}
            }
        }
        String[] monthNames;
        Pattern monthPattern;
        Matcher monthMatcher;
        try {
            monthNames = c.getResources().getStringArray(ArrayIds.monthNames);
            // The month names are joined into one case-insensitive alternation, so the first name
            // found in the text wins; the array is read at indices 0 to 12 below.
            monthPattern = Pattern.compile(String.format("(?i)(%s)", ArrayUtils.join(monthNames, "|")));
            monthMatcher = monthPattern.matcher(date);
        }catch (NullPointerException ignore){return "";}
        if (monthMatcher.find()) {
            String monthName = "";
            try {
                monthName = monthMatcher.group(0);
            }catch (IllegalStateException ignore){}
            if (!TextUtils.isEmpty(monthName) && monthName != null) {
                try {
                    if (monthName.equalsIgnoreCase(monthNames[0])) month = "01";
                    if (monthName.equalsIgnoreCase(monthNames[1])) month = "02";
                    if (monthName.equalsIgnoreCase(monthNames[2])) month = "03";
                    if (monthName.equalsIgnoreCase(monthNames[3])) month = "04";
                    if (monthName.equalsIgnoreCase(monthNames[4])) month = "05";
                    if (monthName.equalsIgnoreCase(monthNames[5])) month = "05";
                    if (monthName.equalsIgnoreCase(monthNames[6])) month = "06";
                    if (monthName.equalsIgnoreCase(monthNames[7])) month = "07";
                    if (monthName.equalsIgnoreCase(monthNames[8])) month = "08";
                    if (monthName.equalsIgnoreCase(monthNames[9])) month = "09";
                    if (monthName.equalsIgnoreCase(monthNames[10])) month = "10";
                    if (monthName.equalsIgnoreCase(monthNames[11])) month = "11";
                    if (monthName.equalsIgnoreCase(monthNames[12])) month = "12";
                }catch (NullPointerException ignore){}
            }
        }
        Pattern dayPattern;
        Matcher dayMatcher;
        try {
            // group(0) includes the trailing whitespace, hence the trim.
            dayPattern = Pattern.compile("^(0?[1-9]|[12][0-9]|3[01]){1,2}\\s");
            dayMatcher = dayPattern.matcher(date);
        }catch (NullPointerException ignore){return "";}
        if (dayMatcher.find()) {
            String _day = "";
            try {
                _day = dayMatcher.group(0);
            }catch (IllegalStateException ignore){}
            if (!TextUtils.isEmpty(_day) && _day != null) {
                try {
                    day = _day.trim();
                }catch (NullPointerException ignore){}
            }
        }
        return year + "-" + month + "-" + day;
    }

}
