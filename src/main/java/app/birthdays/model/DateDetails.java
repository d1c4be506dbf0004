/*
 * Gathers display details for one birthday entry. init picks the date, then loadCalendar fetches
 * NamesRepository data and loadCalendarRows looks up an eastern sign and element in the read-only
 * database. It also finds a ZodiacSign and a text for the eastern/zodiac pair. The getters only
 * read these fields or turn indices into drawable names. A failed SQL query is logged, and its
 * fields keep their earlier values.
 */
package app.birthdays.model;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.text.TextUtils;

import app.database.ExternalSqliteHelper;
import app.log.AppLogger;
import app.resources2.LocaleHelper;
import ru.ixmevia.birthdays.data.DataBirthdays;
import app.birthdays.sql.BirthdaysDatabase;
import app.birthdays.sql.NamesRepository;
import app.birthdays.sql.SqlQueries;

public class DateDetails {

	private int
	year,
	month,
	day,
	eventId,
	eastIndex,
	stihiyaIndex,
	zodiacIndex;

	private final Context context;
	private final String packageName;
	private String
	eastName,
	stihiyaName,
	zodiacName,
	stihiya;

	private DataBirthdays birthday;
	private NamesRepository calendarInfo;

	private DateDetails(Context context) {
		this.context = context;
		packageName = context.getPackageName();
	}

	/**
	 * Loads and calculates the related calendar details.
	 */
	private void loadCalendarRows() {
		final AppLogger logger = AppLogger.getInstance();

		try (ExternalSqliteHelper db = BirthdaysDatabase.openReadOnly(context)) {
			String s;

			int calendarId = computeCode();

			// Dividing the code by 10000 leaves the year. For example, year 0 with May 12 gives
			// 512 / 10000 = 0, so the eastern lookup is skipped and both indices become -1.
			final boolean case1 = calendarId / 10000 < 1;

			if (case1) {
				eastIndex = -1;
				stihiyaIndex = -1;
				eastName = null;
				stihiyaName = null;
			} else {
				s = SqlQueries.EastCalendarQueries.eastCalendarQuery(calendarId);

				try (Cursor cursor = db.rawQuery(s)) {
					// When no row comes back, the eastern fields keep their initial 0 and null,
					// not -1.
					if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
						int col = cursor.getColumnIndex("id_east_calendar");

						if (col > -1) {
							eastIndex = cursor.getInt(col);
						}
						
						col = cursor.getColumnIndex("id_east_stihiya");
						
						if (col > -1) {
							stihiyaIndex = cursor.getInt(col);
						}
						
						col = cursor.getColumnIndex(SqlQueries.EastCalendarQueries.znakColumn());
						
						if (col > -1) {
							eastName = cursor.getString(col);
						}
						
						col = cursor.getColumnIndex(SqlQueries.EastCalendarQueries.stihiyaColumn());
						
						if (col > -1) {
							stihiyaName = cursor.getString(col);
						}
					}
				} catch (SQLException e) {
					logger.logWarning(e, s);
				}
			}

			final ZodiacSign zodiacDetails = new ZodiacSign(context, month, day);
			zodiacIndex = zodiacDetails.getSignId();
			zodiacName = zodiacDetails.getSignName();

			// The pair query runs only when the product of the two indices is not negative. For
			// example, eastIndex -1 with zodiac index 4 gives -4, so stihiya is cleared below.
			if (eastIndex * zodiacIndex > -1) {
				s = SqlQueries.eastZodiakQuery(eastIndex, zodiacIndex);

				try (Cursor cursor = db.rawQuery(s)) {
					if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
						stihiya = cursor.getString(0);
					}
				} catch (SQLException e) {
					logger.logWarning(e, s);
				}

				// Returning keeps the text just loaded. Falling through would reset it to null.
				return;
			}

			stihiya = null;
		}
	}

	private void loadCalendar() {
		calendarInfo = NamesRepository.create(context, birthday.getSortOrder(), year, month, day);
	}

	private int drawableId(String s) {
		// getIdentifier returns 0 when no drawable has the built name.
		return context.getResources().getIdentifier(s, "drawable", packageName);
	}

	public static DateDetails create(Context context, DataBirthdays birthday) {
		final DateDetails d = new DateDetails(context);
		d.init(birthday);
		return d;
	}

	private void init(DataBirthdays birthday) {
		this.birthday = birthday;

		// A dead contact uses the contact's getYear2, getMonth2 and getDay2. Any other entry,
		// including one without a contact, uses the birthday's own date.
		if (birthday.getContact() == null || !birthday.isDead()) {
			year = birthday.getYear();
			month = birthday.getMonth();
			day = birthday.getDay();
		} else {
			final PersonRecord item = birthday.getContact();
			year = item.getYear2();
			month = item.getMonth2();
			day = item.getDay2();
		}

		if (birthday.getEntryId() > 0) {
			eventId = birthday.getEntryId();
		}

		// Both loads need year, month and day to be set first.
		loadCalendar();
		loadCalendarRows();
	}

	// Returns the related birthday.
	public DataBirthdays getBirthday() {
		return birthday;
	}

	// Returns the name of the eastern calendar sign.
	public String getEastName() {
		return TextUtils.isEmpty(eastName) ? "": eastName;
	}

	// Returns the eastern calendar element name.
	public String getStihiyaName() {
		return TextUtils.isEmpty(stihiyaName) ? "": stihiyaName;
	}

	// Returns the text for the eastern sign and zodiac sign pair.
	public String getStihiya() {
		return TextUtils.isEmpty(stihiya) ? "": stihiya;
	}

	// Returns the drawable resource ID for the eastern calendar sign.
	public int getEastIcon() {
		return drawableId("east" + eastIndex);
	}

	// Returns the drawable resource ID for the eastern calendar element.
	public int getStihiyaIcon() {
		return drawableId("eaststihiya" + stihiyaIndex);
	}

	// Returns the drawable resource ID for the zodiac sign.
	public int getZodiacIcon() {
		return drawableId("zodiak" + zodiacIndex);
	}

	// Returns the zodiac sign name.
	public String getZodiacName() {
		return TextUtils.isEmpty(zodiacName) ? "": zodiacName;
	}

	public int computeCode() {
		// For example, 1990, 5, 12 gives 19900512.
		return
			year * 10000 +
			month * 100 +
			day;
	}

	public int getEastDay() {
		return calendarInfo == null ? 0: calendarInfo.getGender();
	}

	public int getStihiyaValue() {
		// Gives the person ID only when LocaleHelper reports a Russian locale.
		return calendarInfo == null
			? 0: LocaleHelper.isRussian()
				? calendarInfo.getPersonId()
				: 0;
	}

	public int getEventId() {
		return eventId;
	}
}
