/*
 * Static helpers for string shaping, lenient conversion of untyped values, and Android platform
 * calls such as widget pinning, pending intents and package lookup. Each one-argument converter
 * delegates to its "Or" variant with a fixed default. toIntOr sends strings through parseInt to
 * parseIntOr, so bad input yields a default rather than an exception. All three public
 * pending-intent factories go through one private builder.
 */
package app.util2;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.concurrent.ThreadLocalRandom;

import java.util.Locale;
import java.util.regex.Pattern;

public abstract class AppUtils {

    /**
     * Does nothing below API 26 or when the launcher cannot pin widgets; no callback is passed, so
     * the caller never learns the outcome.
     */
    public static void requestPinWidget(Context c, Class cls) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(c);
            ComponentName myWidget = new ComponentName(c, cls);
            if (appWidgetManager.isRequestPinAppWidgetSupported()) appWidgetManager.requestPinAppWidget(myWidget, null, null);
        }
    }

    /**
     * Every '<' becomes '{' and every '>' becomes '}', so "<b>" turns into "{b}"; null or empty
     * input gives "".
     */
    public static String escapeAngleBrackets(String htmlString) {
        if (TextUtils.isEmpty(htmlString)) return "";
        return htmlString.replaceAll("<", "{").replaceAll(">", "}");
    }

    /**
     * Only the last character is compared, as a one-character string, so a trailingString longer
     * than one character never matches; "1,2," with "," gives "1,2".
     */
    public static String removeTrailingChar(String inputString, String trailingString) {
        if (TextUtils.isEmpty(inputString)) return "";
        if (TextUtils.isEmpty(trailingString)) return inputString;
        String trailChar = String.valueOf(inputString.charAt(inputString.length() - 1));
        try {
            if (trailChar.equals(trailingString)) inputString = inputString.substring(0, inputString.length() - 1);
        }catch (IndexOutOfBoundsException ignore){}
        return inputString;
    }

    /**
     * "report.txt" with ".txt" gives "report"; an input no longer than the suffix, ".txt" itself
     * included, is returned unchanged.
     */
    public static String removeSuffix(String inputString, String suffix) {
        if (TextUtils.isEmpty(inputString)) return "";
        if (TextUtils.isEmpty(suffix)) return inputString;
        int inputSymbols = inputString.length();
        int suffixSymbols = suffix.length();
        if (inputSymbols <= suffixSymbols) return inputString;
        String trailingSlice = inputString.substring((inputSymbols - suffixSymbols));
        String cutSlice = inputString.substring(0, (inputSymbols - suffixSymbols));
        if (trailingSlice.equals(suffix)) return inputString.substring(0, (inputSymbols - suffixSymbols));
        return inputString;
    }

    /**
     * Spaces become hyphens, and characters outside the listed Latin and Cyrillic letter ranges,
     * digits and hyphens are dropped. All hyphens then turn back into spaces, so " Anna-Maria
     * O'Neil " gives "Anna Maria ONeil".
     */
    public static String toSlug(String name) {
        return name.trim().replaceAll(" ", "-")
                .replaceAll("[^A-Za-zА-Яа-я0-9\\-]", "")
                .replaceAll("-", " ");
    }

    public static String getInitials(String nameString) {
        return getInitialsLimited(nameString, 0);
    }

    /**
     * Takes the first character of each non-empty space-separated word and stops at a positive
     * resultsLimit, where 0 means no limit; "red  green blue" with limit 2 gives "RG".
     */
    public static String getInitialsLimited(String nameString, int resultsLimit) {
        String[] words = nameString.trim().split(" ");
        StringBuilder extractedWords = new StringBuilder();
        for (String word : words) {
            if (extractedWords.length() == resultsLimit && resultsLimit > 0) break;
            if (word.length() > 0) extractedWords.append(word.charAt(0));
        }
        return extractedWords.toString().toUpperCase(Locale.ROOT);
    }

    /**
     * Null becomes "" before fromHtml; API 24 and later use the flags overload with 0.
     */
    public static Spanned toSpanned(String message) {
        if (TextUtils.isEmpty(message)) message = "";
        return Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(message, 0) : Html.fromHtml(message);
    }

    /**
     * Splits on the delimiter taken literally and rebuilds at most max(2, partsLimit) parts, the
     * first always followed by the delimiter. A non-positive limit returns the input untouched.
     */
    public static String joinLimitedParts(String answerL, String delimiterL, int partsLimit, boolean multiline) {
        if (TextUtils.isEmpty(answerL) || TextUtils.isEmpty(delimiterL)) return "";
        if (partsLimit <= 0) return answerL;
        String[] answerParts = answerL.split(Pattern.quote(delimiterL));
        StringBuilder partsBuilder = new StringBuilder();
        if (answerParts.length > 0) {
            partsBuilder.append(answerParts[0]);
            partsBuilder.append(delimiterL);
            int lim = Math.min(answerParts.length, partsLimit);
            int partIndex = 1;
            // the second part is always appended when there is one
            if (answerParts.length > 1) {
                do {
                    partsBuilder.append(answerParts[partIndex]);
                    // The delimiter goes between parts, and after the last one only when multiline
                    // is set: "a,b,c,d" with limit 2 gives "a,b", or "a,b," when multiline; a
                    // single part "a" gives "a,".
                    if (++partIndex < lim || multiline) partsBuilder.append(delimiterL);
                } while (partIndex < lim);
            }
        }
        return partsBuilder.toString();
    }

    /**
     * From API 31 an explicit mutability flag is required, so one is OR-ed into the caller's
     * flags. The request code is always 0, so intents that compare equal share one PendingIntent.
     */
    private static PendingIntent buildPendingIntent(Context c, Intent i, int flags, PendingTarget pendingTarget, boolean mutable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) flags |= mutable ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_IMMUTABLE;
        return pendingTarget == PendingTarget.ACTIVITY ?
                PendingIntent.getActivity(c, 0, i, flags) :
                PendingIntent.getBroadcast(c, 0, i, flags);
    }

    public static PendingIntent createActivityPendingIntent(Context c, Intent intent, int flags) {
        return buildPendingIntent(c, intent, flags, PendingTarget.ACTIVITY, false);
    }

    public static PendingIntent createBroadcastPendingIntent(Context c, Intent intent, int flags) {
        return buildPendingIntent(c, intent, flags, PendingTarget.BROADCAST, false);
    }

    public static PendingIntent createMutableBroadcastPendingIntent(Context c, Intent intent, int flags) {
        return buildPendingIntent(c, intent, flags, PendingTarget.BROADCAST, true);
    }

    /**
     * nextInt's upper bound is exclusive, hence max + 1: randomInt(1, 6) returns 1 to 6. A max of
     * Integer.MAX_VALUE overflows and makes nextInt throw.
     */
    public static int randomInt(int min, int max) {
        return ThreadLocalRandom.current().nextInt(min, max + 1);
    }

    public static boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        boolean installed = false;
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    public static boolean isInRange(int studentLpv, int min, int max) {
        return min <= studentLpv && studentLpv <= max;
    }

    public static boolean toBoolean(Object possibleBoolean) {
        return toBooleanOr(possibleBoolean, false);
    }

    /**
     * Strings are parsed case-insensitively, so "TRUE" is true but "yes" is false rather than
     * defaultValue; null and other types give defaultValue.
     */
    public static boolean toBooleanOr(Object possibleBoolean, boolean defaultValue) {
        if (possibleBoolean instanceof Boolean) return (boolean) possibleBoolean;
        if (possibleBoolean instanceof String) return Boolean.parseBoolean((String) possibleBoolean);
        return defaultValue;
    }

    public static int toInt(Object possibleInt) {
        return toIntOr(possibleInt, 0);
    }

    /**
     * Only Integer is unboxed, so a Long gives defaultValue. An unparseable string gives 0, not
     * defaultValue, because parseInt supplies its own default.
     */
    public static int toIntOr(Object possibleInt, int defaultValue) {
        if (possibleInt instanceof Integer) return (int) possibleInt;
        if (possibleInt instanceof String) return parseInt((String) possibleInt);
        return defaultValue;
    }

    public static int parseInt(String possibleInt) {
        return parseIntOr(possibleInt, 0);
    }

    /**
     * NumberFormatException covers null and bad text alike; " 42" with its space gives the
     * default.
     */
    public static int parseIntOr(String possibleInt, int defaultValue) {
        try {
            defaultValue = Integer.parseInt(possibleInt);
        } catch (NumberFormatException ignore){}
        return defaultValue;
    }

    public static String toStringOrEmpty(Object possibleString) {
        return toStringOr(possibleString, "");
    }

    /**
     * Nothing is converted with toString, so an Integer 5 gives defaultValue.
     */
    public static String toStringOr(Object possibleString, String defaultValue) {
        if (possibleString instanceof String) return (String) possibleString;
        return defaultValue;
    }

    private enum PendingTarget {
        ACTIVITY,
        BROADCAST
    }

}
