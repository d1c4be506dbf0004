/*
 * Reads backup settings directly from the SharedPreferences store AppSettings uses, with no
 * caching; mode 0 opens it as private.
 */
package app.preferences;

import android.content.Context;

/**
 * Settings kept beside AppSettings in its "widget_preferences" store.
 */
public abstract class AppPreferences {
    /**
     * The parts a backup saves, as ",n," entries: 0 own entries, 1 settings, 2 contacts,
     * 3 linked contacts. All of them unless a list is stored.
     */
    public static String getBackupListId(Context context) {
        return context.getSharedPreferences("widget_preferences", 0).getString("backup_list_id", ",0,1,2,3,");
    }
}
