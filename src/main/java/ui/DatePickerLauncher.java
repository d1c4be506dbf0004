/*
 * Opens a date picker seeded from an InsertViewModel and writes the picked date back into it. show
 * passes state.day minus one as the middle value, and onDatePicked adds one back before saveDate
 * stores all three fields and notifies property id 43.
 */
package ui;

import androidx.fragment.app.FragmentManager;

import app.dialogs.DatePickers;
import app.util2.DateUtils;
import birthdays.insert.InsertViewModel;

public final class DatePickerLauncher {
    private final FragmentManager fragmentManager;
    private final InsertViewModel state;

    public DatePickerLauncher(FragmentManager fragmentManager, InsertViewModel state) {
        this.fragmentManager = fragmentManager;
        this.state = state;
    }

    private int getDefaultDay() {
        // Falls back to the third element of DateUtils.getNowFields while state.age holds 0.
        return state.age.get() == 0 ? DateUtils.getNowFields()[2] : state.age.get();
    }

    private int getDefaultYear() {
        // Uses getClampedYears only when it is nonzero and isYearUnknown is false, otherwise the
        // first element of getNowFields.
        return state.getClampedYears() != 0 && !state.isYearUnknown() ? state.getClampedYears() : DateUtils.getNowFields()[0];
    }

    private void onDatePicked(int year, int month, int day) {
        saveDate(year, month + 1, day);
    }

    /**
     * Example: picker values (1990, 4, 12) arrive here as (1990, 5, 12), so state.day gets 5 and
     * state.age gets 12.
     */
    private void saveDate(int year, int month, int day) {
        state.setAgeYears(year);
        state.day.set(month);
        state.age.set(day);
        state.notifyPropertyChanged(43);
    }

    public void show() {
        DatePickers.showDatePicker(fragmentManager, this::onDatePicked, getDefaultYear(), state.day.get() - 1, getDefaultDay());
    }
}
