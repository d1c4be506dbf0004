/*
 * Keeps one prebuilt fragment with a title and an OK button, and shows it with different messages.
 * Each call replaces the message on that same instance and uses the tag "DLG_INFO".
 */
package app.dialogs;

import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import app.resources3.StringIds;

public class InfoDialogs {

    private final FragmentActivity activity;
    private final AlertDialogFragment dialog;
    private final Resources resources;

    public InfoDialogs(FragmentActivity activity) {
        this.activity = activity;
        this.resources = activity.getResources();

        this.dialog = AlertDialogFragment.create()
                .setTitle(resources.getString(StringIds.dialogTitle))
                .setPositiveText(resources.getString(StringIds.btnOk));
    }

    public void showFirstMessage() {
        showMessage(StringIds.msgInfoFirst);
    }

    public void showSecondMessage() {
        showMessage(StringIds.msgInfoSecond);
    }

    /**
     * messageId is a string resource. An empty string leaves the previous message, because
     * setMessage ignores empty text.
     */
    public void showMessage(int messageId) {
        dialog.setMessage(resources.getString(messageId));
        dialog.show(activity.getSupportFragmentManager(), "DLG_INFO");
    }
}
