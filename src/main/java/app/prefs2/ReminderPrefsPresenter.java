/*
 * Binds the reminder settings in AppSettings to the preferences screen. Getters read the settings
 * directly, and setters store a value only when it differs from the current one, then notify with
 * that property's id.
 */
package app.prefs2;

import app.prefs.AppSettings;

import ru.ixmevia.birthdays.prefactivity.PreferencesActivity;

// Presenter группы настроек напоминаний
public class ReminderPrefsPresenter extends BasePrefsPresenter {

    public ReminderPrefsPresenter(
            final AppSettings settings,
            final PreferencesActivity activity
    ) {
        super(settings, activity);
    }

    // getters → сразу first
    public boolean isNotifyEnabled() {
        return first.isNotifyEnabled();
    }

    public boolean isNotifyOnDay() {
        return first.isNotifyOnDay();
    }

    public int getReminderHour() {
        return first.getReminderHour();
    }

    public void setNotifyEnabled(final boolean value) {
        if (first.isNotifyEnabled() != value) {
            first.setNotifyEnabled(value);
            notifyPropertyChanged(16);
        }
    }

    public void setNotifyOnDay(final boolean value) {
        if (first.isNotifyOnDay() != value) {
            first.setNotifyOnDay(value);
            notifyPropertyChanged(36);
        }
    }

    /**
     * The hour is stored as given, with no check that it falls within 0 to 23.
     */
    public void setReminderHour(final int value) {
        if (first.getReminderHour() != value) {
            first.setReminderHour(value);
            notifyPropertyChanged(71);
        }
    }
}
