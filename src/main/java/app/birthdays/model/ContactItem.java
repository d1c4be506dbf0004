/*
 * Extends PersonRecord with a date type, a move date and a flag marking a generated placeholder
 * photo, and stores all three as extra columns. After loading from a cursor, a birthday-type item
 * without a move date gets its zodiac ID recomputed. refresh first updates names data from
 * NamesRepository, then fills in a missing photo.
 */
package app.birthdays.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.avatar.AppHelpers;
import ru.ixmevia.birthdays.R;
import app.birthdays.sql.NamesRepository;

public class ContactItem extends PersonRecord {
	private boolean
	hasMoveDate,
	imgEmpty;

	private String 
	dateType,
	moveDate;
	
	public ContactItem(Context context) {
		super(context);
	}

	@Override
	protected void resetDefaults() {
		super.resetDefaults();
		// Base defaults run first, so new items start with the resource date type rather than
		// null.
		dateType = context.getResources().getString(R.string.editDateType_default);
	}

	public String getDateType() {
		return cleanText(dateType);
	}
	
	public void setDateType(String dateType) {
		this.dateType = dateType;
	}

	public void setImgEmpty(boolean v) {
		imgEmpty = v;
	}

	public boolean isImgEmpty() {
		return imgEmpty;
	}

	/**
	 * The stored columns as text, for the log.
	 */
	public String getDataSelf() {
		return toContentValues().toString();
	}

	/**
	 * Entries shown in the widgets.
	 */
	public boolean isIncluded() {
		return !isExcludeWidget();
	}

	public String getMoveDate() {
		return cleanText(moveDate);
	}
	
	public void setMoveDate(String moveDate) {
		this.moveDate = moveDate;
	}
	
	public void setHasMoveDate(boolean hasMoveDate) {
		this.hasMoveDate = hasMoveDate;
	}
	
	public boolean hasMoveDate() {
		return hasMoveDate;
	}

	public void setPhoto(byte[] photo) {
		// The image is flagged as empty exactly when the given bytes are null.
		setImgEmpty(photo == null);
		this.photo = photo;
	}

	@Override
	public ContentValues toContentValues() {
		ContentValues values = super.toContentValues();
		values.put("DateType", getDateType());
		values.put("MoveDate", getMoveDate());
		values.put("FlagImgEmpty", isImgEmpty());
		return values;
	}

	private boolean hasStoredDateType() {
		return PersonRecord.isBirthdayType(context, getDateType());
	}

	/**
	 * Updates the associated name ID and stores related name details.
	 */
	private void refreshCalendar(SQLiteDatabase database) {
		// Other date types leave the names fields untouched. The lookup key is the stored names ID
		// when it is positive, and the full name otherwise.
		if (PersonRecord.isBirthdayType(context, dateType)) {
			final int mId = namesId;
			final Object name = mId > 0 ? mId: getFullName();
			final NamesRepository names = NamesRepository
				.createWithDatabase(context, name, year, month, day, database);
			namesId = names.getPersonId();
			namesMonth = names.getMonthDay()[0];
			namesDay = names.getMonthDay()[1];
			namesGender = names.getGender();
		}
	}

	public void refresh(SQLiteDatabase database) {
		refreshCalendar(database);
		// This runs after the names refresh because the placeholder avatar uses the gender that
		// the refresh may have just changed.
		updatePhotoIfEmpty();
	}
	
	public void updatePhotoIfEmpty() {
		if (!hasPhoto()) {
			// FlagImgEmpty stays true here even though photo now holds generated bytes.
			setImgEmpty(true);
			photo = AppHelpers.makeAvatarBytes(context, getNamesGender(), dataSource.formatFullName(getFamilyName(), getFirstName()));
		}
	}

	public ContactItem(Context context, Cursor cursor) {
		super(context, cursor);
		int col = cursor.getColumnIndex("DateType");
		
		if (col > -1) {
			dateType = cursor.getString(col);
		}

		col = cursor.getColumnIndex("MoveDate");

		if (col > -1) {
			moveDate = cursor.getString(col);
		}
		
		// This is derived from the column text, so an absent or empty MoveDate always means false.
		hasMoveDate = !TextUtils.isEmpty(getMoveDate());
		col = cursor.getColumnIndex("FlagImgEmpty");

		if (col > -1) {
			imgEmpty = cursor.getInt(col) != 0;
		}
		
		// This relies on dateType having been read above.
		if (!hasMoveDate && hasStoredDateType())
			updateZodiacId();
	}
}
