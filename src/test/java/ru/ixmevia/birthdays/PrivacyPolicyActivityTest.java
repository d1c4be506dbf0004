/*
 * Drives the privacy policy screen through Robolectric and checks whether the acceptance flag is
 * still raised by watching which activities MainActivity starts. The database version creator runs
 * first, so the flag is set. The test then declines and accepts in turn and probes MainActivity
 * after each step. Every probe drains the queue of started intents, so a later probe sees only the
 * starts of its own run.
 */
package ru.ixmevia.birthdays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.db.DbVersionCreator;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

    /**
     * Builds and fully starts the policy screen, then idles the main looper so that anything the
     * screen posted, such as the page load, has run before the caller inspects its views.
     */
    private static PrivacyPolicyActivity openPolicy() {
        PrivacyPolicyActivity screen = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Whether a start of the main screen asks for the policy, as MainActivity reads the flag. */
    private static boolean mainScreenAsksForThePolicy(Application app) {
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        boolean asked = false;
        // Drains every started intent, not just the first, so none is left queued for the next
        // probe. An intent without a component is implicit and counts as no request for the
        // policy.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            asked |= started.getComponent() != null
                    && PrivacyPolicyActivity.class.getName().equals(started.getComponent().getClassName());
        }
        return asked;
    }

    @Test
    public void declineKeepsAskingAndAcceptIsRecorded() {
        Application app = RuntimeEnvironment.getApplication();
        // The first start raises the flag.
        DbVersionCreator.create(app).update();
        assertTrue(mainScreenAsksForThePolicy(app));

        PrivacyPolicyActivity screen = openPolicy();
        WebView web = screen.findViewById(R.id.web);
        assertEquals("file:///android_asset/privacypolicy_ru.ixmevia.birthdays.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getContentDescription().toString().contains("contacts"));
        ViewGroup buttons = screen.findViewById(R.id.llBtn);
        assertEquals(View.VISIBLE, buttons.getVisibility());

        // The first child of the button row acts as decline: it finishes the screen with
        // RESULT_OK, yet the next probe shows the flag is still raised.
        buttons.getChildAt(0).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(mainScreenAsksForThePolicy(app));

        // Accepting goes through the button's id rather than its position, and this is the only
        // step that clears the flag.
        openPolicy().findViewById(R.id.btn_ok_web_privacypolicy_accept).performClick();
        assertFalse(mainScreenAsksForThePolicy(app));
        // Once accepted, the policy is only read: no buttons.
        assertEquals(View.GONE, openPolicy().findViewById(R.id.llBtn).getVisibility());
    }
}
