/*
 * Reuses one non-cancelable fragment for messages that offer a restart. Each show method sets the
 * title, message and restart button, then shows the dialog under its own tag. The positive button
 * restarts the app through AppRestarter. Because cancelable is false, back presses and outside
 * taps cannot close the dialog, and none of these methods adds a negative or neutral button.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import app.resources3.StringIds;

import app.util2.AppRestarter;

public class MessageDialogs {

    private final FragmentActivity activity;
    private final AlertDialogFragment dialog;
    private final Resources resources;

    public MessageDialogs(FragmentActivity activity) {
        this.activity = activity;
        this.resources = activity.getResources();

        this.dialog = AlertDialogFragment.createPositive((dialog, which) -> onDialogClick(dialog, which))
                .setDialogCancelable(false);
    }

    private void onDialogClick(DialogInterface dialog, int which) {
        // Only the positive button acts; any other which value is ignored.
        if (which == DialogInterface.BUTTON_POSITIVE) restartApp();
    }

    private void restartApp() {
        AppRestarter.restartApp(activity);
    }

    public void showRestoreMessage() {
        dialog.setTitle(resources.getString(StringIds.titleBackupRestored))
                .setMessage(resources.getString(StringIds.msgBackupRestored))
                .setPositiveText(resources.getString(StringIds.btnRestart));

        dialog.show(activity.getSupportFragmentManager(), "DLG_MSG_AFTER_BACKUP_RESTORE");
    }

    public void showPreferencesMessage() {
        dialog.setTitle(resources.getString(StringIds.dialogTitle))
                .setMessage(resources.getString(StringIds.msgPreferencesChanged))
                .setPositiveText(resources.getString(StringIds.btnRestart));

        dialog.show(activity.getSupportFragmentManager(), "DLG_MSG_AFTER_CHANGE_PREFERENCES");
    }

    public void showPurchaseMessage() {
        // Joins two strings with a newline, so the message reads "<success text>\n<restart text>"
        // before setMessage converts it.
        dialog.setTitle(resources.getString(StringIds.titlePurchaseSuccess))
                .setMessage(String.format("%s\n%s",
                        resources.getString(StringIds.msgPurchaseSuccess),
                        resources.getString(StringIds.msgPurchaseRestart)))
                .setPositiveText(resources.getString(StringIds.btnRestart));

        dialog.show(activity.getSupportFragmentManager(), "DLG_MSG_PURCHASE_SUCCESS");
    }

    public void showRestartMessage() {
        dialog.setTitle(resources.getString(StringIds.dialogTitle))
                .setMessage(resources.getString(StringIds.msgRestartApp))
                .setPositiveText(resources.getString(StringIds.btnRestart));

        dialog.show(activity.getSupportFragmentManager(), "DLG_MSG_RESTART_APP");
    }
}
