/*
 * Records in a private SharedPreferences file which permission keys have been marked as granted.
 * The file name is fixed, so every instance shares the same store. This class can only set keys to
 * true.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class PermissionPreferences {
    final String prefName;
    private final SharedPreferences preferences;

    private PermissionPreferences(final Context context) {
        this.prefName = "check_permission_pref";
        this.preferences = context.getSharedPreferences("check_permission_pref", 0);
        if (this.preferences.getAll().size() == 0) {
            final SharedPreferences.Editor edit = this.preferences.edit();
            edit.clear();
            edit.apply();
        }
    }

    public static PermissionPreferences create(final Context context) {
        return new PermissionPreferences(context);
    }

    public boolean isGranted(final String s) {
        // A key that was never set reads as false.
        return this.preferences.getBoolean(s, false);
    }

    public void setGranted(final String s) {
        final SharedPreferences.Editor edit = this.preferences.edit();
        edit.putBoolean(s, true);
        // apply() updates the in-memory values at once and writes to disk in the background.
        edit.apply();
    }
}
