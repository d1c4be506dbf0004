package developer;

import android.content.Context;
import android.text.TextUtils;

import app.log.AppLogger;
import app.ui.LastCheckDate;

/**
 * The developer-message settings (also imported as messages.DeveloperPrefs): the date of the
 * newest message received, sent with the next request, and the address of the message server.
 */
public final class DeveloperPrefs extends LastCheckDate {
    private static final DeveloperPrefs instance = new DeveloperPrefs();

    public static DeveloperPrefs getInstance() {
        return instance;
    }

    private DeveloperPrefs() {
    }

    public void init(Context context) {
        init(context, AppLogger.getInstance());
    }

    public String getDate() {
        return getLastCheckDate();
    }

    public void setLastDate(String date) {
        setLastCheckDate(date);
    }

    /**
     * Messages are fetched at most once a day: not again once the newest one is dated today.
     */
    public boolean isEnabled() {
        return isCheckDue();
    }

    /**
     * The stored server address, or the given default when none is stored.
     */
    public String getUrl(String defaultUrl) {
        String url = preferences == null ? null : preferences.getString("url", null);
        return TextUtils.isEmpty(url) ? defaultUrl : url;
    }

    /**
     * Null or empty goes back to the default address.
     */
    public void setUrl(String url) {
        if (preferences != null) {
            preferences.edit().putString("url", TextUtils.isEmpty(url) ? null : url).apply();
        }
    }
}
