package app.dialogs;

import android.content.DialogInterface;
import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import app.resources3.StringIds;

import app.util2.IntentLauncher;

public class ExactAlarmDialog {

    public ExactAlarmDialog(FragmentActivity activity) {
        Resources resources = activity.getResources();

        // Constructing this object shows the dialog at once. "Open settings" launches the
        // exact-alarm settings screen through IntentLauncher using the application context, and
        // "later" dismisses. No state is kept: the activity is held only by the click lambda.
        AlertDialogFragment dialog = AlertDialogFragment.createPositive((dialogInterface, i) ->
                onExactAlarmDialogClick(activity, dialogInterface, i))
                .setTitle(resources.getString(StringIds.dialogTitle))
                .setMessage(resources.getString(StringIds.msgCannotScheduleExactAlarms))
                .setPositiveText(resources.getString(StringIds.btnOpenSettings))
                .setNegativeText(resources.getString(StringIds.btnLater));

        dialog.show(activity.getSupportFragmentManager(), "DLG_NOTCANSCHEDULEEXACTALARMS");
    }

    private static void onExactAlarmDialogClick(FragmentActivity activity, DialogInterface dialog, int which) {
        // Any other which value, such as the neutral button or a list index, is ignored. The
        // positive branch is last, so it needs no break.
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                dialog.dismiss();
                break;

            case DialogInterface.BUTTON_POSITIVE:
                IntentLauncher.startExactAlarmSettings(activity.getApplicationContext());
        }
    }
}
