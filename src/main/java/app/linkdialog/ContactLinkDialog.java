/*
 * Lists phone contacts that have a number, sorted by display name, each checked when its id is
 * among the entry's linked contact ids. loadItems fills items, the checkable DefaultListAdapter
 * lets the user toggle rows, and onItemsConfirmed turns the checked ids into the hash list for the
 * listener.
 */
package app.linkdialog;

import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapters.SelectableListAdapter;
import app.contacts.list.DefaultListAdapter;
import app.dialogs.FilterableListDialog;
import app.resources2.ContactsAccess;
import app.selection.SelectableItem;
import app.util2.AppUtils;
import app.util2.PermissionRequester;
import contacts.ContactsLookup;
import ru.ixmevia.birthdays.R;
import ru.ixmevia.birthdays.data.DataBirthdays;

/**
 * Links an own entry to phone contacts. The phone contacts are listed with the linked ones
 * checked; Apply hands the phone hashes of the checked ones to the listener, joined by commas, or
 * "" when none is checked.
 */
public class ContactLinkDialog extends FilterableListDialog {

    public interface Listener {
        void onLink(DataBirthdays item, String contactHash);
    }

    private final DataBirthdays birthday;
    private Listener listener;

    public ContactLinkDialog(FragmentActivity activity, DataBirthdays birthday) {
        super(activity, true);
        this.birthday = birthday;
    }

    public void setOnLinkListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected SelectableListAdapter createAdapter() {
        return new DefaultListAdapter(context, items) {
            @Override
            public boolean isCheckable() {
                return true;
            }
        };
    }

    @Override
    protected String getDialogTitle() {
        return context.getString(R.string.title_dialog_select_contact);
    }

    @Override
    protected void loadItems() {
        // Reset first, so a denied permission leaves an empty list rather than old rows.
        items = new ArrayList();
        if (PermissionRequester.isReadContactsDenied(context)) {
            return;
        }
        // The contact _id is read as text for this linked check and as an int for the item id.
        List<String> linked = Arrays.asList(ContactsLookup.getLinkedContactIds(context, birthday.getEntryId()));
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME},
                ContactsContract.Contacts.HAS_PHONE_NUMBER + "=1", null, ContactsContract.Contacts.DISPLAY_NAME)) {
            // A null cursor skips the loop and leaves the list empty; try-with-resources closes
            // the cursor.
            while (cursor != null && cursor.moveToNext()) {
                items.add(new SelectableItem(cursor.getInt(0), cursor.getString(1), linked.contains(cursor.getString(0))));
            }
        }
    }

    @Override
    protected void onItemsConfirmed(List items) {
        StringBuilder ids = new StringBuilder();
        for (Object item : items) {
            if (((SelectableItem) item).isChecked()) {
                // Each id gets a trailing comma, so checked ids 12 and 40 give "12,40,".
                ids.append(((SelectableItem) item).getId()).append(",");
            }
        }
        // When no row is checked the result is "" and lookupContact is not called; otherwise a
        // trailing comma is removed from its result.
        String hashes = ids.length() == 0 ? "" : AppUtils.removeTrailingChar(ContactsAccess.lookupContact(context, ids.toString()), ",");
        if (listener != null) {
            listener.onLink(birthday, hashes);
        }
    }
}
