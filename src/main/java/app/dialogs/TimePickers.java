/*
 * Shows a MaterialTimePicker preset to the given hour and minute. On the positive click it reports
 * the picker's values through TimeSetListener.
 */
package app.dialogs;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.timepicker.MaterialTimePicker;

public abstract class TimePickers {

    /**
     * Reads hour and minute when the click happens, so the user's edits are reported, not the
     * initial values.
     */
    private static void onTimeSetClick(TimeSetListener listener, MaterialTimePicker picker, View positiveButton) {
        listener.onTimeSet(picker.getHour(), picker.getMinute());
    }

    public static void showTimePicker(FragmentManager fragmentManager, TimeSetListener listener,
                                      int hourOfDay, int minute) {

        MaterialTimePicker timePicker = new MaterialTimePicker.Builder()
                .setTimeFormat(1)
                .setInputMode(0)
                .setHour(hourOfDay)
                .setMinute(minute)
                .build();

        timePicker.addOnPositiveButtonClickListener(view -> onTimeSetClick(listener, timePicker, view));
        timePicker.show(fragmentManager, "TIME_PICKER");
    }

    public interface TimeSetListener {
        void onTimeSet(int hourOfDay, int minute);
    }
}
