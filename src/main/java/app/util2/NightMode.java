/*
 * Maps the app's integer night-mode setting to AppCompat modes and reads the current night state
 * from the resource configuration. getUiMode reduces that configuration to 1 for night and 0
 * otherwise. setNightMode applies a stored setting app-wide through
 * AppCompatDelegate.setDefaultNightMode.
 */
package app.util2;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

public abstract class NightMode {
    public static int getUiMode(Context context) {
        // UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED both give 0.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES
                ? 1
                : 0;
    }

    // 0 - светлая тема, 1 и 3 - тёмная, иначе как в системе
    public static int toAppCompatNightMode(int uiNightMode) {
        if (uiNightMode == 0) {
            return AppCompatDelegate.MODE_NIGHT_NO;
        } else if (uiNightMode == 1 || uiNightMode == 3) {
            return AppCompatDelegate.MODE_NIGHT_YES;
        }

        return AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
    }

    public static boolean isNightMode(Context context) {
        return getUiMode(context) == 1;
    }

    public static void setNightMode(int uiNightMode) {
        AppCompatDelegate.setDefaultNightMode(toAppCompatNightMode(uiNightMode));
    }
}
