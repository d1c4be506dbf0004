/*
 * Base for settings classes. init opens a named private SharedPreferences file and chooses an
 * error logger, and the as* helpers convert raw stored values through AppUtils. Subclasses must
 * call init before using either field, because both stay null until then.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import app.logging.DefaultErrorLogger;
import app.logging.Logger;

import app.util2.AppUtils;

public abstract class PreferencesBase {
    protected SharedPreferences preferences;
    protected Logger settingsStore;

    protected boolean asBoolean(final Object o) {
        return AppUtils.toBoolean(o);
    }

    protected int asInt(final Object o) {
        return AppUtils.toInt(o);
    }

    protected String asString(final Object o) {
        return AppUtils.toStringOrEmpty(o);
    }

    public void init(final Context context, Logger settingsStore, final String s) {
        this.preferences = context.getSharedPreferences(s, 0);
        if (this.preferences.getAll().size() == 0) {
            SharedPreferences.Editor edit = this.preferences.edit();
            edit.clear();
            edit.apply();
        }
        // When no logger is passed, a DefaultErrorLogger for this context is created instead, so
        // settingsStore is never null after init.
        if (settingsStore == null) {
            settingsStore = new DefaultErrorLogger(context);
        }
        this.settingsStore = settingsStore;
    }
}
