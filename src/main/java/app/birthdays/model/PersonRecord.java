/*
 * Base for person rows kept in the local database: name parts, a date with year, month and day, a
 * second date, a photo blob, names fields, a zodiac id and two exclude flags. The Cursor
 * constructor fills these from a query row after resetDefaults has set today's date and sentinel
 * values. toContentValues writes the same column names back, so the two must change together.
 * String getters route through cleanText, so stored nulls read as empty strings and every string
 * put into ContentValues is the cleaned one.
 */
package app.birthdays.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.regex.Pattern;

import ru.ixmevia.birthdays.R;

import app.prefs.AppSettings;
import app.util2.ArrayUtils;
import app.util2.AppUtils;
import app.util2.DateUtils;

public abstract class PersonRecord {

	protected int rowId;

	protected int year;

	protected int month;

	protected int day;

	protected String familyName;

	protected String firstName;

	protected byte[] photo;

	protected int namesId;

	protected int namesMonth;

	protected int namesDay;

	protected int namesGender;

	protected String middleName;

	protected boolean excludeNotify;

	protected boolean excludeWidget;

	protected int zodiacId;

	/**
	 * This second date is written to NY2, NM2 and ND2, and PersonEvent copies it into dateParts.
	 */
	protected int year2;

	protected int month2;

	protected int day2;

	protected String suffix;

	protected String prefix;

	/**
	 * Shared AppSettings instance, used by subclasses for settings such as the name format.
	 */
	protected final AppSettings dataSource;

	protected final Context context;

	/**
	 * resetDefaults is virtual, so a subclass override runs here, before that subclass's own
	 * constructor body or field initializers.
	 */
	public PersonRecord(Context context) {
		this.context = context;
		this.dataSource = AppSettings.getInstance();
		resetDefaults();
	}

	/**
	 * Compiles the regexEventTypeBirthday pattern on every call and uses find, so a match anywhere
	 * in eventType, ignoring case, counts.
	 */
	public static boolean isBirthdayType(Context context, String eventType) {
		String patternStr = context.getResources().getString(
				R.string.regexEventTypeBirthday);
		Pattern pattern = Pattern.compile(patternStr, Pattern.UNICODE_CASE
				| Pattern.MULTILINE | Pattern.CASE_INSENSITIVE);
		return pattern.matcher(eventType).find();
	}

	public String getMiddleName() {
		return cleanText(this.middleName);
	}

	public void setMiddleName(String pMiddleName) {
		this.middleName = pMiddleName;
	}

