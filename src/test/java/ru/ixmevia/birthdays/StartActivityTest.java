/*
 * Checks where the splash screen sends the user. A launcher intent leads to MainActivity, and an
 * "ActionWidgetPref" extra picks the settings screen for one widget kind. Unknown values fall back
 * to MainActivity. nextScreen polls because the splash screen opens its next screen only after
 * work that does not finish in one looper pass.
 */
package ru.ixmevia.birthdays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.ixmevia.birthdays.prefactivity.PreferencesActivity_W2x1_Names;
import ru.ixmevia.birthdays.prefactivity.PreferencesActivity_W4x1_Birthday;
import ru.ixmevia.birthdays.prefactivity.PreferencesActivity_W4x1_ListView;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /** Starts the splash screen and returns the screen it opens once its checks and ad flow end. */
    private static Intent nextScreen(Intent launch) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(StartActivity.class, launch).setup();
        // Up to 200 rounds of idling, each followed by a 10 ms sleep, give background work about
        // two seconds to post back. The first started intent ends the wait, and null after the
        // last round means nothing was opened.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void launcherIntentOpensMainScreen() throws Exception {
        Intent next = nextScreen(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void widgetPrefOpensItsSettingsScreenAndUnknownOpensMainScreen() throws Exception {
        String[][] routes = {
                {"ActionWidget41Birthday", PreferencesActivity_W4x1_Birthday.class.getName()},
                {"ActionWidget41ListView", PreferencesActivity_W4x1_ListView.class.getName()},
                {"ActionWidget21Names", PreferencesActivity_W2x1_Names.class.getName()},
                {"ActionWidgetOther", MainActivity.class.getName()},
        };
        for (String[] route : routes) {
            // Each route builds a new splash screen. Widget id 7 travels in the launch intent so
            // that the assertion below can find the same value on the screen that opens.
            Intent launch = new Intent(RuntimeEnvironment.getApplication(), StartActivity.class)
                    .putExtra("ActionWidgetPref", route[0])
                    .putExtra("appWidgetId", 7);
            Intent next = nextScreen(launch);
            assertNotNull(route[0], next);
            assertEquals(route[0], route[1], next.getComponent().getClassName());
            // the widget's extras go on to the screen it opens
            assertEquals(route[0], 7, next.getIntExtra("appWidgetId", 0));
        }
    }
}
