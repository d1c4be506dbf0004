/*
 * Posts three notifications through NotifyCreator and checks that the close action of one cancels
 * only that one. Notifications are keyed by tag and by id, where the id is 100000 plus the entry
 * id. Anna's birthday for entry 5 is therefore ("ActionBirthday", 100005). The linked-contact
 * notification with the same entry id stays separate under the tag "ActionLinkedContacts".
 */
package ru.ixmevia.birthdays.notify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import app.notify.NotifyCreator;

@RunWith(RobolectricTestRunner.class)
public class NotifyButtonCloseReceiverTest {

    @Test
    public void closeButtonCancelsItsOwnNotification() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowNotificationManager nm = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        NotifyCreator.createBirthday(app, "in 2 days", "Anna", "ActionBirthday", false, 5, null, true).showNotification();
        NotifyCreator.createBirthday(app, "in 3 days", "Boris", "ActionBirthday", false, 6, null, true).showNotification();
        // a linked contact with the same number as an entry is another notification
        NotifyCreator.createBirthday(app, "today", "Anna", "ActionLinkedContacts", false, 5, null, true).showNotification();
        assertEquals(3, nm.size());

        Notification anna = nm.getNotification("ActionBirthday", 100005);
        // Action 0 of the notification is taken as the close button. Its saved intent is delivered
        // straight to the receiver rather than through the PendingIntent.
        Intent close = shadowOf(anna.actions[0].actionIntent).getSavedIntent();
        new NotifyButtonCloseReceiver().onReceive(app, close);

        // The count drops from 3 to 2, and the linked-contact notification with id 100005
        // survives, so the receiver cancels by tag as well as by id.
        assertEquals(2, nm.size());
        assertEquals(null, nm.getNotification("ActionBirthday", 100005));
        assertEquals("Boris", nm.getNotification("ActionBirthday", 100006).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }
}
