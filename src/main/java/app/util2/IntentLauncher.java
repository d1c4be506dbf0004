/*
 * Starts activities through one guarded helper, which each of the other methods uses: the
 * exact-alarm settings, the battery-optimization settings, a contact view and an SMS to a contact.
 */
package app.util2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public abstract class IntentLauncher {
    /**
     * A missing or refusing target is ignored. Outside an activity the intent gets a new task.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity. The flag is
        // added to the caller's own intent object.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            // The failure is only printed, so callers get no signal that nothing opened.
            e.printStackTrace();
        }
    }

    public static void startExactAlarmSettings(Context context) {
        // The exact-alarm permission screen exists from Android 12 (API 31); on older versions the
        // call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            startActivitySafely(context, new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                    Uri.parse("package:" + context.getPackageName())));
        }
    }

    public static void startBatteryOptimizationSettings(Context context) {
        // Opens the system list of battery optimizations, not a prompt for this app alone.
        startActivitySafely(context, new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
    }

    public static void startContact(Context context, int contactId) {
        startActivitySafely(context, IntentFactory.createViewContactIntent(contactId));
    }

    /**
     * Does nothing when the contact has no mobile number.
     */
    public static void startSms(Context context, int contactId, String text) {
        Uri uri = ContactsUtils.getContactPhoneUri(context, contactId, "smsto:");
        if (uri == null) return;
        // The smsto: URI makes ACTION_SENDTO go to a messaging app, and sms_body fills in the
        // message text.
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", text);
        startActivitySafely(context, intent);
    }
}
