/*
 * Robolectric tests of the home-screen widgets. Each test creates a widget through the
 * ShadowAppWidgetManager, which runs the provider's update, and reads the drawn views back by id.
 * The data comes from entries made with addEntry, and for the names widget from the app's
 * database. Settings are changed through the real preference screens: changeAndLeave opens one,
 * changes its views and presses Back, and the widget is expected to be redrawn by then. Other
 * tests redraw through the widget's refresh alarm or a direct refresh call.
 */
package ru.ixmevia.birthdays.widgets;

import static app.contacts.list.BirthdayWidgetFactoryTest.addEntry;
import static ru.ixmevia.birthdays.InsertActivityTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.birthdays.sql.BirthdaysDatabase;
import app.prefs.BirthdayWidgetPrefs;
import ru.ixmevia.birthdays.R;
import ru.ixmevia.birthdays.prefactivity.PreferencesActivity_W2x1_Names;
import ru.ixmevia.birthdays.prefactivity.PreferencesActivity_W4x1_Birthday;
import ru.ixmevia.birthdays.prefactivity.PreferencesActivity_W4x1_ListView;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * createWidget on this shadow runs the provider's update at once, and getViewFor returns the
     * views the provider last sent, so every assertion reads the current drawing.
     */
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    @Before
    public void grantContacts() {
        // Each test gets a fresh Robolectric application, so the contacts grant has to be made
        // again before every test.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Leaves a widget settings screen the way the user does (Back), after clicking its n-th check box. */
    private static void changeAndLeave(Class<? extends AppCompatActivity> screen, Intent intent, int checkBox) {
        // checkBox is a 0-based position in the list of CheckBox views that views() collects from
        // the screen's decor view.
        changeAndLeave(screen, intent, root -> views(root, CheckBox.class, new ArrayList<>()).get(checkBox).performClick());
    }

    /** Leaves a widget settings screen the way the user does (Back), after a change on its views. */
    private static void changeAndLeave(Class<? extends AppCompatActivity> screen, Intent intent, Consumer<View> change) {
        // setup() takes the screen through create, start and resume, as opening it does.
        AppCompatActivity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs whatever the screen posted to the main looper while starting, so the change below
        // acts on the views in their final state.
        shadowOf(Looper.getMainLooper()).idle();
        change.accept(activity.getWindow().getDecorView());
        // Lets work posted by the change run before Back is pressed, so the screen saves the new
        // value rather than the old one.
        shadowOf(Looper.getMainLooper()).idle();
        // Back goes through the dispatcher, so any back callback the screen registers runs as it
        // does for the user.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Runs what Back posted. The isFinishing check then proves that the screen really closed
        // instead of consuming Back.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void birthdayWidgetShowsTheNearestBirthdays() {
        addEntry(app, 1, "Vera", 40, "birthday");
        addEntry(app, 2, "Boris", 2, "birthday");
        addEntry(app, 3, "Gleb", 1, "wedding");
        int id = widgets.createWidget(Widget_4x1.class, R.layout.widget_layout_4x1_birthday);

        String comment = text(widgets.getViewFor(id), R.id.txtComment);
        // Besides being present, Boris must come before Vera, whose entry has the larger third
        // addEntry argument (40 against 2).
        assertTrue(comment, comment.contains("Boris") && comment.indexOf("Boris") < comment.indexOf("Vera"));
        // other events only when all event types are on
        assertFalse(comment, comment.contains("Gleb"));
    }

    @Test
    public void theWidgetsDailyRefreshAlarmRedrawsIt() {
        int id = widgets.createWidget(Widget_4x1.class, R.layout.widget_layout_4x1_birthday);
        // Boris is added only after the widget has been drawn, so only a redraw made after the
        // alarm fires can show him.
        addEntry(app, 2, "Boris", 2, "birthday");
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm refresh = null;
        // Keeps the alarm whose saved intent has the action ActionWidget41Birthday and this
        // widget's id in the WID extra; if several match, the last one wins.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if ("ActionWidget41Birthday".equals(intent.getAction()) && intent.getIntExtra("WID", 0) == id) refresh = alarm;
        }

        assertNotNull(refresh);
        // fireAlarm sends the alarm's PendingIntent. The idle then runs on the main looper
        // whatever the receiver posted, before the view is read.
        alarms.fireAlarm(refresh);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(text(widgets.getViewFor(id), R.id.txtComment).contains("Boris"));
    }

    @Test
    public void allEventTypesTurnedOnInTheSettingsShowOnTheBirthdayWidget() {
        addEntry(app, 2, "Boris", 2, "birthday");
        addEntry(app, 3, "Gleb", 1, "wedding");
        int id = widgets.createWidget(Widget_4x1.class, R.layout.widget_layout_4x1_birthday);

        // the seventh box is "all event types"
        changeAndLeave(PreferencesActivity_W4x1_Birthday.class, new Intent(app, PreferencesActivity_W4x1_Birthday.class), 6);

        assertTrue(text(widgets.getViewFor(id), R.id.txtComment).contains("Gleb"));
    }

    @Test
    public void transparencyPickedInTheSettingsReachesTheBirthdayWidget() {
        int id = widgets.createWidget(Widget_4x1.class, R.layout.widget_layout_4x1_birthday);
        // half transparent at first
        assertEquals(128, ((ImageView) widgets.getViewFor(id).findViewById(R.id.iv_widget)).getImageAlpha());

        // the first spinner is the transparency; entry 0 is opaque
        changeAndLeave(PreferencesActivity_W4x1_Birthday.class, new Intent(app, PreferencesActivity_W4x1_Birthday.class),
                root -> views(root, Spinner.class, new ArrayList<>()).get(0).setSelection(0));

        // The spinner position 0 is what gets saved, and the redraw turns it into full image alpha
        // 255 in place of the 128 seen before.
        assertEquals(0, BirthdayWidgetPrefs.create(app).getWidgetAlphaId());
        assertEquals(255, ((ImageView) widgets.getViewFor(id).findViewById(R.id.iv_widget)).getImageAlpha());
    }

    /**
     * Turns on the today colour in the theme's colours with the given background id, saves the
     * settings and redraws through a direct refresh call. It returns the colours of all
     * ForegroundColorSpans in the comment text, in span order. The same widget is reused across
     * calls, so each call sees only the last background set.
     */
    private List<Integer> todayColours(int id, int background) {
        BirthdayWidgetPrefs prefs = BirthdayWidgetPrefs.create(app);
        prefs.setSelectColorNotifyToday(true);
        prefs.setSelectColorNotifyTodayId(1); // today in the theme's colours
        prefs.setBgId(background);
        prefs.savePrefs();
        new Widget_4x1().refresh(app);
        Spanned comment = (Spanned) ((TextView) widgets.getViewFor(id).findViewById(R.id.txtComment)).getText();
        List<Integer> colours = new ArrayList<>();
        for (ForegroundColorSpan span : comment.getSpans(0, comment.length(), ForegroundColorSpan.class)) {
            colours.add(span.getForegroundColor());
        }
        return colours;
    }

    @Test
    public void todayIsColouredForTheDarkOrLightBackground() {
        addEntry(app, 1, "Anna", 0, "birthday");
        int id = widgets.createWidget(Widget_4x1.class, R.layout.widget_layout_4x1_birthday);

        List<Integer> dark = todayColours(id, 0);
        // A non-empty list shows that Anna, whose third addEntry argument is 0, was coloured at
        // all, so the comparisons below are not between two empty lists.
        assertFalse(dark.isEmpty());
        // background 1 is dark too (no stroke)
        assertEquals(dark, todayColours(id, 1));
        // Background 2 must give a different list. Together with the line above, this shows that
        // the colour follows the kind of background rather than its id.
        assertNotEquals(dark, todayColours(id, 2));
    }

    @Test
    public void listSettingsOpenedFromTheMenuRedrawTheListWidget() {
        int id = widgets.createWidget(Widget_4x1_ListView.class, R.layout.widget_layout_4x1_listview);
        assertEquals(View.VISIBLE, widgets.getViewFor(id).findViewById(R.id.txtTitul).getVisibility());

        // no "WID" extra, as from the main menu; the first box hides the title
        changeAndLeave(PreferencesActivity_W4x1_ListView.class, new Intent(app, PreferencesActivity_W4x1_ListView.class), 0);

        // Even without a WID extra, leaving the settings has to redraw this existing list widget,
        // so the title is gone after Back.
        assertEquals(View.GONE, widgets.getViewFor(id).findViewById(R.id.txtTitul).getVisibility());
    }

    @Test
    public void namesWidgetShowsTheNextNameDayAndItsSettings() {
        int id = widgets.createWidget(Widget_2x1_Names.class, R.layout.widget_layout_2x1_names);
        String first;
        // The expected name is read from the database's v_names view, ordered by NY, NM, ND and
        // then name, so the test follows whatever data the app ships rather than a fixed name.
        BirthdaysDatabase db = BirthdaysDatabase.openWritable(app);
        try (Cursor c = db.rawQuery("SELECT name FROM v_names ORDER BY NY, NM, ND, name LIMIT 1")) {
            c.moveToFirst();
            first = c.getString(0);
        }
        db.close();
        View view = widgets.getViewFor(id);
        assertTrue(text(view, R.id.txtComment).contains(first));
        // The date line starts visible, so its disappearance below comes from the settings change.
        assertEquals(View.VISIBLE, view.findViewById(R.id.txtDate).getVisibility());

        // the first box hides the date line
        changeAndLeave(PreferencesActivity_W2x1_Names.class, new Intent(app, PreferencesActivity_W2x1_Names.class), 0);

        assertEquals(View.GONE, widgets.getViewFor(id).findViewById(R.id.txtDate).getVisibility());
    }
}
