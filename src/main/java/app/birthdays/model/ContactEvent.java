/*
 * Holds one contact event (names, date, photo, flags and a phone-based hash) and moves it between
 * a Cursor row and ContentValues using the same 22 column names. Instances come from the create
 * factory, the full-argument constructor or the cursor constructor. Each path ends with a hash,
 * taken either from the Hash column or from loadHash, which queries ContactsUtils only when
 * READ_CONTACTS is granted. equals matches events by hash when both have one and by numeric
 * contact ID otherwise, plus event type and label.
 */
package app.birthdays.model;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.text.TextUtils;

import app.avatar.AppHelpers;
import app.prefs.AppSettings;
import app.util2.AppUtils;
import app.util2.ContactsUtils;

public final class ContactEvent {

	/**
	 * Used for permission checks, contacts lookups and avatar generation. Every construction path
	 * sets it through the private constructor.
	 */
	private final Context context;

	private String
	contactId,
	familyName,
	givenName,
	middleName,
	prefix,
	displayName,
	accountType,
	hash,
	eventTypeLabel;

	/**
	 * The full-argument constructor replaces null with a generated avatar. The cursor constructor
	 * keeps whatever the Photo column holds.
	 */
	private byte[] photo;

	private boolean
	excludeNotify = false,
	excludeWidget = false;

	private int
	birthYear,
	birthMonth,
	birthDay,
	eventType = 0,
	namesId = 0,
	namesMonth = 0,
	namesDay = 0,
	gender = 0,
	namesFlagManualSet = 0,
	zodiacId = 0;

	private ContactEvent(Context context) {
		this.context = context;
	}

	/**
	 * Fills only the ID, event type and label, so names, dates and photo keep their defaults.
	 * toContentValues on such an event writes nulls and zeros for them.
	 */
	public static ContactEvent create(Context context, String contactId, int eventType, String eventTypeLabel) {
		final ContactEvent c = new ContactEvent(context);
		c.contactId = contactId;
		c.eventType = eventType;
		c.eventTypeLabel = eventTypeLabel;
		c.loadHash();
		return c;
	}

	/**
	 * Without READ_CONTACTS the hash is an empty string, and a null lookup result is also stored
	 * as "". After this runs the hash is never null, and equals falls back to comparing contact
	 * IDs.
	 */
	private void loadHash() {
		final String h =
			androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
				? ContactsUtils.getPhonesByContactId(context, getContactIdNumber()): "";
		hash = TextUtils.isEmpty(h) ? "": h;
	}

	/**
	 * The cursor constructor reads every column written here, so a stored row loads back with the
	 * same fields. Booleans go in as Boolean values and come back through getInt != 0.
	 */
	public ContentValues toContentValues() {
		final ContentValues values = new ContentValues();
		values.put("_id", contactId);
		values.put("Family", familyName);
		values.put("Given", givenName);
		values.put("Middle", middleName);
		values.put("Prefix", prefix);
		values.put("DisplayName", displayName);
		values.put("Photo", photo);
		values.put("NY", birthYear);
		values.put("NM", birthMonth);
		values.put("ND", birthDay);
		values.put("EventType", eventType);
		values.put("EventTypeLabel", eventTypeLabel);
		values.put("AccountType", accountType);
		values.put("Names_id", namesId);
		values.put("Names_NM", namesMonth);
		values.put("Names_ND", namesDay);
		values.put("Names_Gender", gender);
		values.put("Names_id_FlagManualSet", namesFlagManualSet);
		values.put("Hash", hash);
		values.put("FlagExcludeNotify", excludeNotify);
		values.put("FlagExcludeWidget", excludeWidget);
		values.put("Zodiac_id", zodiacId);
		return values;
	}

	// Returns the event type.
	public int getEventType() {
		return eventType;
	}

	// Returns the event type label, or an empty string.
	public String getEventTypeLabel() {
		return TextUtils.isEmpty(eventTypeLabel) ? "": eventTypeLabel;
	}

	public String getFamilyName() {
		return TextUtils.isEmpty(familyName) ? "": familyName;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		// This is an exact class comparison, not instanceof.
		if (o == null || o.getClass() != ContactEvent.class) {
			return false;
		}

		final ContactEvent other = (ContactEvent) o;
		// When either event has no hash, the parsed contact IDs are compared instead. Event
		// types must match, and labels are compared ignoring case.
		return
			(TextUtils.isEmpty(other.getHash()) || TextUtils.isEmpty(getHash()) ? (other.getContactIdNumber() == getContactIdNumber()): other.getHash().equals(getHash())) &&
			other.getEventType() == getEventType() &&
			other.getEventTypeLabel().equalsIgnoreCase(getEventTypeLabel());
	}

	public String getGivenName() {
		return TextUtils.isEmpty(givenName) ? "": givenName;
	}

	// Returns the hash value.
	public String getHash() {
		return hash;
	}

	public int getNamesId() {
		return namesId;
	}

	@Override
	public int hashCode() {
		// Only the event type feeds the hash code. Equal events always share a type, while equals
		// may compare either their hashes or their IDs, so this keeps hashCode consistent with
		// equals.
		return getEventType();
	}

