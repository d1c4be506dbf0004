/*
 * Constructing this object shows a dialog saying notifications cannot be posted. "Open settings"
 * asks NotificationPermission to request the missing permissions for the activity, and "later"
 * dismisses. Nothing is kept: the activity is held only by the click lambda.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import app.resources3.StringIds;

import app.util2.NotificationPermission;

public class NotificationPermissionDialog {

    public NotificationPermissionDialog(FragmentActivity activity) {
        Resources resources = activity.getResources();

        AlertDialogFragment dialog = AlertDialogFragment.createPositive(
                (dialogInterface, i) -> onPermissionDialogClick(activity, dialogInterface, i))
                .setTitle(resources.getString(StringIds.dialogTitle))
                .setMessage(resources.getString(StringIds.msgCannotPostNotifications))
                .setPositiveText(resources.getString(StringIds.btnOpenSettings))
                .setNegativeText(resources.getString(StringIds.btnLater));

        dialog.show(activity.getSupportFragmentManager(), "DLG_NOTCANPOSTNOTIFICATIONS");
    }

    private static void onPermissionDialogClick(FragmentActivity activity, DialogInterface dialog, int which) {
        // Other which values are ignored. A new NotificationPermission is created on each positive
        // click.
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                dialog.dismiss();
                break;

            case DialogInterface.BUTTON_POSITIVE:
                new NotificationPermission().requestMissingPermissions(activity);
        }
    }
}
