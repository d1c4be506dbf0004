/*
 * Reuses InfoDialogs to show one fixed message: build it with a FragmentActivity, then call
 * show().
 */
package app.pickers;

import androidx.fragment.app.FragmentActivity;

import app.dialogs.InfoDialogs;
import ru.ixmevia.birthdays.R;

/**
 * Tells that a contact without a phone number cannot keep its own settings.
 */
public class LimitDialog extends InfoDialogs {

    public LimitDialog(FragmentActivity activity) {
        super(activity);
    }

    public void show() {
        showMessage(R.string.msgNoPhoneNumber);
    }
}
