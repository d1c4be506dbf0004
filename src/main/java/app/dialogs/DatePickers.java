/*
 * Shows a Material date picker opened at a given date, with its range starting from a calendar
 * whose YEAR field is set to validYearBack. The chosen date is reported as year, zero-based month
 * and day. A single UTC Calendar is used to build the constraints and is later reused, by the
 * click lambda, to split the selected UTC milliseconds into fields.
 */
package app.dialogs;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;

import java.util.TimeZone;

import java.util.Calendar;

public abstract class DatePickers {

    /**
     * Overwrites the shared calendar with the picked instant. The month is zero-based, following
     * Calendar, so January arrives as 0. A null date fails when it is unboxed.
     */
    private static void notifyDateSelected(Calendar calendar, DateSetListener listener, Long date) {
        calendar.setTimeInMillis(date);
        listener.onDateSet(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    public static void showDatePicker(FragmentManager fragmentManager, DateSetListener listener,
                                      int year, int month, int day) {

        // Passes 0 as validYearBack.
        showDatePickerInYear(fragmentManager, listener, year, month, day, 0);
    }

    public static void showDatePickerInYear(FragmentManager fragmentManager,
                                            DateSetListener listener, int year, int monthOfYear,
                                            int dayOfMonth, int validYearBack) {

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // The value becomes the YEAR field itself and is not subtracted from the current year; the
        // other fields keep the current UTC time.
        calendar.set(Calendar.YEAR, validYearBack);

        CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();
        constraintsBuilder.setStart(calendar.getTimeInMillis());
        // Only year, month and day change, so the time of day from getInstance carries into both
        // the open-at month and the initial selection.
        calendar.set(year, monthOfYear, dayOfMonth);
        constraintsBuilder.setOpenAt(calendar.getTimeInMillis());

        MaterialDatePicker<Long> dateRangePicker = MaterialDatePicker.Builder.datePicker()
                .setCalendarConstraints(constraintsBuilder.build())
                .setSelection(calendar.getTimeInMillis()).build();

        dateRangePicker.addOnPositiveButtonClickListener(
                date -> notifyDateSelected(calendar, listener, date));
        dateRangePicker.show(fragmentManager, "DATE_PICKER");
    }

    public interface DateSetListener {
        void onDateSet(int year, int month, int dayOfMonth);
    }
}
