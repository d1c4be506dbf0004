/*
 * Exposes general notification and appearance settings from AppSettings as bindable properties.
 * Each setter compares with the stored value, writes only on a change and then notifies with that
 * property's fixed id, while each getter reads the settings directly. No BasePrefsPresenter method
 * is overridden, so picker results that reach onValuePicked have no effect here.
 */
package app.prefs2;

import app.prefs.AppSettings;

import ru.ixmevia.birthdays.prefactivity.PreferencesActivity;

// Presenter группы общих настроек
public class GeneralPrefsPresenter extends BasePrefsPresenter {

    public GeneralPrefsPresenter(
            final AppSettings settings,
            final PreferencesActivity activity
    ) {
        super(settings, activity);
    }

    public void setReminderEnabled(final boolean value) {
        // An unchanged value returns early, so setting the same flag twice stores and notifies
        // once.
        if (first.isReminderEnabled() != value) {
            first.setReminderEnabled(value);
            notifyPropertyChanged(3);
        }
    }

    public void setSoundEnabled(final boolean value) {
        if (first.isSoundEnabled() != value) {
            first.setSoundEnabled(value);
            notifyPropertyChanged(5);
        }
    }

    public void setVibrationEnabled(final boolean value) {
        if (first.isVibrationEnabled() != value) {
            first.setVibrationEnabled(value);
            notifyPropertyChanged(6);
        }
    }

    public void setLedEnabled(final boolean value) {
        if (first.isLedEnabled() != value) {
            first.setLedEnabled(value);
            notifyPropertyChanged(7);
        }
    }

    public void setPopupEnabled(final boolean value) {
        if (first.isPopupEnabled() != value) {
            first.setPopupEnabled(value);
            notifyPropertyChanged(8);
        }
    }

    public void setWeekNumbers(final boolean value) {
        if (first.isWeekNumbers() != value) {
            first.setWeekNumbers(value);
            notifyPropertyChanged(26);
        }
    }

    public void setShowAges(final boolean value) {
        if (first.isShowAges() != value) {
            first.setShowAges(value);
            notifyPropertyChanged(28);
        }
    }

    public void setSilentMode(final boolean value) {
        if (first.isSilentMode() != value) {
            first.setSilentMode(value);
            notifyPropertyChanged(35);
        }
    }

    /**
     * Int settings are compared by value with no range check, so any int, zero and negatives
     * included, is stored as given.
     */
    public void setFontSize(final int value) {
        if (first.getFontSize() != value) {
            first.setFontSize(value);
            notifyPropertyChanged(70);
        }
    }

    /**
     * Colors are compared as whole ints, so a color that differs only in its alpha byte still
     * counts as a change.
     */
    public void setTextColor(final int value) {
        if (first.getTextColor() != value) {
            first.setTextColor(value);
            notifyPropertyChanged(72);
        }
    }

    public void setIconSize(final int value) {
        if (first.getIconSize() != value) {
            first.setIconSize(value);
            notifyPropertyChanged(80);
        }
    }

    /**
     * Each getter reads first on every call and keeps nothing of its own.
     */
    public boolean isReminderEnabled() {
        return first.isReminderEnabled();
    }

    public boolean isSoundEnabled() {
        return first.isSoundEnabled();
    }

    public boolean isVibrationEnabled() {
        return first.isVibrationEnabled();
    }

    public boolean isLedEnabled() {
        return first.isLedEnabled();
    }

    public boolean isPopupEnabled() {
        return first.isPopupEnabled();
    }

    public boolean isWeekNumbers() {
        return first.isWeekNumbers();
    }

    public boolean isShowAges() {
        return first.isShowAges();
    }

    public boolean isSilentMode() {
        return first.isSilentMode();
    }

    public int getFontSize() {
        return first.getFontSize();
    }

    public int getTextColor() {
        return first.getTextColor();
    }

    public int getIconSize() {
        return first.getIconSize();
    }
}
