/*
 * Robolectric test of the permissions screen opened without the contacts permission. It checks
 * that the screen shows the missing-permission text and the request button, and that clicking the
 * button requests READ_CONTACTS. It then feeds a granted result back through
 * onRequestPermissionsResult and expects the granted text with the button gone.
 */
package ru.ixmevia.birthdays.prefactivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.ixmevia.birthdays.R;

@RunWith(RobolectricTestRunner.class)
public class PreferencesPermissionsActivityTest {

    @Test
    public void missingContactsPermissionIsReportedAndAskedFor() {
        PreferencesPermissionsActivity activity =
                Robolectric.setupActivity(PreferencesPermissionsActivity.class);

        TextView status = activity.findViewById(R.id.dscPreferencesPermissions_Permission_READ_CONTACTS);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals(activity.getString(R.string.dscPreferencesPermissions_Permission_false_READ_CONTACTS),
                status.getText().toString());
        View button = activity.findViewById(R.id.btnPreferencesPermissions_Permission);
        assertEquals(View.VISIBLE, button.getVisibility());

        // The click has to produce a request whose first permission is READ_CONTACTS, read from
        // the last request recorded by the activity shadow.
        button.performClick();

        assertEquals(Manifest.permission.READ_CONTACTS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // Granted: the screen reports it and hides the button.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Grant result 0 is PackageManager.PERMISSION_GRANTED. The application shadow is granted
        // first, so any permission check the activity makes while handling the result agrees with
        // it.
        activity.onRequestPermissionsResult(9999, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{0});
        assertEquals(activity.getString(R.string.dscPreferencesPermissions_Permission_true),
                status.getText().toString());
        assertEquals(View.GONE, button.getVisibility());
    }
}
