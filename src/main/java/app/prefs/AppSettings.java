/*
 * Holds every setting in an in-memory map loaded from SharedPreferences. Getters read the map with
 * per-key defaults and setters change only the map, so nothing reaches storage until save() writes
 * every entry through one editor. init calls updateWidget, and only then is the inherited
 * preferences field read; save skips storage while that field is null. Backup restore goes through
 * onPrefsLoaded, which merges raw values and saves at once. The notification time lives outside
 * the map in an array that save copies back in.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.avatar.AppHelpers;
import app.resources2.LocaleHelper;
import app.util2.ColorUtils;
import app.util2.ContactsUtils;
import app.util2.DateUtils;
import app.util2.ResourceUtils;
import ru.ixmevia.birthdays.R;

/**
 * The app's settings (also imported as app.settings.AppSettings and app.core.AppSettings), kept in
 * the "widget_preferences" store that backup saves and restores. One value can be read under
 * several names: the settings pages (app.prefs2 presenters) use their own names for the values the
 * app reads, e.g. startPage is the theme mode and localeTag the custom font path.
 * Values are read with defaults until init, and written by save().
 */
public final class AppSettings extends AbstractWidgetSettings {
    /**
     * AppPreferences reads the same store name; changing one without the other splits the settings
     * across two stores.
     */
    private static final String PREFS_NAME = "widget_preferences";

    // theme and list appearance (decoration page)
    private static final String THEME_MODE = "theme_mode";
    /**
     * Each string is the stored key; renaming one leaves values saved earlier or restored from
     * backups unread, so its getter falls back to the default.
     */
    private static final String ACCENT = "accent_index";
    private static final String LIST_STYLE = "list_style";
    private static final String HIGH_CONTRAST = "high_contrast";
    private static final String ANIMATIONS = "animations";
    /**
     * CUSTOM_FONT and CUSTOM_FONT_PATH are also read as compact layout and locale tag; getTypeface
     * uses them together.
     */
    private static final String CUSTOM_FONT = "custom_font";
    private static final String CUSTOM_FONT_PATH = "custom_font_path";
    /**
     * Holds a size step read through getTimeFormat; getTextSize turns the step into sp.
     */
    private static final String TEXT_SIZE = "text_size";
    private static final String GROUP_BY = "group_by";
    // month header background: 0 season, 1 theme colour, 2 first season colour, 3 custom colour
    private static final String MONTH_BG_TYPE = "month_bg_type";
    private static final String MONTH_BG_COLOR = "month_bg_color";
    private static final String MONTH_BG_ALPHA = "month_bg_alpha";
    private static final String MONTH_TITLE_SIZE = "month_title_size";
    // contacts page
    private static final String AUTO_SYNC = "auto_sync";
    private static final String EXTRA_EVENTS = "extra_events";
    private static final String GOOGLE_ONLY = "google_accounts_only";
    private static final String TAKE_LEAP = "take_leap";
    private static final String AUTO_GENDER = "auto_gender";
    private static final String SHOW_AGE = "show_age";
    private static final String COUNT_TODAY = "count_today";
    private static final String SHOW_ACCOUNT_ICON = "show_account_icon";
    private static final String ICON_STYLE = "icon_style";
    private static final String NAME_FORMAT = "name_format";
    private static final String FONT_SIZE = "font_size";
    private static final String DATA_SOURCE = "data_source";
    private static final String EXTENDED = "extended";
    private static final String ZODIAC = "zodiac_calendar";
    // notifications (notify and other pages)
    private static final String ALARM = "alarm_enabled";
    private static final String NOTIFY = "notify_enabled";
    private static final String NOTIFY_HOUR = "notify_hour";
    private static final String NOTIFY_MINUTE = "notify_minute";
    private static final String ONGOING = "notify_ongoing";
    private static final String REPEAT = "notify_repeat";
    private static final String ACTIONS = "notify_actions";
    private static final String NAMES_INCLUDED = "notify_names";
    private static final String RANGE_MODE = "notify_range_mode";
    private static final String DAY_OFFSET = "notify_day_offset";
    private static final String BIRTHDAY_GREETING = "greeting_birthday";
    private static final String NAME_DAY_GREETING = "greeting_name_day";
    private static final String LARGE_NOTIFY = "notify_large";
    private static final String REMINDER_HOUR = "reminder_hour";
    private static final String RTC_WAKEUP = "rtc_wakeup";
    private static final String WIDGET_BUTTONS = "widget_buttons";

