/*
 * Checks what MyApplication sets up at start: an AppLogger that writes errors to the stack-trace
 * file, loaded AppSettings and the night mode those settings select. It then stores a theme and
 * calls onCreate again to check that the stored value is applied on the next start.
 */
package ru.ixmevia.birthdays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

import app.log.AppLogger;
import app.prefs.AppSettings;
import app.util2.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startSetsUpLoggerSettingsAndTheme() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric creates the application class named in the manifest and runs its onCreate,
        // so this confirms that the start under test is MyApplication's.
        assertTrue(app instanceof MyApplication);

        // The logger writes errors to the stack-trace file that the feedback mail attaches.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppLogger.getInstance().logError(new IllegalStateException("boom"), "startTest");
        // The file is read from the path FileUtils reports, and it must contain both the tag
        // passed to logError and the exception's message.
        String log = new String(Files.readAllBytes(new File(FileUtils.getStackTraceFilePath(app)).toPath()));
        assertTrue(log.contains("startTest"));
        assertTrue(log.contains("boom"));

        assertTrue(AppSettings.getInstance().isLoaded());
        // With no theme stored, the night mode follows the system.
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());

        // A stored dark theme is what the next start applies.
        app.getSharedPreferences("widget_preferences", 0).edit().putInt("theme_mode", 1).commit();
        ((MyApplication) app).onCreate();
        // After the second onCreate, the stored value 1 must read as the dark theme, and AppCompat
        // must be forced to MODE_NIGHT_YES.
        assertTrue(AppSettings.getInstance().isDarkTheme());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }
}
