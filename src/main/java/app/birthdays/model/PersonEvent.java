/*
 * Extends PersonRecord with event columns read from the same Cursor row: event type and label,
 * account type, names description and name, linked contacts, wedding and death flags, and a year
 * count. Its string getters mostly pass through cleanText, so a null comes back as an empty
 * string. The rest of the class builds display text from these values: a display name, a header
 * cut from the names description, and a day-and-month label for the names date.
 */
package app.birthdays.model;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.util.Locale;

import ru.ixmevia.birthdays.R;

import app.birthdays.sql.SqlQueries;
import app.util2.AppUtils;
import app.util2.BitmapUtil;
import app.util2.ContactsUtils;
import messenger.MessengerSender;

public class PersonEvent extends PersonRecord {

	private String accountType;

	private int dataId;

	// second date (year, month, day) followed by two zero slots
	private int[] dateParts;

	private int deathFlag;

	private int eventType;

	private String eventTypeLabel;

	private boolean moveDateFlag;

	private String hashContact;

	private String linkedContacts;

	private String namesDescription;

	private String namesName;

	private String sortKey;

	private boolean weddings;

	private int yearCount;

	/**
	 * super(context, cursor) first runs resetDefaults, which is overridden here, and reads NY2,
	 * NM2 and ND2, which is why dateParts is built last. Columns the cursor lacks keep the values
	 * that resetDefaults set, or 0 for yearCount and deathFlag. Field initializers added to this
	 * class would run after super() and overwrite those values.
	 */
	public PersonEvent(Context context, Cursor cursor) {
		super(context, cursor);
		int index = cursor.getColumnIndex("NYc");
		if (index > -1)
			yearCount = cursor.getInt(index);

		index = cursor.getColumnIndex("EventType");
		if (index > -1)
			eventType = cursor.getInt(index);

		index = cursor.getColumnIndex("EventTypeLabel");
		if (index > -1)
			eventTypeLabel = cursor.getString(index);

		index = cursor.getColumnIndex("AccountType");
		if (index > -1)
			accountType = cursor.getString(index);

		index = cursor.getColumnIndex("Names_description");
		if (index > -1)
			namesDescription = cursor.getString(index);

		index = cursor.getColumnIndex("Names_name");
		if (index > -1)
			namesName = cursor.getString(index);

		index = cursor.getColumnIndex("idData");
		if (index > -1)
			dataId = cursor.getInt(index);

		index = cursor.getColumnIndex("LinkedContacts");
		if (index > -1)
			this.linkedContacts = cursor.getString(index);

		index = cursor.getColumnIndex("HashContact");
		if (index > -1)
			hashContact = cursor.getString(index);

		// sortKey comes from the column whose name
		// SqlQueries.WeddingsFilterQueries.weddingsLabel() returns.
		index = cursor.getColumnIndex(SqlQueries.WeddingsFilterQueries
				.weddingsLabel());
		if (index > -1)
			sortKey = cursor.getString(index);

		index = cursor.getColumnIndex("FlagMoveDate");
		if (index > -1) {
			moveDateFlag = cursor.getInt(index) != 0;
		}

		index = cursor.getColumnIndex("isWeddings");
		if (index > -1) {
			this.weddings = cursor.getInt(index) != 0;
		}

		index = cursor.getColumnIndex("FlagDeath");
		if (index > -1) {
			deathFlag = cursor.getInt(index);
		}

		dateParts = buildDateParts();
	}

	private int[] buildDateParts() {
		return new int[] { getYear2(), getMonth2(), getDay2(), 0, 0 };
	}

	@Override
	protected void resetDefaults() {
		super.resetDefaults();
		namesDescription = "";
		namesName = "";
		dataId = 0;
		eventType = 0;
		eventTypeLabel = "";
		accountType = "";
		linkedContacts = "";
		hashContact = "";
		sortKey = "";
		moveDateFlag = false;
		weddings = false;
		dateParts = new int[] { 0, 0, 0, 0, 0 };
	}

	public String getAccountType() {
		return cleanText(this.accountType);
	}

