/*
 * Drives the ViewPager2-based settings screen by finding widgets through what they display: a
 * checkbox by its label, a spinner by the first entry of its array. Leaving through the back
 * dispatcher stores the settings and finishes with a result intent. AppSettings.reload and a
 * second opening of the screen then read the values back. The @After hook clears the application
 * locales because the language choice applies to the whole process and would otherwise carry into
 * later tests.
 */
package ru.ixmevia.birthdays.prefactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.prefs.AppSettings;
import ru.ixmevia.birthdays.R;

@RunWith(RobolectricTestRunner.class)
public class PreferencesActivityTest {

    @After
    public void resetLanguage() {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
    }

    @Test
    public void aSettingChangedOnEachPageIsStoredAndShownAgain() {
        ActivityController<PreferencesActivity> controller = open();
        PreferencesActivity activity = controller.get();
        // Each click flips one checkbox from its default. Visiting a page selects it and idles the
        // looper before the search.
        checkBox(activity, 0, R.string.prefCustomFont).performClick();
        checkBox(activity, 1, R.string.prefNotify).performClick();
        checkBox(activity, 2, R.string.prefShowPhotos).performClick();
        // The photo shape is offered only while photos are shown.
        assertEquals(View.GONE, ((View) spinner(activity, 2, R.array.photo_shapes).getParent()).getVisibility());
        checkBox(activity, 3, R.string.prefDailyReminder).performClick();
        activity.getOnBackPressedDispatcher().onBackPressed();
        // The activity is taken through its whole teardown before the settings are read, and
        // reload with the application context refreshes AppSettings from what was stored.
        controller.pause().stop().destroy();

        AppSettings settings = AppSettings.getInstance();
        settings.reload(RuntimeEnvironment.getApplication());
        // Each click toggles, so these results also show the defaults: custom font was off and the
        // other three were on.
        assertTrue(settings.isCustomFontEnabled());
        assertFalse(settings.isNotifyEnabled());
        assertFalse(settings.isShowAccountIcon());
        assertFalse(settings.isAlarmEnabled());

        activity = open().get();
        assertTrue(checkBox(activity, 0, R.string.prefCustomFont).isChecked());
        assertFalse(checkBox(activity, 1, R.string.prefNotify).isChecked());
        assertFalse(checkBox(activity, 2, R.string.prefShowPhotos).isChecked());
        assertFalse(checkBox(activity, 3, R.string.prefDailyReminder).isChecked());
    }

    @Test
    public void saveReturnsItsResultToTheCaller() {
        PreferencesActivity activity = open().get();
        // Choosing position 2 of the photo shapes sets change_mode_no_photo in the result.
        // restart_required is read with a default of true, so an absent extra would fail the
        // check.
        select(spinner(activity, 2, R.array.photo_shapes), 2);

        activity.getOnBackPressedDispatcher().onBackPressed();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(result.getBooleanExtra("change_mode_no_photo", false));
        assertFalse(result.getBooleanExtra("restart_required", true));
    }

    @Test
    public void nightModeAndLanguageGoThroughAppCompatDelegate() {
        ActivityController<PreferencesActivity> controller = open();
        PreferencesActivity activity = controller.get();
        select(spinner(activity, 0, R.array.listTheme), 1);
        // Position 1 of listTheme sets MODE_NIGHT_YES on this activity's own delegate.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, activity.getDelegate().getLocalNightMode());

        // The night mode recreates the screen.
        select(spinner(controller.get(), 0, R.array.languages), 1);
        assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags());
    }

    private static ActivityController<PreferencesActivity> open() {
        ActivityController<PreferencesActivity> controller =
                Robolectric.buildActivity(PreferencesActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches the page's view tree for a CheckBox whose text equals the resource string exactly.
     * If the label differs, the search returns null and the caller fails with a
     * NullPointerException.
     */
    private static CheckBox checkBox(PreferencesActivity activity, int page, int textRes) {
        String text = activity.getString(textRes);
        return (CheckBox) find(page(activity, page), v -> v instanceof CheckBox && text.equals(((TextView) v).getText().toString()));
    }

    private static Spinner spinner(PreferencesActivity activity, int page, int arrayRes) {
        // A spinner is recognised by its adapter's first item matching the array's first entry. An
        // adapter that is null or empty never matches.
        String first = activity.getResources().getStringArray(arrayRes)[0];
        return (Spinner) find(page(activity, page), v -> {
            if (!(v instanceof Spinner)) return false;
            Adapter adapter = ((Spinner) v).getAdapter();
            return adapter != null && adapter.getCount() > 0 && first.equals(adapter.getItem(0).toString());
        });
    }

    /** Shows the page and returns its view. */
    private static View page(PreferencesActivity activity, int position) {
        ViewPager2 pager = activity.findViewById(R.id.pager);
        // Switching pages without smooth scrolling and then idling lets ViewPager2 attach that
        // page's fragment. FragmentStateAdapter tags it "f" followed by the item id, which equals
        // the position here.
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position).getView();
    }

    /**
     * Depth-first, pre-order search: a view is tested before its children, the first match in
     * child order wins, and the result is null when nothing matches.
     */
    private static View find(View view, java.util.function.Predicate<View> test) {
        if (test.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }
}
