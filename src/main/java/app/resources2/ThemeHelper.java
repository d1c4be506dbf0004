/*
 * Maps the night-mode state to an HtmlColorizer theme mode, and reapplies the theme stored in
 * AppSettings through the inherited setNightMode.
 */
package app.resources2;

import android.content.Context;

import app.prefs.AppSettings;
import app.util2.HtmlColorizer;
import app.util2.NightMode;

public abstract class ThemeHelper extends NightMode {
    public static HtmlColorizer.ThemeMode getThemeMode(Context appContext) {
        return isNightMode(appContext) ? HtmlColorizer.ThemeMode.NIGHT : HtmlColorizer.ThemeMode.LIGHT;
    }

    public static void resetTheme() {
        applyThemeMode(AppSettings.getInstance().getThemeMode());
    }

    public static void applyThemeMode(int themeMode) {
        setNightMode(themeMode);
    }

}
