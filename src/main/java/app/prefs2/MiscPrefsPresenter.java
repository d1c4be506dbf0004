/*
 * Presents miscellaneous settings and a few system checks on the preferences screen. Setters write
 * to AppSettings only when the value changes and then notify with a fixed id; string fields are
 * compared ignoring case. The remaining methods reach platform features through the activity
 * (second), via NotificationPermission, BirthdayNotifier, IntentLauncher and BirthdayAlarm, and
 * each does nothing or returns false when the activity is null.
 */
package app.prefs2;

import app.alarm.BirthdayAlarm;
import app.notify.BirthdayNotifier;
import app.prefs.AppSettings;
import app.util2.IntentLauncher;
import app.util2.NotificationPermission;

import ru.ixmevia.birthdays.prefactivity.PreferencesActivity;

// Presenter группы прочих настроек
public class MiscPrefsPresenter extends BasePrefsPresenter {

    public MiscPrefsPresenter(
            final AppSettings settings,
            final PreferencesActivity activity
    ) {
        super(settings, activity);
    }

    public void setDailyReminder(final boolean value) {
        if (first.isDailyReminder() != value) {
            first.setDailyReminder(value);
            notifyPropertyChanged(2);
        }
    }

    public void setShowBirthdays(final boolean value) {
        if (first.isShowBirthdays() != value) {
            first.setShowBirthdays(value);
            notifyPropertyChanged(25);
        }
    }

    public void setShowHolidays(final boolean value) {
        if (first.isShowHolidays() != value) {
            first.setShowHolidays(value);
            notifyPropertyChanged(20);
        }
    }

    public void setShowWeather(final boolean value) {
        if (first.isShowWeather() != value) {
            first.setShowWeather(value);
            notifyPropertyChanged(21);
        }
    }

    public void setShowNames(final boolean value) {
        if (first.isShowNames() != value) {
            first.setShowNames(value);
            notifyPropertyChanged(22);
        }
    }

    public void setSortField(final String value) {
        // A case-only change such as "Name" to "name" is not stored. getSortField must not return
        // null because equalsIgnoreCase is called on it, while a null argument counts as a change
        // and is stored.
        if (!first.getSortField().equalsIgnoreCase(value)) {
            first.setSortField(value);
            notifyPropertyChanged(42);
        }
    }

    public void setFilterField(final String value) {
        if (!first.getFilterField().equalsIgnoreCase(value)) {
            first.setFilterField(value);
            notifyPropertyChanged(45);
        }
    }

    public void setExportFormat(final String value) {
        if (!first.getExportFormat().equalsIgnoreCase(value)) {
            first.setExportFormat(value);
            notifyPropertyChanged(46);
        }
    }

    /**
     * There is no bounds check, so a zero or negative maximum is stored as given.
     */
    public void setMaxItems(final int value) {
        if (first.getMaxItems() != value) {
            first.setMaxItems(value);
            notifyPropertyChanged(47);
        }
    }

    public void setBackupInterval(final int value) {
        if (first.getBackupInterval() != value) {
            first.setBackupInterval(value);
            notifyPropertyChanged(74);
        }
    }

    public boolean isDailyReminder() {
        return first.isDailyReminder();
    }

    public boolean isShowBirthdays() {
        return first.isShowBirthdays();
    }

    public boolean isShowHolidays() {
        return first.isShowHolidays();
    }

    public boolean isShowWeather() {
        return first.isShowWeather();
    }

    public boolean isShowNames() {
        return first.isShowNames();
    }

    public String getSortField() {
        return first.getSortField();
    }

    public String getFilterField() {
        return first.getFilterField();
    }

    public String getExportFormat() {
        return first.getExportFormat();
    }

    public int getMaxItems() {
        return first.getMaxItems();
    }

    public int getBackupInterval() {
        return first.getBackupInterval();
    }

    public void requestIgnoreBatteryOptimization() {
        if (second != null) {
            // A new checker is made on each call and asked to request whatever permissions are
            // missing on the activity.
            final NotificationPermission checker =
                    new NotificationPermission();
            checker.requestMissingPermissions(second);
        }
    }

    // true, если BirthdayNotifier сообщает о блокировке и подсказка включена в настройках
    public boolean canShowPermissionHint() {
        if (second == null) {
            return false;
        }
        // The && checks the blocked state first, so the settings flag is read only when
        // notifications are reported blocked.
        return BirthdayNotifier.isNotifyBlocked(second)
                && first.isPermissionHintEnabled();
    }

    public void openSystemSettings() {
        if (second != null) {
            // Hands the activity to IntentLauncher to open the exact-alarm settings, and does
            // nothing without an activity.
            IntentLauncher.startExactAlarmSettings(second);
        }
    }

    public boolean isOfflineMode() {
        if (second == null) {
            return false;
        }
        // A new BirthdayAlarm is built on each call; offline here means exact alarms cannot be
        // scheduled, and with no activity the method reports false, not true.
        final BirthdayAlarm alarm = new BirthdayAlarm(second);
        return !alarm.canScheduleExact();
    }
}
