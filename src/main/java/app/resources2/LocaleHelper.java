/*
 * Reads and sets the per-app locale through AppCompat, treats Russian as the default when none is
 * set, and derives locale-suffixed resource names.
 */
package app.resources2;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import app.prefs.AppSettings;

public abstract class LocaleHelper {

    public static final String ENGLISH = "en";
    public static final String RUSSIAN = "ru";
    public static final String DEFAULT = RUSSIAN;

    public static String getCurrentLanguage() {
        String locale = AppCompatDelegate.getApplicationLocales().toLanguageTags();
        // An empty tag string means no per-app locale is set, which gives "ru".
        return TextUtils.isEmpty(locale) ? DEFAULT : locale;
    }

    public static String languageForCode(int langCode) {
        // Code 1 means English; every other code, including 0, means Russian.
        return langCode == 1 ? ENGLISH : RUSSIAN;
    }

    public static String withLocaleSuffix(String array) {
        // A Russian locale keeps the name unchanged; otherwise the tag is appended, so "months"
        // becomes "months_en" or "months_en-US".
        String tag = isRussian() ? "" : String.format("_%s", getCurrentLanguage());
        return String.format("%s%s", array, tag);
    }

    public static boolean isEnglish() {
        // This is a substring test, so "en-US" counts as English and a list "en,ru" counts as both
        // English and Russian.
        return getCurrentLanguage().contains(ENGLISH);
    }

    public static boolean isRussian() {
        return getCurrentLanguage().contains(RUSSIAN);
    }

    public static void applyLocale(Context appContext, Resources res) {
        new app.util2.LocaleHelper().setLanguage(res, null, languageForCode(AppSettings.getInstance().getLanguageCode()));
    }

    public static void setLocale(String locale) {
        LocaleListCompat localeList = LocaleListCompat.forLanguageTags(locale);
        AppCompatDelegate.setApplicationLocales(localeList);
    }

}
