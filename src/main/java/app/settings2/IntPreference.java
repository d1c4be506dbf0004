/*
 * Exposes the name-sort id of NameSortWidgetPrefs as one bindable int. setValue writes it and
 * raises property id 73 only when the value changes.
 */
package app.settings2;

import app.prefs.NameSortWidgetPrefs;

import store.PreferenceStore;

public class IntPreference extends PreferenceBase {
    public IntPreference(NameSortWidgetPrefs settings, PreferenceStore logger) {
        super(settings, logger);
    }

    public int getValue() {
        return ((NameSortWidgetPrefs) first).getNameSortId();
    }

    public void setValue(int value) {
        if (((NameSortWidgetPrefs) first).getNameSortId() != value) {
            ((NameSortWidgetPrefs) first).setNameSortId(value);
            notifyChange(73);
        }
    }
}
