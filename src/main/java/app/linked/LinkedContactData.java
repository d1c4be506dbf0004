/*
 * Holds one linked_contacts row, built from values or from a cursor, and converts it back to
 * ContentValues with the same two columns.
 */
package app.linked;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of linked_contacts: an own entry (id) and the phone hashes of the contacts linked to it,
 * separated by commas.
 */
public class LinkedContactData {
    private final int id;
    private final String hashContacts;

    public LinkedContactData(int id, String hashContacts) {
        this.id = id;
        // Null becomes "", so getNames and toContentValues never see null.
        this.hashContacts = hashContacts == null ? "" : hashContacts;
    }

    public LinkedContactData(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks either
        // column.
        this(cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                cursor.getString(cursor.getColumnIndexOrThrow("hash_contacts")));
    }

    public String getHashContacts() {
        return hashContacts;
    }

    public List<String> getNames() {
        List<String> names = new ArrayList<>();
        for (String hash : hashContacts.split(",")) {
            // Blank pieces are dropped and the rest trimmed: " a, ,b," gives [a, b], and "" gives
            // an empty list.
            if (!TextUtils.isEmpty(hash.trim())) names.add(hash.trim());
        }
        return names;
    }

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("hash_contacts", hashContacts);
        return values;
    }
}
