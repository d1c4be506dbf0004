package app.dialogs;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.timepicker.MaterialTimePicker;

public abstract class TimePickers {

    private static void onTimeSetClick(TimeSetListener listener, MaterialTimePicker picker, View positiveButton) {
        // Values are read from the picker at click time, not from the initial hourOfDay and
        // minute.
        listener.onTimeSet(picker.n2(), picker.o2());
    }

    public static void showTimePicker(FragmentManager fragmentManager, TimeSetListener listener,
                                      int hourOfDay, int minute) {

        // hourOfDay and minute only set the picker's starting value.
        MaterialTimePicker timePicker = new MaterialTimePicker.Builder()
                .n(1)
                .l(0)
                .k(hourOfDay)
                .m(minute)
                .build();

        timePicker.l2(view -> onTimeSetClick(listener, timePicker, view));
        timePicker.b2(fragmentManager, "TIME_PICKER");
    }

    public interface TimeSetListener {
        void onTimeSet(int hourOfDay, int minute);
    }
}
