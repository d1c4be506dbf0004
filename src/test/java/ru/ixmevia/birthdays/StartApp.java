/*
 * Walks the app's screens breadth-first, starting from the launcher activity. Each intent taken
 * from the queue is built into a running activity, given time to settle, printed and drawn. Every
 * explicit intent that activity started is then queued behind the rest. At most MAX_SCREENS
 * activities are shown, so screens that keep starting others cannot loop forever, and intents
 * still queued at that point are dropped. Pictures are numbered in visit order: the third screen
 * shown writes target/screens/3_ followed by its simple class name and .png.
 */
package ru.ixmevia.birthdays;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (see README), not part of the test run: starts the app the way Android does,
 * with the manifest's launcher activity, follows every activity the app starts, and for each
 * screen prints its class and visible texts and writes target/screens/N_Name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    private static final int MAX_SCREENS = 10;

    @Test
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, so the manifest's launcher entry
        // decides the first screen, not a class named in this code.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Deque<Intent> pending = new ArrayDeque<>();
        pending.add(launch);
        int screen = 0;
        while (!pending.isEmpty() && screen < MAX_SCREENS) {
            Intent intent = pending.poll();
            // asSubclass throws ClassCastException if the component names a class that is not an
            // Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            screen++;
            show(screen, activity);
            // Drains all intents this screen started. Implicit ones name no class that could be
            // built here, so they are skipped.
            for (Intent next = shadowOf(application).getNextStartedActivity(); next != null;
                 next = shadowOf(application).getNextStartedActivity()) {
                if (next.getComponent() != null) {
                    pending.add(next);
                }
            }
        }
    }

    /** Runs the main looper until the background loads have posted their results. */
    private static void settle() throws InterruptedException {
        // Twenty rounds of idling with 50 ms sleeps give background threads about a second to post
        // results. The final idle runs whatever arrived during the last sleep.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    private static void show(int screen, Activity activity) throws Exception {
        System.out.println("== screen " + screen + ": " + activity.getClass().getName());
        View decor = activity.getWindow().getDecorView();
        printTexts(decor);
        // Bitmap.createBitmap rejects a zero width or height, so a screen that was never laid out
        // gets only its texts printed.
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            System.out.println("   (not laid out, no picture)");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + screen + "_" + activity.getClass().getSimpleName() + ".png");
        // mkdirs creates target/screens on first use. Its result is ignored, so a failure surfaces
        // as an error from FileOutputStream.
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("   picture: " + out.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A hidden view is skipped together with all its children, so text inside a gone or
        // invisible container is never printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are skipped, and newlines become spaces so that each text stays on one
            // output line.
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println("   " + text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
