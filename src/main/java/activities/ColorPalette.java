/*
 * Saves the widget preferences when the settings screen is left, so they are stored before the
 * ThemedActivity leave path reaches saveAndFinish.
 */
package activities;

import app.prefs.WidgetPreferences;
import store.PreferenceStore;

/**
 * A widget settings screen: the subclass sets preferences in onCreate; they are stored when the
 * screen is left, before the subclass redraws its widget.
 */
public abstract class ColorPalette extends ThemedActivity implements PreferenceStore {
    protected WidgetPreferences preferences;

    @Override
    protected void onLeave() {
        if (preferences != null) {
            preferences.savePrefs();
        }
        super.onLeave();
    }

    /**
     * False until a subclass assigns preferences, so no widget redraw is asked for when nothing
     * was loaded.
     */
    protected boolean shouldRefreshWidget() {
        return preferences != null;
    }
}
