/*
 * Builds intents for this app's settings page, a share chooser and a contact view, and reads
 * parcelable extras back out of received intents.
 */
package app.util2;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.ContactsContract;
import android.provider.Settings;

import java.util.ArrayList;

public abstract class IntentFactory {
    public static Intent createAppSettingsIntent(Context context) {
        // The package: URI opens the details page of this app. The new-task flag lets the intent
        // start from a non-activity context.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent createShareIntent(Context context, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The subject is used both as the subject extra and as the chooser title.
        return Intent.createChooser(intent, subject);
    }

    public static Intent createViewContactIntent(int contactId) {
        // The id is appended to the contacts content URI, so the viewer opens that single contact.
        return new Intent(Intent.ACTION_VIEW,
                ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId));
    }

    /**
     * The extra is keyed by the class's canonical name, as the senders put it.
     */
    @SuppressWarnings("deprecation")
    public static <T extends Parcelable> T getParcelable(Intent intent, Class<T> cls) {
        // Returns null when there is no extra under that key. getCanonicalName is null for local
        // and anonymous classes.
        return intent.getParcelableExtra(cls.getCanonicalName());
    }

    @SuppressWarnings("deprecation")
    public static <T extends Parcelable> ArrayList<T> getParcelableList(Intent intent, Class<T> cls) {
        return intent.getParcelableArrayListExtra(cls.getCanonicalName());
    }
}
