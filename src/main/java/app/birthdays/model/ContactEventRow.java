/*
 * Maps one row of a snake_case table between a Cursor and ContentValues: a contacts hash list,
 * event type and label, a names ID and two exclusion flags. fromCursor and toContentValues use the
 * same six column names. Both text columns pass through normalizeHashes whenever they are read
 * back out.
 */
package app.birthdays.model;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;

import app.util2.AppUtils;
import app.util2.ContactsUtils;

public class ContactEventRow {
	private String
	hashContacts = "",
	eventTypeLabel = "";

	private int
	eventType = 0,
	idNames = 0;

	private boolean
	excludeNotify = false,
	excludeWidget = false;
	
	/**
	 * Turns null into an empty string. Otherwise it passes the text to AppUtils.removeTrailingChar
	 * with ",". It is applied to both the hash list and the label.
	 */
	private String normalizeHashes(String s) {
		return s == null ? "": AppUtils.removeTrailingChar(s, ",");
	}
	
	/**
	 * Columns missing from the cursor keep the field defaults. A present text column holding null
	 * is turned into "" later by the getters.
	 */
	public static ContactEventRow fromCursor(Cursor cursor) {
		int c;
		final ContactEventRow row = new ContactEventRow();
		c = cursor.getColumnIndex("hash_contacts");

		if (c > -1) {
			row.hashContacts = cursor.getString(c);
		}
		
		c = cursor.getColumnIndex("event_type");
		
		if (c > -1) {
			row.eventType = cursor.getInt(c);
		}
		
		c = cursor.getColumnIndex("event_type_label");
		
		if (c > -1) {
			row.eventTypeLabel = cursor.getString(c);
		}
		
		c = cursor.getColumnIndex("id_names");
		
		if (c > -1) {
			row.idNames = cursor.getInt(c);
		}
		
		c = cursor.getColumnIndex("flag_exclude_notify");
		
		if (c > -1) {
			row.excludeNotify = cursor.getInt(c) != 0;
		}
		
		c = cursor.getColumnIndex("flag_exclude_widget");
		
		if (c > -1) {
			row.excludeWidget = cursor.getInt(c) != 0;
		}
		
		return row;
	}

	public int getEventType() {
		return eventType;
	}

	public String getEventTypeLabel() {
		return normalizeHashes(eventTypeLabel);
	}

	public boolean isExcludeNotify() {
		return excludeNotify;
	}

	public boolean isExcludeWidget() {
		return excludeWidget;
	}

	public ContentValues toContentValues() {
		final ContentValues values = new ContentValues();
		values.put("hash_contacts", getHashes());
		values.put("event_type", getEventType());
		values.put("event_type_label", getEventTypeLabel());
		values.put("id_names", getIdNames());
		values.put("flag_exclude_notify", isExcludeNotify());
		values.put("flag_exclude_widget", isExcludeWidget());
		return values;
	}

	// Return the hashes value.
	public String getHashes() {
		return normalizeHashes(hashContacts);
	}

	/**
	 * Returns 0 without querying when READ_CONTACTS is not granted. Otherwise it returns
	 * ContactsUtils.getFirstContactId applied to the normalized hash list.
	 */
	public int countContacts(Context context) {
		return androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
			? ContactsUtils.getFirstContactId(context, getHashes())
			: 0;
	}

	public int getIdNames() {
		return idNames;
	}
}
