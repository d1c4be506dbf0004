package app.prefs2;

import bindings.BindingBase;

import app.picker.PickerDialog;
import app.prefs.AppSettings;

import ru.ixmevia.birthdays.prefactivity.PreferencesActivity;

// Базовый класс презентеров настроек: first — настройки, second — активность.
// Дочерние классы: GeneralPrefsPresenter, DisplayPrefsPresenter и т.п.
public abstract class BasePrefsPresenter extends BindingBase<AppSettings, PreferencesActivity> {

    public BasePrefsPresenter(
            final AppSettings settings,
            final PreferencesActivity activity
    ) {
        super(settings, activity);
    }

    // Вызывается, когда в PickerDialog выбрано значение; по умолчанию ничего не делает
    protected void onValuePicked(final int key, final int value) {}

    // Открывает PickerDialog с начальным значением value, если активность доступна
    public void showPicker(final int key, final int value) {
        // Without an activity no dialog opens, and onValuePicked is never called.
        if (second == null) {
            return;
        }

        // The lambda captures this call's key, so the picked value is routed to the key the picker
        // was opened for.
        PickerDialog.show(second, value, picked -> applyChange(key, picked));
    }

    private void applyChange(final int key, final int value) {
        // Subclasses override onValuePicked to store the value. The base version ignores it.
        onValuePicked(key, value);
    }
}
