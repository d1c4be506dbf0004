/*
 * Stores the date of the last check in the "MsgUser" preferences under "datelastcheck", with
 * "1900-01-01" as the default. init must run first, so that preferences is set and the stored
 * value loaded. Until then load and save simply return. isCheckDue reports whether the stored date
 * differs from today.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.util2.DateUtils;

import app.preferences.PreferencesBase;

import app.logging.Logger;

public abstract class LastCheckDate extends PreferencesBase {
    private final String defaultDate = "1900-01-01";
    private String lastCheckDate = defaultDate;

    protected LastCheckDate() {
    }

    public String getLastCheckDate() {
        return lastCheckDate;
    }

    public void init(Context context, Logger logger) {
        super.init(context, logger, "MsgUser");
        load();
    }

    public boolean isCheckDue() {
        long delta = DateUtils.daysBetween(DateUtils.parseDateString(lastCheckDate), DateUtils.getTodayNumber());
        // Any non-zero day difference counts as due, so both the default date and a date other
        // than today give true.
        return delta != 0;
    }

    public void load() {
        SharedPreferences settings = preferences;
        if (settings == null) return;

        try {
            this.lastCheckDate = settings.getString("datelastcheck", defaultDate);
        }
        catch(ClassCastException e) {
            settingsStore.logError(e, this.getClass().getName());
        }
    }

    public void save() {
        SharedPreferences settings = preferences;

        if (settings == null) {
            return;
        }

        SharedPreferences.Editor editor = settings.edit();
        editor.putString("datelastcheck", this.lastCheckDate);
        editor.apply();
    }

    public void setLastCheckDate(String date) {
        // Null or empty input resets to the default, which makes isCheckDue true. The value is
        // saved at once with apply, which writes in the background.
        this.lastCheckDate = TextUtils.isEmpty(date) ? defaultDate : date;
        save();
    }
}
