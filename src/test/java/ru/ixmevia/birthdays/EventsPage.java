/*
 * Finds the main screen's events page, which is the BirthdayListFragment with page type 1, and
 * returns its RecyclerView after forcing a layout so that tests can reach each row's view. Throws
 * AssertionError when no such fragment is attached.
 */
package ru.ixmevia.birthdays;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.birthday.list.BaseListFragment;
import app.birthday.list.BirthdayListFragment;

/** The events page's list on the main screen, laid out tall enough to bind every row. */
final class EventsPage {
    private EventsPage() {
    }

    static RecyclerView list(FragmentActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BirthdayListFragment && ((BaseListFragment) f).getPageType() == 1) {
                RecyclerView list = f.getView().findViewById(R.id.rvHolidays);
                // A fixed 1080 by 20000 pixel measure and layout binds every row, not just one
                // screenful. Because of this, findViewHolderForAdapterPosition and getChildAt find
                // all the rows.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 20000);
                return list;
            }
        }
        throw new AssertionError("no events page");
    }
}