	public String getPrefix() {
		return cleanText(this.prefix);
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public String getSuffix() {
		return cleanText(this.suffix);
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	public int getZodiacId() {
		return zodiacId;
	}

	public void setZodiacId(int id) {
		this.zodiacId = id;
	}

	/**
	 * Joins the parts with single spaces even when one is empty; for example, no middle name
	 * leaves two spaces between the first and family names.
	 */
	public String getFullName() {
		return String.format("%s %s %s", getFirstName(), getMiddleName(),
				getFamilyName());
	}

	/**
	 * Null becomes ""; other text goes through AppUtils.escapeAngleBrackets.
	 */
	protected String cleanText(String text) {
		return text == null ? "" : AppUtils.escapeAngleBrackets(text);
	}

	public ContentValues toContentValues() {
		final ContentValues values = new ContentValues();
		// _id is written only when rowId is above 0, so a record never filled from a row with _id
		// (rowId 0 from resetDefaults) carries no _id value.
		if (getRowId() > 0) {
			values.put("_id", getRowId());
		}
		values.put("NY", getYear());
		values.put("NM", getMonth());
		values.put("ND", getDay());
		values.put("Fam", getFamilyName());
		values.put("Nam", getFirstName());
		values.put("Otch", getMiddleName());
		values.put("Prefix", getPrefix());
		values.put("Suffix", getSuffix());
		values.put("img", getPhoto());
		values.put("Names_id", getNamesId());
		values.put("Names_NM", getNamesMonth());
		values.put("Names_ND", getNamesDay());
		values.put("Names_Gender", getNamesGender());
		// The flags go in as booleans, and the Cursor constructor reads them back as ints,
		// treating any non-zero value as true.
		values.put("FlagExcludeNotify", isExcludeNotify());
		values.put("FlagExcludeWidget", isExcludeWidget());
		values.put("Zodiac_id", getZodiacId());
		values.put("NY2", getYear2());
		values.put("NM2", getMonth2());
		values.put("ND2", getDay2());
		return values;
	}

	public int getRowId() {
		return rowId;
	}

	public byte[] getPhoto() {
		return this.photo;
	}

	/**
	 * DateUtils.getNowFields supplies year, month and day at indexes 0, 1 and 2, so an empty
	 * record starts on today's date. namesGender and zodiacId use -1 and the other names fields
	 * use 0; PersonEvent.hasDate treats a names month or day of 0 as no date.
	 */
	protected void resetDefaults() {
		rowId = 0;

		final int[] nowFields = DateUtils.getNowFields();
		year = nowFields[0];
		month = nowFields[1];
		day = nowFields[2];

		namesId = 0;
		namesMonth = 0;
		namesDay = 0;
		namesGender = -1;

		excludeNotify = false;
		excludeWidget = false;

		zodiacId = -1;
	}

	public boolean hasPhoto() {
		return !ArrayUtils.isNullOrEmpty(photo);
	}

	/**
	 * Neither setMonth nor setDay calls this, so call it after changing the date to keep zodiacId
	 * matching month and day.
	 */
	protected void updateZodiacId() {
		final ZodiacSign zodiacSign = new ZodiacSign(context, getMonth(),
				getDay());
		setZodiacId(zodiacSign.getSignId());
	}

	public String getFamilyName() {
		return cleanText(this.familyName);
	}

	/**
	 * Stores the raw value; escaping happens only when getFamilyName reads it.
	 */
	public void setFamilyName(String family) {
		this.familyName = family;
	}

	public void setExcludeNotify(boolean excludeNotify) {
		this.excludeNotify = excludeNotify;
	}

	public boolean isExcludeNotify() {
		return excludeNotify;
	}

	public void setExcludeWidget(boolean excludeTopList) {
		this.excludeWidget = excludeTopList;
	}

	public boolean isExcludeWidget() {
		return excludeWidget;
	}

	public int getDay() {
		return day;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public int getDay2() {
		return day2;
	}

	public void setDay2(int day) {
		this.day2 = day;
	}

	public int getMonth() {
		return this.month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public int getMonth2() {
		return month2;
	}

	public void setMonth2(int month) {
		this.month2 = month;
	}

	public int getYear() {
		return this.year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public int getYear2() {
		return year2;
	}

	public void setYear2(int year) {
		this.year2 = year;
	}

	public String getFirstName() {
		return cleanText(this.firstName);
	}

	public void setFirstName(String nam) {
		this.firstName = nam;
	}

	public int getNamesGender() {
		return namesGender;
	}

	public int getNamesDay() {
		return namesDay;
	}

	public int getNamesMonth() {
		return namesMonth;
	}

	public int getNamesId() {
		return namesId;
	}

	public void setNamesId(int namesId) {
		this.namesId = namesId;
	}

	/**
	 * Each column is read only when the cursor has it. Missing columns keep the values
	 * resetDefaults gave, and unread strings stay null, which the getters turn into "".
	 */
	public PersonRecord(Context context, Cursor cursor) {
		this(context);

		int columnIndex;
		columnIndex = cursor.getColumnIndex("_id");
		if (columnIndex > -1) {
			this.rowId = cursor.getInt(columnIndex);
		}
		columnIndex = cursor.getColumnIndex("NY");
		if (columnIndex > -1) {
			this.year = cursor.getInt(columnIndex);
		}
		columnIndex = cursor.getColumnIndex("NM");
		if (columnIndex > -1) {
			this.month = cursor.getInt(columnIndex);
		}
		columnIndex = cursor.getColumnIndex("ND");
		if (columnIndex > -1) {
			this.day = cursor.getInt(columnIndex);
		}

		columnIndex = cursor.getColumnIndex("Fam");
		if (columnIndex > -1) {
			this.familyName = cursor.getString(columnIndex);
		}

		columnIndex = cursor.getColumnIndex("Nam");
		if (columnIndex > -1) {
			this.firstName = cursor.getString(columnIndex);
		}

		columnIndex = cursor.getColumnIndex("Otch");
		if (columnIndex > -1) {
			this.middleName = cursor.getString(columnIndex);
		}

		columnIndex = cursor.getColumnIndex("Prefix");
		if (columnIndex > -1) {
			this.prefix = cursor.getString(columnIndex);
		}

		columnIndex = cursor.getColumnIndex("Suffix");
		if (columnIndex > -1) {
			this.suffix = cursor.getString(columnIndex);
		}

		columnIndex = cursor.getColumnIndex("img");
		if (columnIndex > -1) {
			this.photo = cursor.getBlob(columnIndex);
		}

		columnIndex = cursor.getColumnIndex("Names_id");
		if (columnIndex > -1) {
			this.namesId = cursor.getInt(columnIndex);
		}

		columnIndex = cursor.getColumnIndex("Names_NM");
		if (columnIndex > -1) {
			this.namesMonth = cursor.getInt(columnIndex);
		}

		columnIndex = cursor.getColumnIndex("Names_ND");
		if (columnIndex > -1) {
			this.namesDay = cursor.getInt(columnIndex);
		}

		columnIndex = cursor.getColumnIndex("Names_Gender");
		if (columnIndex > -1) {
			this.namesGender = cursor.getInt(columnIndex);
		}

		columnIndex = cursor.getColumnIndex("FlagExcludeNotify");
		if (columnIndex > -1) {
			this.excludeNotify = cursor.getInt(columnIndex) != 0;
		}

		columnIndex = cursor.getColumnIndex("FlagExcludeWidget");
		if (columnIndex > -1) {
			this.excludeWidget = cursor.getInt(columnIndex) != 0;
		}
		columnIndex = cursor.getColumnIndex("Zodiac_id");
		if (columnIndex > -1) {
			this.zodiacId = cursor.getInt(columnIndex);
		}

		columnIndex = cursor.getColumnIndex("NY2");
		if (columnIndex > -1) {
			this.year2 = cursor.getInt(columnIndex);
		}
		columnIndex = cursor.getColumnIndex("NM2");
		if (columnIndex > -1) {
			this.month2 = cursor.getInt(columnIndex);
		}
		columnIndex = cursor.getColumnIndex("ND2");
		if (columnIndex > -1) {
			this.day2 = cursor.getInt(columnIndex);
		}
	}

}