    /**
     * Raw values by key. After init the types are whatever SharedPreferences held, and after a
     * restore they may be strings, so reads go through asBoolean and asInt instead of casting.
     */
    private final Map<String, Object> values = new HashMap<>();
    /**
     * Hour and minute of the daily notification. The time picker writes into this array in place,
     * and save() stores it.
     */
    private final int[] timeValues = {9, 0};
    /**
     * Set by init and never cleared.
     */
    private boolean loaded;
    /**
     * Path and Typeface of the last font file loaded, so getTypeface parses a given path only
     * once.
     */
    private String typefacePath;
    private Typeface typeface;

    private AppSettings() {
    }

    public static AppSettings getInstance() {
        // The holder class creates the instance on first use, and JVM class initialisation makes
        // that thread-safe.
        return InstanceHolder.instance;
    }

    public void init(Context context) {
        // Runs before preferences is read below, which relies on it having opened the PREFS_NAME
        // store.
        updateWidget(context, PREFS_NAME);
        // Clearing first drops setter changes not yet saved and keys the store no longer has.
        values.clear();
        values.putAll(preferences.getAll());
        // The time moves from the map into the live array, defaulting to 9:00.
        timeValues[0] = number(NOTIFY_HOUR, 9);
        timeValues[1] = number(NOTIFY_MINUTE, 0);
        loaded = true;
    }

    public void reload(Context context) {
        // Same as init, so unsaved changes in memory are discarded.
        init(context);
    }

