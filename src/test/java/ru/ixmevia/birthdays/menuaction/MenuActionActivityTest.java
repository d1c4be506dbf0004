/*
 * Tests the action menu that opens from a birthday notification. A real notification is posted
 * through NotifyCreator, and its content or action PendingIntent is unwrapped to the saved intent.
 * That intent starts MenuActionActivity, whose menu is a dialog fragment tagged "DLG_MENU_WRITE".
 * A fake contacts provider answers phone lookups, so the WhatsApp and SMS items build their
 * targets from a known number. The tests rely on the positions of items in the menu list. Position
 * 0 is the message item: WhatsApp when that package is installed, SMS otherwise. Position 2 is
 * share.
 */
package ru.ixmevia.birthdays.menuaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import app.birthdays.sql.BirthdaysDatabase;
import app.dialogs.AlertDialogFragment;
import app.notify.NotifyCreator;

@RunWith(RobolectricTestRunner.class)
public class MenuActionActivityTest {
    private Application app;

    /** The contacts provider of the phone, with one contact (id 42) and a mobile number. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            if (args != null && "42".equals(args[0])) cursor.addRow(new Object[]{"+79001234567"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The provider and the READ_CONTACTS grant are in place before any test opens the menu, so
        // number lookups find contact 42.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    /**
     * Posts a birthday dated today for the contact, then starts MenuActionActivity with the
     * notification's content intent and returns the AlertDialog of the menu fragment. The fragment
     * is found by tag, so a different tag yields null and this method throws.
     */
    private AlertDialog openMenu(int contactId) {
        Notification notification = postBirthday(contactId, true);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        MenuActionActivity activity = Robolectric.buildActivity(MenuActionActivity.class, open).setup().get();
        DialogFragment menu = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DLG_MENU_WRITE");
        return (AlertDialog) menu.getDialog();
    }

    /**
     * Posts through NotifyCreator, then looks the notification up by tag "ActionBirthday" and by
     * id 100000 plus the entry id, so id 42 is fetched as 100042.
     */
    private Notification postBirthday(int id, boolean today) {
        NotifyCreator.createBirthday(app, "today", "Anna", "ActionBirthday", today, id, null, false).showNotification();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification("ActionBirthday", 100000 + id);
    }

    @Test
    public void whatsAppOpensAChatWithTheContactsNumber() {
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Registering a package named com.whatsapp is enough for the menu to put the WhatsApp item
        // at position 0.
        shadowOf(app.getPackageManager()).installPackage(whatsApp);

        AlertDialog menu = openMenu(42);
        menu.getListView().performItemClick(null, 0, 0);

        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("com.whatsapp", chat.getPackage());
        // The number from the provider appears URL-encoded in the link, with "+" written as %2B.
        assertTrue(chat.getDataString(), chat.getDataString().startsWith("https://api.whatsapp.com/send?phone=%2B79001234567&text="));
    }

    @Test
    public void smsGoesToTheContactsNumber() {
        AlertDialog menu = openMenu(42);
        // No WhatsApp package is installed here, so position 0 is the SMS item.
        menu.getListView().performItemClick(null, 0, 0);

        Intent sms = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:%2B79001234567", sms.getDataString());
    }

    @Test
    public void shareSendsTheContactsBirthday() {
        // The contacts row uses _id 42, the id carried by the notification and the menu, with
        // today's month and day. Calendar months start at 0, hence the +1.
        Calendar today = Calendar.getInstance();
        ContentValues row = new ContentValues();
        row.put("_id", 42);
        row.put("Given", "Anna");
        row.put("NY", 1990);
        row.put("NM", today.get(Calendar.MONTH) + 1);
        row.put("ND", today.get(Calendar.DAY_OF_MONTH));
        row.put("EventType", ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY);
        try (BirthdaysDatabase db = BirthdaysDatabase.openWritable(app)) {
            db.insertRowOrThrow("contacts", null, row);
        }

        AlertDialog menu = openMenu(42);
        menu.getListView().performItemClick(null, 2, 2);

        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).contains("Anna"));
    }

    @Test
    public void theMenuOutlivesTheScreenTurning() {
        Intent open = shadowOf(postBirthday(42, true).contentIntent).getSavedIntent();
        ActivityController<MenuActionActivity> controller = Robolectric.buildActivity(MenuActionActivity.class, open).setup();

        // recreate runs a full configuration-change cycle, and the menu fragment must come back
        // from saved state under the same tag.
        controller.recreate();

        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("DLG_MENU_WRITE") instanceof AlertDialogFragment);
    }

    @Test
    public void snoozeCancelsTheNotificationAndReArmsTenMinutesLater() {
        ShadowNotificationManager nm = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Posted as not today, and such a notification has three actions. Action 0 is the snooze.
        Notification notification = postBirthday(7, false);
        assertEquals(3, notification.actions.length);
        Intent snooze = shadowOf(notification.actions[0].actionIntent).getSavedIntent();

        // The expected trigger time is computed both before and after the activity runs. If a
        // minute boundary passes in between, the activity's own time plus ten minutes may fall in
        // either minute, and one of the two values must match.
        long before = tenMinutesLater();
        MenuActionActivity activity = Robolectric.buildActivity(MenuActionActivity.class, snooze).setup().get();
        long after = tenMinutesLater();

        assertEquals(0, nm.size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertTrue(alarm.triggerAtTime == before || alarm.triggerAtTime == after);
        assertEquals("ActionBirthday", shadowOf(alarm.operation).getSavedIntent().getAction());
        // a snooze closes the activity without showing the action menu
        assertTrue(activity.isFinishing());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("DLG_MENU_WRITE"));
    }

    /**
     * Returns now plus ten minutes with seconds and milliseconds cleared, so at 14:03:27.500 it
     * returns 14:13:00.000.
     */
    private static long tenMinutesLater() {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.MINUTE, 10);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        return time.getTimeInMillis();
    }
}
