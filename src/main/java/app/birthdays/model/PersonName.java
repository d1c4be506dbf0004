/*
 * One name entry with gender, group index, an optional shortened description and a sort key. The
 * sort key is fixed at construction from the name-sort setting. It builds colored HTML from color
 * resources chosen by gender key and gender. Static helpers look up an entry by database ID and
 * sort lists by name or by sort key.
 */
package app.birthdays.model;

import android.content.Context;
import android.text.Spanned;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import java.util.Collections;
import app.prefs.NameSortWidgetPrefs;
import ru.ixmevia.birthdays.data.BirthdayItem2;
import app.birthdays.sql.NamesRepository;
import app.birthdays.sql.SqlQueries;
import app.util2.AppUtils;
import app.util2.ColorUtils;
import app.util2.ResourceUtils;

public class PersonName {

	private final Context context;

	private final String
	rawName,
	genderKey,
	sortKey;

	private final int
	groupIndex,
	gender;

	private String description = "", shortDescription = "";
	private final NameSortWidgetPrefs dataSource;

	public PersonName(Context context, NameSortWidgetPrefs preferences, String name, int groupIndex, int gender, String genderKey) {
		this.context = context;
		dataSource = preferences;
		rawName = name;
		this.groupIndex = groupIndex;
		this.genderKey = genderKey == null ? "": genderKey;
		this.gender = gender;
		// This must run last, because buildSortKey reads dataSource, rawName and gender. Since
		// sortKey is final, a later change to the sort setting leaves existing items unchanged.
		sortKey = buildSortKey();
	}

	public static PersonName findById(Context context, long id) {
		// IDs of zero or less return null without querying. Otherwise the first name of the first
		// result group is returned, or null when either list is empty.
		if (id > 0) {
			final List<BirthdayItem2> items = new ArrayList<>(
				NamesRepository.searchNames(context, SqlQueries.NamesQueries.nameByIdQuery(id))
			);
			if (items.size() == 0) {
				return null;
			}
			final List<PersonName> names = items.get(0).getItems();
			return names.size() > 0 ? names.get(0): null;
		}
		return null;
	}

	public static int[] genderLabels(Context context) {
		return new int[]{ ResourceUtils.getColorByName(context, "gender0"), ResourceUtils.getColorByName(context, "gender1") };
	}

	private String getGenderColor() {
		return ColorUtils.toHex(getGenderResId());
	}

	// Prefixes the name so that names are grouped by gender according to the sort setting.
	private String buildSortKey() {
		final String name = getRawName();
		String key;
		// Sort 1 prefixes gender-1 names with "0" and others with "1", so gender 1 comes first.
		// Sort 2 reverses this, and any other value adds no prefix. For example, "Anna" with
		// gender 1 under sort 1 becomes "0Anna".
		switch (dataSource.getNameSortId()) {
			default:
				key = "";
				break;

			case 1:
				key = getGender() == 1 ? "0": "1";
				break;

			case 2:
				key = getGender() == 1 ? "1": "0";
				break;
		}
		return key + name;
	}

	public static PersonName create(Context context, NameSortWidgetPrefs preferences, String name, String description, int listIndex, int gender, String section) {
		final PersonName item =
			new PersonName(context, preferences, name, listIndex, gender, section);
		// Without a description, getDescription returns "".
		if (description != null) {
			item.description = description;
			item.formatDescription();
		}
		return item;
	}

	private void formatDescription() {
		// Converts the HTML to plain text and strips four fixed heading labels. It then keeps
		// parts split on "." through AppUtils.joinLimitedParts with a limit of 3.
		final String s = AppUtils.toSpanned(description)
			.toString()
			.replace("Значение: ", "")
			.replace("Происхождение:", "")
			.replace("Характер:", "")
			.replace("Значение и происхождение:", "");
		shortDescription = AppUtils.joinLimitedParts(s, ".", 3, false);
	}

	public static void sortByName(List list) {
		Collections.sort(list, new NameComparator());
	}

	public static void sortBySortKey(List list) {
		Collections.sort(list, new SortKeyComparator());
	}

	public String getDescription() {
		return shortDescription;
	}

	public String getDescriptionHtml() {
		final String color = ColorUtils.toHex(ResourceUtils.getColorByName(context, "cNameDescription"));
		return String.format("<font color=\"%s\">%s</font><font color=\"%s\">...</font>", color, getDescription(), color);
	}

	public Spanned getDescriptionSpanned() {
		return AppUtils.toSpanned(getDescriptionHtml());
	}

	public int getGenderResId() {
		// An empty key with gender 1 gives "gender1", one of the two names genderLabels reads.
		return ResourceUtils.getColorByName(context, "gender" + getGenderKey() + getGender());
	}

	public String getName() {
		return getRawName();
	}

	public String getSortKey() {
		return sortKey;
	}

	public int getGender() {
		return gender;
	}

	public String getRawName() {
		return rawName;
	}

	public String getNameHtml() {
		return String.format("<font color=\"%s\"><b>%s</b></font>", getGenderColor(), getRawName());
	}

	public Spanned getNameSpanned() {
		return AppUtils.toSpanned(getNameHtml());
	}

	public Spanned getNameSpannedUpper() {
		// Uppercases the tags and color code along with the name. Locale.ROOT keeps the result
		// independent of device language.
		return AppUtils.toSpanned(getNameHtml().toUpperCase(Locale.ROOT));
	}

	public int getGroupIndex() {
		return groupIndex;
	}

	public String getGenderKey() {
		return genderKey;
	}
}
