/*
 * Shows a time picker initialised from a caller-owned int array, writes the picked hour and minute
 * back into that array, and refreshes a TextView with the result.
 */
package ui;

import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.dialogs.TimePickers;
import app.util2.DateUtils;

public final class TimePickerLauncher {
    private final FragmentManager fragmentManager;
    private final TextView textView;
    /**
     * Shared with the caller and changed in place. Index 0 holds the hour and index 1 the minute,
     * so it needs at least two elements.
     */
    private final int[] values;

    public TimePickerLauncher(FragmentManager fragmentManager, TextView textView, int[] values) {
        this.fragmentManager = fragmentManager;
        this.textView = textView;
        this.values = values;
    }

    private void setTime(int hour, int minute) {
        values[0] = hour;
        values[1] = minute;
        textView.setText(DateUtils.formatTime(values, DateUtils.TimeFormat.HM));
    }

    public void show() {
        TimePickers.showTimePicker(fragmentManager, this::setTime, values[0], values[1]);
    }
}
