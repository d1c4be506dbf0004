package contacts;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.birthdays.sql.BirthdaysDatabase;
import app.birthdays.sql.SqlQueries;
import app.database.ExternalSqliteHelper;
import app.linked.LinkedContactData;
import app.prefs.AppSettings;
import app.util2.ContactsUtils;

/**
 * Finds the phone contacts linked to an own entry through the phone hashes in linked_contacts.
 */
public abstract class ContactsLookup {

    public enum DisplayMode {
        NAME
    }

    /**
     * One name per hash, in the order of the hashes; a hash that no contact matches gives "".
     */
    public static String joinNames(Context context, List hashes, String separator, DisplayMode mode) {
        List<String> names = new ArrayList<>();
        for (Object hash : hashes) {
            int contactId = ContactsUtils.getFirstContactId(context, (String) hash);
            String[] fio = ContactsUtils.getContactFullName(context, String.valueOf(contactId));
            names.add(contactId == 0 ? "" : AppSettings.getInstance().formatFullName(fio[0], fio[1]));
        }
        return String.join(separator, names);
    }

    /**
     * The hash list stored for the entry, or "".
     */
    public static String getLinkedContacts(Context context, int entryId) {
        StringBuilder hashes = new StringBuilder();
        try (ExternalSqliteHelper db = BirthdaysDatabase.openReadOnly(context);
             Cursor cursor = db.rawQuery(SqlQueries.LinkedContactsQueries.hashByIdQuery(entryId))) {
            while (cursor != null && cursor.moveToNext()) {
                if (hashes.length() > 0) hashes.append(",");
                hashes.append(cursor.getString(0));
            }
        }
        return hashes.toString();
    }

    /**
     * The contact ids in the order of the names that joinNames gives for the same entry.
     */
    public static String[] getLinkedContactIds(Context context, int entryId) {
        List<String> hashes = new LinkedContactData(entryId, getLinkedContacts(context, entryId)).getNames();
        String[] ids = new String[hashes.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = String.valueOf(ContactsUtils.getFirstContactId(context, hashes.get(i)));
        }
        return ids;
    }
}
