/*
 * Subclasses NotificationBase and supplies its constructor arguments. The static launch methods
 * build an instance with preset flags and discard it, so any effect must come from the
 * NotificationBase constructor. The default text id and the text style both come from the
 * AppSettings singleton.
 */
package app.notifications;

import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AppCompatActivity;

import app.notify.NotificationBase;
import app.prefs.AppSettings;

public class NotificationLauncher extends NotificationBase {

    public NotificationLauncher(AppCompatActivity activity, int notificationCode, boolean withSound,
                                boolean isAutoCancel, int priority, Drawable customIcon, int textId,
                                String title) {

        // A textId of -1 selects AppSettings' default text id for this activity. The last argument
        // is always 0.
        super(activity, notificationCode, withSound, isAutoCancel, priority, customIcon,
                textId == -1 ? AppSettings.getInstance().getDefaultTextId(activity) : textId,
                title, AppSettings.getInstance().getTextStyle(activity), 0);
    }

    public static void launchPlain(AppCompatActivity activity, int notificationCode) {
        new NotificationLauncher(activity, notificationCode, false,
                false, 0, null, -1, null);
    }

    /**
     * Turns sound on and passes iconId in the textId position, so -1 there also selects the
     * default text.
     */
    public static void launchWithOptions(AppCompatActivity activity, int notificationCode, boolean closable,
                                         int priority, int iconId) {

        new NotificationLauncher(activity, notificationCode, true,
                closable, priority, null, iconId, null);
    }

    public static void launchClosable(AppCompatActivity activity, int notificationCode) {
        new NotificationLauncher(activity, notificationCode, false,
                true, 0, null, -1, null);
    }
}
