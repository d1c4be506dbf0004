/*
 * Decides which contact a tapped birthday widget should open. onCreate reads a parcelable list of
 * contacts from the intent. With no contacts it closes, with one it opens that contact at once,
 * and with several it shows a dialog of names. Opening a contact forwards it to StartActivity and
 * then closes this activity; dismissing the dialog also closes it.
 */
package ru.ixmevia.birthdays;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import app.base.CommonActivity;
import app.dialogs.AlertDialogFragment;
import app.prefs.AppSettings;
import app.util2.IntentFactory;
import app.util2.IntentLauncher;

import java.util.ArrayList;

import ru.ixmevia.birthdays.data.DataContacts4Widget;

public class ContactIdActivity extends CommonActivity {

    private ArrayList contacts;
    /**
     * Dismissing the picker closes the activity, so the activity does not stay open without its
     * dialog.
     */
    private final AlertDialogFragment.DismissListener pickerListener = this::closeActivity;
    private final DialogInterface.OnClickListener contactClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(final DialogInterface dialogInterface, final int n) {
                try {
                    // n is the position of the tapped item. The names are built from contacts in
                    // the same order, so n indexes the list directly.
                    openContact((DataContacts4Widget) contacts.get(n));
                } catch (IndexOutOfBoundsException ex) {
                    /* Индекс за пределами списка — игнорируем */
                }
        }
    };

    public static void startForWidget(Context context, DataContacts4Widget data) {
        Intent intent = new Intent(context, StartActivity.class);
        // NEW_TASK is needed because this static method may be called with a context that is not
        // an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("ActionWidgetBirthday");
        // The extra key is the class's canonical name, so the receiver must read the extra with
        // that same key.
        intent.putExtra(DataContacts4Widget.class.getCanonicalName(), data);
        IntentLauncher.startActivitySafely(context, intent);
    }

    private CharSequence[] getContactNames() {
        final CharSequence[] charSequences = new CharSequence[contacts.size()];
        for (int i = 0; i < contacts.size(); ++i) {
            charSequences[i] = ((DataContacts4Widget) contacts.get(i)).getContactsName();
        }
        return charSequences;
    }

    private void openContact(final DataContacts4Widget data) {
        startForWidget(this, data);
        closeActivity();
    }

    private void showContactPicker() {
        CharSequence[] contactNames = getContactNames();
        AlertDialogFragment alertDialogFragment =
                AlertDialogFragment.createWithListener(this.contactClickListener);
        alertDialogFragment.setTitle(getResources().getString(R.string.title_dialog_select_contact))
                .setItems(contactNames)
                .setOnDismissListener(pickerListener)
                .showIfAbsent(this, "DLG_SELECT_CONTACT");
    }

    /**
     * Получаем из интента контакты в которых нужно открыть день рождения, в которые вошел виджет.
     */
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final Intent intent = getIntent();
        if (intent == null) {
            closeActivity();
            return;
        }
        // The theme is applied before setContentView so the layout inflates with it, and it is
        // skipped entirely when there is no intent.
        setTheme(AppSettings.getInstance().getThemeResId());
        setContentView(R.layout.activity_contact_id);
        contacts = IntentFactory.getParcelableList(intent, DataContacts4Widget.class);
        // A missing or empty list closes the activity at once without showing anything.
        if (contacts == null || contacts.size() == 0) {
            closeActivity();
        } else {
            if (contacts.size() == 1) {
                openContact((DataContacts4Widget) contacts.get(0));
            } else {
                showContactPicker();
            }
        }
    }
}