	/**
	 * Returns the stored array itself, so a caller's writes change this object's value.
	 */
	public int[] getDateParts() {
		return dateParts;
	}

	public int getEventType() {
		return eventType;
	}

	public String getEventTypeLabel() {
		return cleanText(eventTypeLabel);
	}

	/**
	 * Formats the name with the name format from AppSettings, then appends " (suffix)" when the
	 * suffix is not empty; for example, suffix Jr adds " (Jr)".
	 */
	public String getDisplayName() {
		final String result = ContactsUtils.formatFullName(getFirstName(),
				dataSource.getNameFormat(), getFamilyName(), getFirstName(),
				getMiddleName(), getPrefix(), getSuffix());
		return (getSuffix().length() > 0) ? result
				+ String.format(" (%s)", getSuffix()) : result;
	}

	public boolean isMoveDateFlagged() {
		return moveDateFlag;
	}

	public String getHashContact() {
		return cleanText(hashContact);
	}

	public String getLinkedContacts() {
		return cleanText(linkedContacts);
	}

	public int getYearCount() {
		return yearCount;
	}

	/**
	 * Removes every occurrence of the DataAll_Meaning string. It then cuts the text before the
	 * DataAll_Origin marker, or before DataAll_Personality if that is absent, also dropping the
	 * character just before the marker. A marker at position 0, or no marker at all, leaves the
	 * text whole.
	 */
	public String getEventHeader() {
		String descriptionText = getDescriptionText();
		String tobeExclude = context.getResources().getString(
				R.string.DataAll_Meaning);
		descriptionText = descriptionText.replace(tobeExclude, "");

		String tobeExclude2 = context.getResources().getString(
				R.string.DataAll_Origin);
		int nn = descriptionText.indexOf(tobeExclude2);
		if (nn == -1) {
			tobeExclude2 = context.getResources().getString(
					R.string.DataAll_Personality);
			nn = descriptionText.indexOf(tobeExclude2);
		}
		if (nn > 0) {
			descriptionText = descriptionText.substring(0, nn - 1);
		}
		final String result = String.format("%s %s - %s",
				context.getResources().getString(R.string.DataAll_MeaningName),
				getNamesName().toUpperCase(Locale.ROOT), descriptionText);
		// Results over 100 characters are cut to 100 and get "...", so at most 103 characters come
		// back.
		if (result.length() > 100) {
			return result.substring(0, 100) + "...";
		}
		return result;
	}

	public String getDescriptionText() {
		return AppUtils.toSpanned(namesDescription).toString();
	}

	public String getNamesName() {
		return namesName;
	}

	public String getSortKey() {
		return cleanText(sortKey);
	}

	/**
	 * The index namesMonth - 1 is reached only when hasDate finds both names month and names day
	 * non-zero. For example, namesMonth 0 gives "".
	 */
	public String getDateLabel() {
		if (hasDate()) {
			final String[] months = context.getResources().getStringArray(
					R.array.monthr);
			return String.format("%s %s", getNamesDay(),
					months[getNamesMonth() - 1]);
		}

		return "";
	}

	public String getDateLabelPrefixed() {
		return TextUtils.isEmpty(getDateLabel()) ? "" : context.getResources()
				.getString(R.string.names_prefix4listview) + " "
				+ getDateLabel();
	}

	public int getDataId() {
		return dataId;
	}

	public Bitmap getPhoto2() {
		return BitmapUtil.decodeBitmap(getPhoto());
	}

	public boolean isDeath() {
		return deathFlag == PersonEvent.flagSet;
	}

	public boolean isUnset() {
		return deathFlag == PersonEvent.flagUnset;
	}

	public boolean hasDate() {
		return (getNamesMonth() * getNamesDay()) != 0;
	}

	public boolean isWedding() {
		return weddings;
	}

	public MessengerSender toAccountKey() {
		return new MessengerSender(getAccountType());
	}

	/**
	 * These are non-final, so assigning either one changes what isDeath and isUnset test for every
	 * instance.
	 */
	public static int flagSet = 1;
	public static int flagUnset = -1;
}