    public void save() {
        // The time picker edits the array in place, not the map, so the array is copied back
        // before writing.
        values.put(NOTIFY_HOUR, timeValues[0]);
        values.put(NOTIFY_MINUTE, timeValues[1]);
        // With no store bound yet, changes stay only in memory.
        if (preferences == null) return;

        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            // Booleans and Integers keep their type; anything else, such as a Long or a restored
            // string, is written as text, e.g. 3L becomes "3".
            if (value instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(entry.getKey(), (Integer) value);
            } else {
                editor.putString(entry.getKey(), String.valueOf(value));
            }
        }
        // apply writes in the background and reports no failure; the in-memory map is already
        // current.
        editor.apply();
    }

    /**
     * Restore from a backup. The values come as strings; the getters read them as their type.
     */
    @Override
    public void onPrefsLoaded(Map rawSettings) {
        // An empty restore changes nothing and does not save.
        if (rawSettings.size() == 0) return;

        for (Object key : rawSettings.keySet()) {
            // Merged over the current values rather than replacing them, so settings missing from
            // the backup keep their present value.
            values.put(String.valueOf(key), rawSettings.get(key));
        }
        // The current time is the default, so a backup without time keys keeps it.
        timeValues[0] = number(NOTIFY_HOUR, timeValues[0]);
        timeValues[1] = number(NOTIFY_MINUTE, timeValues[1]);
        // Saving at once persists the restore, with each value typed as save decides.
        save();
    }

    private boolean flag(String key, boolean defaultValue) {
        Object value = values.get(key);
        // The default applies only when the key is absent; a present value is converted whatever
        // type it is stored as.
        return value == null ? defaultValue : asBoolean(value);
    }

    private int number(String key, int defaultValue) {
        Object value = values.get(key);
        return value == null ? defaultValue : asInt(value);
    }

    private String text(String key) {
        Object value = values.get(key);
        // Absent text reads as an empty string, never null.
        return value == null ? "" : String.valueOf(value);
    }

    private void put(String key, Object value) {
        values.put(key, value);
    }

    public boolean isLoaded() {
        // True only after init; setters and onPrefsLoaded do not set it.
        return loaded;
    }

    // ---- theme and appearance ----

    public int getThemeResId() {
        return R.style.AppTheme;
    }

    /**
     * 0 light, 1 and 3 dark, otherwise as the system (see NightMode).
     */
    public int getThemeMode() {
        // Default 2 falls under the 'otherwise' case, so a fresh install follows the system.
        return number(THEME_MODE, 2);
    }

    public void setThemeMode(int value) {
        put(THEME_MODE, value);
    }

    public int getStartPage() {
        return getThemeMode();
    }

    public void setStartPage(int value) {
        setThemeMode(value);
    }

    public boolean isDarkTheme() {
        // Mode 2 and any unlisted value count as not dark.
        return getThemeMode() == 1 || getThemeMode() == 3;
    }

    public int getAccentIndex() {
        return number(ACCENT, 0);
    }

    public void setAccentIndex(int value) {
        put(ACCENT, value);
    }

    /**
     * The language is not stored here: it is the app locale that LocaleHelper sets (1 English).
     */
    public int getLanguageCode() {
        // Derived from the current locale on each call, so there is no setter for it here.
        return LocaleHelper.isEnglish() ? 1 : 0;
    }

    public int getThemeIndex() {
        return getLanguageCode();
    }

    // A change of any of these asks for a restart (PreferencesActivity).
    public int getRestartSettingPrimary() {
        return getAccentIndex();
    }

    public int getRestartSettingSecondary() {
        return getThemeMode();
    }

    public int getRestartSettingTertiary() {
        return getLanguageCode();
    }

    public int getListStyle() {
        return number(LIST_STYLE, 0);
    }

    public void setListStyle(int value) {
        put(LIST_STYLE, value);
    }

    public boolean isCardViewEnabled() {
        // Only list style 1 turns on cards; 0 and any other value give the plain list.
        return getListStyle() == 1;
    }

    public boolean isHighContrast() {
        return flag(HIGH_CONTRAST, false);
    }

    public void setHighContrast(boolean value) {
        put(HIGH_CONTRAST, value);
    }

    public boolean isAnimations() {
        return flag(ANIMATIONS, true);
    }

    public void setAnimations(boolean value) {
        put(ANIMATIONS, value);
    }

    public boolean isCustomFontEnabled() {
        return flag(CUSTOM_FONT, false);
    }

    public boolean isCompactLayout() {
        return isCustomFontEnabled();
    }

    public void setCompactLayout(boolean value) {
        put(CUSTOM_FONT, value);
    }

    public String getCustomFontPath() {
        return text(CUSTOM_FONT_PATH);
    }

    public String getLocaleTag() {
        return getCustomFontPath();
    }

    public void setLocaleTag(String value) {
        put(CUSTOM_FONT_PATH, value == null ? "" : value);
    }

    /**
     * The custom font when it is on and its file exists, otherwise the default typeface.
     */
    public Typeface getTypeface() {
        String path = getCustomFontPath();
        // A path that is not an existing file gives DEFAULT and leaves the cache alone.
        if (!isCustomFontEnabled() || !new File(path).isFile()) {
            return Typeface.DEFAULT;
        }
        // A file is reloaded only when its path differs from the cached one. A failed load caches
        // DEFAULT for that path, so it is not retried until the path changes.
        if (!path.equals(typefacePath)) {
            try {
                typeface = Typeface.createFromFile(path);
            } catch (RuntimeException e) {
                typeface = Typeface.DEFAULT;
            }
            typefacePath = path;
        }
        return typeface;
    }

    public Typeface getTextStyle(Context context) {
        // context is unused; the result equals getTypeface().
        return getTypeface();
    }

    public int getTimeFormat() {
        return number(TEXT_SIZE, 4);
    }

    public void setTimeFormat(int value) {
        put(TEXT_SIZE, value);
    }

    /**
     * Text size in sp for a size step: step 0 is 10sp, each step adds 1sp.
     */
    public int getTextSize(int step) {
        // E.g. the default step 4 gives 14sp; there is no bound, so a negative step gives less
        // than 10.
        return 10 + step;
    }

    public int getTextSize() {
        // The step is stored under TEXT_SIZE and read through getTimeFormat, default 4, so 14sp.
        return getTextSize(getTimeFormat());
    }

    public int getGroupBy() {
        return number(GROUP_BY, 0);
    }

    public void setGroupBy(int value) {
        put(GROUP_BY, value);
    }

    public int getCardStyle() {
        return number(MONTH_BG_TYPE, 0);
    }

    public void setCardStyle(int value) {
        put(MONTH_BG_TYPE, value);
    }

    public boolean isSeasonUnset() {
        // Type 0 (season) is the one case none of these three checks report.
        return getCardStyle() == 2;
    }

    public boolean isThemeColor() {
        return getCardStyle() == 1;
    }

    public boolean isCustomColor() {
        return getCardStyle() == 3;
    }

    public int getBackgroundSeason() {
        return number(MONTH_BG_COLOR, 0xFF9E9E9E);
    }

    public void setBackgroundSeason(int value) {
        put(MONTH_BG_COLOR, value);
    }

    public int getCustomColor() {
        return getBackgroundSeason();
    }

    /**
     * Month title colour on a custom background: black or white, whichever reads on it.
     */
    public int getCustomMonthColor() {
        // E.g. a brightness of 200 gives black text and 100 gives white; exactly 127 gives white.
        return ColorUtils.getBrightness(getCustomColor()) > 127 ? Color.BLACK : Color.WHITE;
    }

    public int getDateFormat() {
        return number(MONTH_BG_ALPHA, 255);
    }

    public void setDateFormat(int value) {
        put(MONTH_BG_ALPHA, value);
    }

    public int getAlpha() {
        return getDateFormat();
    }

    public int getSortOrder() {
        return number(MONTH_TITLE_SIZE, 4);
    }

    public void setSortOrder(int value) {
        put(MONTH_TITLE_SIZE, value);
    }

    public int getMonthTitleTextSize() {
        // Same step-to-sp rule as the list text: default step 4 gives 14sp.
        return getTextSize(getSortOrder());
    }

    // ---- colours taken from the theme ----

    public int getAccentColor(Context context) {
        // getThemeResId always returns AppTheme, so both theme colours are looked up with that
        // style whatever the theme mode.
        return ResourceUtils.getThemeColor(context, getThemeResId(), R.attr.colorAccent);
    }

    public int getThemeColor(Context context) {
        return ResourceUtils.getThemeColor(context, getThemeResId(), R.attr.colorPrimary);
    }

    public int getTextColor(Context context) {
        return ColorUtils.getPrimaryTextColor(context);
    }

    public int getTabTextColor(Context context) {
        return getTextColor(context);
    }

    public int getBackgroundColor(Context context) {
        return ColorUtils.getBackgroundColor(context);
    }

    public int getHeaderColor(Context context) {
        return getAccentColor(context);
    }

    public int getWeddingHeaderColor(Context context) {
        return getAccentColor(context);
    }

    public int getDefaultTextId(Context context) {
        return getThemeColor(context);
    }

    public int getFallbackColor(Context context) {
        // The colour is found by resource name at runtime.
        return ResourceUtils.getColorByName(context, "bgSeason0");
    }

    public int getAvatarColor(Context context) {
        return getThemeColor(context);
    }

    public int getAvatarSize(Context context) {
        return AppHelpers.getPhotoSize(context);
    }

    // ---- contacts and list ----

    public boolean isAutoSyncEnabled() {
        return flag(AUTO_SYNC, false);
    }

    public boolean isReminderEnabled() {
        // These two alias AUTO_SYNC. For every settings-page name below, the key used in the body
        // is what is stored, e.g. setSoundEnabled writes TAKE_LEAP.
        return isAutoSyncEnabled();
    }

    public void setReminderEnabled(boolean value) {
        put(AUTO_SYNC, value);
    }

    public boolean isExtraEventsEnabled() {
        return flag(EXTRA_EVENTS, false);
    }

    public boolean isSilentMode() {
        return isShowAccountIcon();
    }

    public void setSilentMode(boolean value) {
        put(SHOW_ACCOUNT_ICON, value);
    }

    public boolean isGoogleAccountsOnly() {
        return flag(GOOGLE_ONLY, false);
    }

    public boolean isPopupEnabled() {
        return isGoogleAccountsOnly();
    }

    public void setPopupEnabled(boolean value) {
        put(GOOGLE_ONLY, value);
    }

    public boolean isTakeLeap() {
        return flag(TAKE_LEAP, true);
    }

    public boolean isSoundEnabled() {
        return isTakeLeap();
    }

    public void setSoundEnabled(boolean value) {
        put(TAKE_LEAP, value);
    }

    public boolean isAutoGender() {
        return flag(AUTO_GENDER, true);
    }

    public boolean isVibrationEnabled() {
        return isAutoGender();
    }

    public void setVibrationEnabled(boolean value) {
        put(AUTO_GENDER, value);
    }

    public boolean isShowAge() {
        return flag(SHOW_AGE, true);
    }

    public boolean isAgeHidden() {
        // The inverse of the same SHOW_AGE flag that isWeekNumbers reads.
        return !isShowAge();
    }

    public boolean isWeekNumbers() {
        return isShowAge();
    }

    public void setWeekNumbers(boolean value) {
        put(SHOW_AGE, value);
    }

    public boolean isCountToday() {
        return flag(COUNT_TODAY, false);
    }

    public boolean isShowAges() {
        return isCountToday();
    }

    public void setShowAges(boolean value) {
        put(COUNT_TODAY, value);
    }

    public boolean isShowAccountIcon() {
        return flag(SHOW_ACCOUNT_ICON, true);
    }

    public boolean isLedEnabled() {
        return isExtraEventsEnabled();
    }

    public void setLedEnabled(boolean value) {
        put(EXTRA_EVENTS, value);
    }

    /**
     * Index into BitmapUtil.IconStyle.
     */
    public int getIconStyleIndex() {
        return number(ICON_STYLE, 0);
    }

    public int iconStyleIndex() {
        return getIconStyleIndex();
    }

    public int getIconSize() {
        return getIconStyleIndex();
    }

    public void setIconSize(int value) {
        put(ICON_STYLE, value);
    }

    /**
     * Name format of ContactsUtils.formatFullName.
     */
    public int getNameFormat() {
        return number(NAME_FORMAT, 0);
    }

    public int getTextColor() {
        return getNameFormat();
    }

    public void setTextColor(int value) {
        put(NAME_FORMAT, value);
    }

    public String formatFullName(String familyName, String givenName) {
        return ContactsUtils.formatFullName(givenName, getNameFormat(), familyName, givenName, "", "");
    }

    /**
     * Base font size in px of the HTML pages.
     */
    public int getFontSize() {
        return number(FONT_SIZE, 16);
    }

    public void setFontSize(int value) {
        put(FONT_SIZE, value);
    }

    /**
     * 0 contacts table, 1 contacts table filled on refresh, 2 and up no refresh.
     */
    public int getDataSource() {
        return number(DATA_SOURCE, 1);
    }

    public boolean isExtended() {
        return flag(EXTENDED, true);
    }

    public int getZodiacCalendarOption() {
        return number(ZODIAC, 0);
    }

    /**
     * The photo mode (the list's photo shape, see ContactAdapter); a change reloads the contacts.
     */
    public int getNoPhotoMode() {
        // Shares ICON_STYLE with getIconSize and getIconStyleIndex, so changing one changes all
        // three.
        return getIconStyleIndex();
    }

    // ---- notifications ----

    public boolean isAlarmEnabled() {
        return flag(ALARM, true);
    }

    public boolean isDailyReminder() {
        return isAlarmEnabled();
    }

    public void setDailyReminder(boolean value) {
        put(ALARM, value);
    }

    public boolean isNotifyEnabled() {
        return flag(NOTIFY, true);
    }

    public void setNotifyEnabled(boolean value) {
        put(NOTIFY, value);
    }

    public boolean canNotify() {
        return isNotifyEnabled();
    }

    public boolean isStartupDialogNeeded() {
        return isNotifyEnabled();
    }

    public boolean isPermissionHintEnabled() {
        return isNotifyEnabled();
    }

    /**
     * The live {hour, minute} array: changes made to it are stored by save().
     */
    public int[] getTimeValues() {
        return timeValues;
    }

    public int[] getAlarmTime() {
        return timeValues;
    }

    public String getNotifyTimeText(Context context) {
        // Formats the live array, so it shows picker changes before save; context is unused.
        return DateUtils.formatTime(timeValues, DateUtils.TimeFormat.HM);
    }

    public String getSortField() {
        return DateUtils.formatTime(timeValues, DateUtils.TimeFormat.HM);
    }

    public void setSortField(String value) {
    }

    public boolean isOngoingEnabled() {
        return flag(ONGOING, false);
    }

    public boolean isNotifyOngoingEnabled() {
        return isOngoingEnabled();
    }

    public boolean isShowHolidays() {
        return isOngoingEnabled();
    }

    public void setShowHolidays(boolean value) {
        put(ONGOING, value);
    }

    public boolean isBirthdayRepeatEnabled() {
        return flag(REPEAT, true);
    }

    public boolean isNameDayRepeatEnabled() {
        return isBirthdayRepeatEnabled();
    }

    public boolean isShowBirthdays() {
        return isBirthdayRepeatEnabled();
    }

    public void setShowBirthdays(boolean value) {
        put(REPEAT, value);
    }

    public boolean isPlainActionEnabled() {
        return flag(ACTIONS, true);
    }

    public boolean isNamesActionEnabled() {
        return isPlainActionEnabled();
    }

    public boolean isShowWeather() {
        return isPlainActionEnabled();
    }

    public void setShowWeather(boolean value) {
        put(ACTIONS, value);
    }

    /**
     * Name days are added to the day's notifications.
     */
    public boolean isWeddingsIncluded() {
        // With the key absent, the default follows the locale: on for Russian, off otherwise; once
        // a value is stored, that value wins.
        return flag(NAMES_INCLUDED, LocaleHelper.isRussian());
    }

    public boolean isShowNames() {
        return isWeddingsIncluded();
    }

    public void setShowNames(boolean value) {
        put(NAMES_INCLUDED, value);
    }

    /**
     * 0 today, 1 up to tomorrow, 2 up to notifyDayOffset days ahead.
     */
    public int notifyRangeMode() {
        return number(RANGE_MODE, 0);
    }

    public int getBackupInterval() {
        return notifyRangeMode();
    }

    public void setBackupInterval(int value) {
        put(RANGE_MODE, value);
    }

    public int notifyDayOffset() {
        // Default 3 days, used only by range mode 2.
        return number(DAY_OFFSET, 3);
    }

    public int getMaxItems() {
        return notifyDayOffset();
    }

    public void setMaxItems(int value) {
        put(DAY_OFFSET, value);
    }

    public String getBirthdayGreeting() {
        return text(BIRTHDAY_GREETING);
    }

    public String getFilterField() {
        return getBirthdayGreeting();
    }

    public void setFilterField(String value) {
        // A null is stored as empty text, so these getters never return null.
        put(BIRTHDAY_GREETING, value == null ? "" : value);
    }

    public String getNameDayGreeting() {
        return text(NAME_DAY_GREETING);
    }

    public String getExportFormat() {
        return getNameDayGreeting();
    }

    public void setExportFormat(String value) {
        put(NAME_DAY_GREETING, value == null ? "" : value);
    }

    /**
     * Close button on the notifications, ongoing flag on the summary.
     */
    public boolean isLargeNotify() {
        return flag(LARGE_NOTIFY, false);
    }

    public boolean isNotifyOnDay() {
        return isLargeNotify();
    }

    public void setNotifyOnDay(boolean value) {
        put(LARGE_NOTIFY, value);
    }

    public int getReminderHour() {
        return number(REMINDER_HOUR, 0);
    }

    public void setReminderHour(int value) {
        put(REMINDER_HOUR, value);
    }

    public boolean isRtcWakeupEnabled() {
        return flag(RTC_WAKEUP, false);
    }

    /**
     * Settings and refresh buttons on the widgets.
     */
    public boolean isShowButtons() {
        return flag(WIDGET_BUTTONS, true);
    }

    private static abstract class InstanceHolder {
        /**
         * Created on the first getInstance call, when this class is first used.
         */
        public static final AppSettings instance = new AppSettings();
    }
}