	// Returns the contact ID parsed as an integer.
	public int getContactIdNumber() {
		// 0 is the fallback passed to AppUtils.parseIntOr. Two events without hashes whose IDs
		// both resolve to 0 count as the same contact in equals.
		return AppUtils.parseIntOr(contactId, 0);
	}

	public String getFullName() {
		// The format comes from the AppSettings singleton, so the result follows the current
		// settings.
		return AppSettings.getInstance().formatFullName(getFamilyName(), getGivenName());
	}

	public ContactEvent(
			Context context,
			String contactId,
			String familyName,
			String givenName,
			String middleName,
			String prefix,
			String displayName,
			byte[] photo,
			int birthYear,
			int birthMonth,
			int birthDay,
			int namesId,
			int namesMonth,
			int namesDay,
			int gender,
			int eventType,
			String eventTypeLabel,
			String accountType,
			int namesFlagManualSet,
			boolean excludeNotify,
			boolean excludeWidget,
			int zodiacId) {
		this(context);
		this.contactId = contactId;
		this.familyName = familyName;
		this.givenName = givenName;
		this.middleName = middleName;
		this.prefix = prefix;
		this.displayName = displayName;
		this.birthYear = birthYear;
		this.birthMonth = birthMonth;
		this.birthDay = birthDay;
		this.namesId = namesId;
		this.namesMonth = namesMonth;
		this.namesDay = namesDay;
		this.gender = gender;
		this.eventType = eventType;
		this.eventTypeLabel = eventTypeLabel;
		this.accountType = accountType;
		this.namesFlagManualSet = namesFlagManualSet;
		this.excludeNotify = excludeNotify;
		this.excludeWidget = excludeWidget;
		this.zodiacId = zodiacId;
		// This must run after the name and gender assignments, because the avatar is drawn from
		// gender and getFullName. Placed earlier, it would draw an avatar for an empty name.
		this.photo = photo == null
			? AppHelpers.makeAvatarBytes(context, gender, getFullName())
			: photo;
		// Here the hash always comes from the contacts lookup, never from an argument.
		loadHash();
	}

	// Creates an item from a database cursor.
	public ContactEvent(Context context, Cursor cursor) {
		this(context);
		// Each column is read only if the cursor has it. A partial projection leaves the other
		// fields at their defaults (null, 0 or false).
		int col = cursor.getColumnIndex("_id");

		if (col > -1) {
			contactId = cursor.getString(col);
		}

		col = cursor.getColumnIndex("Family");

		if (col > -1) {
			familyName = cursor.getString(col);
		}

		col = cursor.getColumnIndex("Given");

		if (col > -1) {
			givenName = cursor.getString(col);
		}

		col = cursor.getColumnIndex("Middle");

		if (col > -1) {
			middleName = cursor.getString(col);
		}

		col = cursor.getColumnIndex("Prefix");

		if (col > -1) {
			prefix = cursor.getString(col);
		}

		col = cursor.getColumnIndex("DisplayName");

		if (col > -1) {
			displayName = cursor.getString(col);
		}

		col = cursor.getColumnIndex("NY");

		if (col > -1) {
			birthYear = cursor.getInt(col);
		}

		col = cursor.getColumnIndex("NM");

		if (col > -1) {
			birthMonth = cursor.getInt(col);
		}

		col = cursor.getColumnIndex("ND");

		if (col > -1) {
			birthDay = cursor.getInt(col);
		}

		col = cursor.getColumnIndex("Names_id");

		if (col > -1) {
			namesId = cursor.getInt(col);
		}

		col = cursor.getColumnIndex("Names_Gender");

		if (col > -1) {
			gender = cursor.getInt(col);
		}

		col = cursor.getColumnIndex("Names_NM");

		if (col > -1) {
			namesMonth = cursor.getInt(col);
		}

		col = cursor.getColumnIndex("Names_ND");

		if (col > -1) {
			namesDay = cursor.getInt(col);
		}

		col = cursor.getColumnIndex("EventType");

		if (col > -1) {
			eventType = cursor.getInt(col);
		}

		col = cursor.getColumnIndex("EventTypeLabel");

		if (col > -1) {
			eventTypeLabel = cursor.getString(col);
		}

		col = cursor.getColumnIndex("AccountType");

		if (col > -1) {
			accountType = cursor.getString(col);
		}

		col = cursor.getColumnIndex("Names_id_FlagManualSet");

		if (col > -1) {
			namesFlagManualSet = cursor.getInt(col);
		}

		col = cursor.getColumnIndex("Photo");

		if (col > -1) {
			photo = cursor.getBlob(col);
		}

		col = cursor.getColumnIndex("Hash");

		// A present Hash column is taken as is, even when null or empty. The contacts lookup runs
		// only when the column is absent.
		if (col > -1) {
			hash = cursor.getString(col);
		} else {
			loadHash();
		}

		col = cursor.getColumnIndex("FlagExcludeNotify");

		if (col > -1) {
			this.excludeNotify = cursor.getInt(col) != 0;
		}

		col = cursor.getColumnIndex("FlagExcludeWidget");

		if (col > -1) {
			this.excludeWidget = cursor.getInt(col) != 0;
		}

		col = cursor.getColumnIndex("Zodiac_id");

		if (col > -1) {
			zodiacId = cursor.getInt(col);
		}
	}
}
