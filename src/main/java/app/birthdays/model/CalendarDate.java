/*
 * Holds one month of a year with a count of items, built from a Cursor row, a DataBirthdays item
 * or plain numbers. Every constructor chains to the context-only one for defaults and then
 * recomputes sortKey so that later months sort first. The other methods turn month, year and count
 * into a title, pick colors from AppSettings, and wrap the object as a DataBirthdays with id -1.
 */
package app.birthdays.model;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;

import java.util.Locale;

import ru.ixmevia.birthdays.R;
import ru.ixmevia.birthdays.data.DataBirthdays;

import app.prefs.AppSettings;
import app.util2.AppUtils;
import app.util2.ColorUtils;
import app.util2.DateUtils;
import app.util2.ResourceUtils;

public class CalendarDate implements Cloneable {

	private int month = 0;

	private int year;

	private int sortKey = 0;

	private int count = 1;

	private final Context context;

	public CalendarDate(Context context) {
		this.context = context;
		this.sortKey = 0;
		this.year = 0;
		this.month = 1;
		this.count = 1;
	}

	public CalendarDate(Context context, int year, int month) {
		this(context);
		this.year = year;
		this.month = month;
		updateSortKey();
	}

	/**
	 * Only the NY, NM and cnt columns that the cursor has replace the defaults (year 0, month 1,
	 * count 1), and sortKey must be recomputed after them.
	 */
	public CalendarDate(Context context, Cursor cursor) {
		this(context);

		int index = cursor.getColumnIndex("NY");
		if (index > -1) {
			this.year = cursor.getInt(index);
		}
		index = cursor.getColumnIndex("NM");
		if (index > -1) {
			this.month = cursor.getInt(index);
		}
		index = cursor.getColumnIndex("cnt");
		if (index > -1) {
			this.count = cursor.getInt(index);
		}
		updateSortKey();
	}

	public CalendarDate(Context context, DataBirthdays dataIm) {
		this(context, dataIm.getYear(), dataIm.getMonth());
	}

	private String getCountLabel() {
		String resultLabel = "";
		final int E1_id = ResourceUtils.getStringId(context, "EventChislo_1");
		final int E2_id = ResourceUtils.getStringId(context, "EventChislo_2_4");
		final int E3_id = ResourceUtils
				.getStringId(context, "EventChislo_5_20");
		if ((E1_id + E2_id + E3_id) == 0)
			return resultLabel;
		final Resources res = context.getResources();
		// A count%100 in 5..20 or equal to 0 takes the third form (112, 200). Otherwise a count%10
		// of 1 takes the first form (21), 2..4 the second (23), and the rest the third (27).
		if (AppUtils.isInRange(getCount() % 100, 5, 20)
				|| ((getCount() % 100) == 0)) {
			resultLabel = res.getString(E3_id);
		} else {
			final int n1 = getCount() % 10;
			if (n1 == 1) {
				resultLabel = res.getString(E1_id);
			} else if (AppUtils.isInRange(n1, 2, 4)) {
				resultLabel = res.getString(E2_id);
			} else {
				resultLabel = res.getString(E3_id);
			}
		}
		return resultLabel;
	}

	public int getMonth() {
		return month;
	}

	public int getYear() {
		return this.year;
	}

	public void addCount(int month2) {
		count += month2;
	}

	@Override
	public CalendarDate clone() throws CloneNotSupportedException {
		return (CalendarDate) super.clone();
	}

	public int getCount() {
		return count;
	}

	private int seasonIndex(boolean isNotSet) {
		return isNotSet ? 0 : DateUtils.seasonOfMonth(month);
	}

	/**
	 * A custom color beats the theme color. Otherwise the resource bgSeason<n> is used, with n
	 * being 0 for an unset season or DateUtils.seasonOfMonth(month). Alpha from AppSettings is
	 * applied in all cases.
	 */
	public int getSeasonColor(AppSettings settings) {
		final int bgColor;
		if (settings.isCustomColor()) {
			bgColor = settings.getCustomColor();
		} else if (settings.isThemeColor()) {
			bgColor = settings.getThemeColor(context);
		} else {
			String resName = String.format("bgSeason%s",
					seasonIndex(settings.isSeasonUnset()));
			bgColor = ResourceUtils.getColorByName(context, resName);
		}
		return ColorUtils.withAlpha(bgColor, settings.getAlpha());
	}

	public int getMonthResource(AppSettings settings, String monthName) {
		if (settings.isCustomColor()) {
			return settings.getCustomMonthColor();
		} else {
			String colorName = String.format("cMonth%s", monthName);
			return ResourceUtils.getColorByName(context, colorName);
		}
	}

	public DataBirthdays toEvent() {
		return DataBirthdays.createCustom(context, getUnsetId(), null, this);
	}

	public String getMonthTitle() {
		final String[] months = context.getResources().getStringArray(
				R.array.month);
		String monthTitle = "";
		// Months outside 1..12 yield "" and keep months[getMonth() - 1] in bounds. For example,
		// month 3, year 2000 and count 5 give months[2] and 2000 upper-cased, then "(5 ", the
		// count label and ")".
		if (AppUtils.isInRange(getMonth(), 1, 12)) {
			monthTitle = String.format("%s %s",
					String.format("%s %s", months[getMonth() - 1], getYear())
							.toUpperCase(Locale.ROOT), String.format("(%s %s)",
							getCount(), getCountLabel()));
		}
		return monthTitle;
	}

	private void updateSortKey() {
		// For example, year 2000 and month 3 give -20000300, so an ascending sort puts later
		// months first.
		this.sortKey = ((this.year * 10000 + this.month * 100) * (-1));
	}

	public int getSortKey() {
		return sortKey;
	}

	public int getUnsetId() {
		return -1;
	}

	@Override
	public String toString() {
		return String.format("id = %s, NY = %s, NM = %s, cnt = %s",
				getSortKey(), getYear(), getMonth(), getCount());
	}
}
