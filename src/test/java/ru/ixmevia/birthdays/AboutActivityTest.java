/*
 * Opens the About, Licence and Version screens and checks what they show and what they start.
 * Buttons are found by scanning the direct children of the first content view for a TextView whose
 * text equals a string resource. The feedback button must start a multi-attachment send with a
 * mailto selector and a subject beginning with the app name, and it must attach a logged stack
 * trace through the app's file provider.
 */
package ru.ixmevia.birthdays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;

import app.log.AppLogger;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    /**
     * Creates, starts and resumes the activity, then drains the main looper so posted work has run
     * before views are read.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ViewGroup content(Activity activity) {
        // The first child of android.R.id.content is the activity's own root layout.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static View button(Activity activity, int textId) {
        ViewGroup root = content(activity);
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            // contentEquals compares the String with whatever CharSequence the TextView holds,
            // which need not be a String.
            if (child instanceof TextView && activity.getString(textId).contentEquals(((TextView) child).getText())) {
                return child;
            }
        }
        // The sought text becomes the message, showing which button was not found.
        throw new AssertionError(activity.getString(textId));
    }

    @Test
    public void buttonsOpenLicenceAndPrivacyPolicyAndTheFeedbackMail() {
        Application app = RuntimeEnvironment.getApplication();
        // A stack trace on file is attached to the mail.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppLogger.getInstance().logError(new IllegalStateException("boom"), "aboutTest");

        AboutActivity about = open(AboutActivity.class);
        // The status line: the billing stand-in answers unpaid.
        String status = ((TextView) content(about).getChildAt(0)).getText().toString();
        // Trimmed so spaces around the resource text do not affect the match.
        assertTrue(status, status.contains(app.getString(R.string.BillingMsg_AdStatus_Full).trim()));

        button(about, R.string.title_activity_License).performClick();
        // getNextStartedActivity consumes the recorded Intent, so each check reads the one its own
        // click started.
        assertEquals(LicenseActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        button(about, R.string.title_activity_privacypolicy).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        button(about, R.string.btnFeedback).performClick();
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        // The mailto selector narrows the choice to mail apps, while ACTION_SEND_MULTIPLE carries
        // the attachments.
        assertEquals("mailto:", mail.getSelector().getDataString());
        assertArrayEquals(new String[]{"support@birthdays-app.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith(app.getString(R.string.app_name)));
        ArrayList<Uri> files = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The attachment must be a content URI from the app's file provider, and the file name
        // shows it is the stack trace.
        assertTrue(String.valueOf(files), files.toString().contains("content://ru.ixmevia.birthdays.fileprovider/"));
        assertTrue(String.valueOf(files), files.toString().contains("stacktrace.txt"));
    }

    @Test
    public void licenceAndVersionScreensShowTheirTexts() {
        LicenseActivity licence = open(LicenseActivity.class);
        WebView web = licence.findViewById(R.id.web);
        // The licence page loads from the app's assets.
        assertEquals("file:///android_asset/license.html", shadowOf(web).getLastLoadedUrl());
        // The same asset, as plain text, is what TalkBack reads.
        assertTrue(web.getContentDescription().toString().contains("without any warranty"));

        VersionActivity version = open(VersionActivity.class);
        ViewGroup texts = content(version);
        // The first text must contain "[" and the second "2. "; both are checked only as
        // substrings.
        assertTrue(((TextView) texts.getChildAt(0)).getText().toString().contains("["));
        // The changelog, in the app's language (Russian unless another is chosen).
        assertTrue(((TextView) texts.getChildAt(1)).getText().toString().contains("2. "));
        // The version screen sets RESULT_OK while it opens.
        assertEquals(Activity.RESULT_OK, shadowOf(version).getResultCode());
    }
}
