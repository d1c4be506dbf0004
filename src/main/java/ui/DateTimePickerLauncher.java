/*
 * Opens a date picker seeded from an InsertViewModel and stores the chosen values back into it.
 * Fields that hold 0 fall back to elements of DateUtils.getNowFields. The middle value is lowered
 * by one for the picker and raised by one on return. savePicked then notifies ids 44 and 49 and
 * finally calls refreshAgeUnknown.
 */
package ui;

import androidx.fragment.app.FragmentManager;

import app.dialogs.DatePickers;
import app.util2.DateUtils;
import birthdays.insert.InsertViewModel;

public final class DateTimePickerLauncher {
    private final FragmentManager fragmentManager;
    private final InsertViewModel state;

    public DateTimePickerLauncher(FragmentManager fragmentManager, InsertViewModel state) {
        this.fragmentManager = fragmentManager;
        this.state = state;
    }

    private int getDefaultSecond() {
        // The third element of getNowFields is used while dayOfMonth holds 0.
        return state.dayOfMonth.get() == 0 ? DateUtils.getNowFields()[2] : state.dayOfMonth.get();
    }

    private int getDefaultFirst() {
        return state.month.get() == 0 ? DateUtils.getNowFields()[1] : state.month.get();
    }

    private int getDefaultThird() {
        // Uses getAgeDays only when it is nonzero and isAgeUnknown is false, otherwise the first
        // element of getNowFields.
        return state.getAgeDays() != 0 && !state.isAgeUnknown() ? state.getAgeDays() : DateUtils.getNowFields()[0];
    }

    private void onPicked(int first, int second, int third) {
        savePicked(first, second + 1, third);
    }

    /**
     * Example: onPicked(2000, 4, 15) calls this with (2000, 5, 15), so setAgeDays gets 2000, month
     * 5 and dayOfMonth 15. refreshAgeUnknown runs after the notifications, once all three fields
     * are set.
     */
    private void savePicked(int first, int second, int third) {
        state.setAgeDays(first);
        state.month.set(second);
        state.dayOfMonth.set(third);
        state.notifyPropertyChanged(44);
        state.notifyPropertyChanged(49);
        state.refreshAgeUnknown();
    }

    public void show() {
        DatePickers.showDatePicker(fragmentManager, this::onPicked, getDefaultThird(), getDefaultFirst() - 1, getDefaultSecond());
    }
}
