/*
 * Represents one date in an expandable list: the people whose event falls on that day, plus the
 * day, month, year and a relation marker. A relation of "Prev" marks a past date, and any other
 * value counts as upcoming. That choice drives both the celebrate or celebrated wording and the
 * distance phrase: today, tomorrow, in N days, or N days ago. Names are rendered as HTML font
 * spans colored by gender, using either the two preference colors or color resources named after
 * the relation. A list of these items is ordered by a string key built from the packed date.
 */
package ru.ixmevia.birthdays.data;

import android.content.Context;
import android.view.ViewGroup;

import app.prefs.NameSortWidgetPrefs;

import java.util.List;

import app.birthdays.model.PersonName;

import ru.ixmevia.birthdays.R;

import java.util.Collections;

import app.util2.AppUtils;
import app.util2.DateUtils;
import app.util2.ResourceUtils;

public class BirthdayItem2 implements ExpandableItem {
  private final Context context;
  private final List items;
  private final int day;
  private final int month;
  private final int year;
  private final String relation;
  /**
   * Holds two colors indexed by PersonName.getGender(), so getColoredNames only works for gender
   * values 0 and 1; any other value throws ArrayIndexOutOfBoundsException.
   */
  private final int[] colors;
  private boolean expanded;

  public BirthdayItem2(Context context, NameSortWidgetPrefs nsPrefs, int day, int month, int year, String relation, List items) {
    this.context = context;
    this.day = day;
    this.month = month;
    this.year = year;
    // A null relation is stored as "", so equals() and the color-key concatenation never see null,
    // and null is treated as upcoming.
    this.relation = relation == null ? "" : relation;
    this.items = items;
    this.colors = new int[]{nsPrefs.getColor1(), nsPrefs.getColor2()};
  }

  private int dateKey() {
    return DateUtils.packDate(new int[]{day, month, year});
  }

  private int[] dateParts() {
    return new int[]{day, month, year};
  }

  private String describeDistance() {
    String msg;
    if (isUpcoming()) {
      int[] to = new int[]{day, month, year, 23, 59, 59};
      // The target is the last second of the event day, and element 2 of the field difference is
      // read as the day count; a value of 0 or less falls to the today branch. Example: difD 5
      // gives the "via" text, then 5, then the day unit name for 5.
      int difD = DateUtils.diffFields(DateUtils.getNowMillisFields(), to)[2];
      if (difD > 1) {
        msg = String.format(context.getResources().getString(R.string.via) + " %s %s", difD, DateUtils.getUnitName(context, difD, DateUtils.PeriodUnit.DAY));
      } else if (difD == 1) {
        msg = context.getResources().getString(R.string.tomorrow);
      } else {
        msg = context.getResources().getString(R.string.today);
      }
    } else {
      int[] from = new int[]{day, month, year, 0, 0, 0};
      // Counts from midnight at the start of the event day up to now; any difD of 1 or less,
      // including 0, uses the one-day-ago string.
      int difD = DateUtils.diffFields(from, DateUtils.getNowMillisFields())[2];
      if (difD > 1) {
        msg = String.format("%s %s " + context.getResources().getString(R.string.ago), difD, DateUtils.getUnitName(context, difD, DateUtils.PeriodUnit.DAY));
      } else {
        msg = context.getResources().getString(R.string.one_days_ago);
      }
    }
    return msg;
  }

  private boolean isUpcoming() {
    return !relation.equals("Prev");
  }

  /**
   * Sorts the list in place by getSortKey(); the keys are compared as strings, not as numbers.
   */
  public static void sortByKey(List list) {
    Collections.sort(list, new NameComparator());
  }

  @Override
  public boolean isExpanded() {
    return expanded;
  }

  public void collapse() {
    expanded = false;
  }

  public void expand() {
    expanded = true;
  }

  public int getCount() {
    return items != null ? items.size() : 0;
  }

  public List getItems() {
    return items;
  }

  public String getSortKey() {
    return String.valueOf(dateKey());
  }

  /**
   * Produces "year month day". A month outside 1..12 shows "***" in place of the month name; month
   * 3 uses monthNames[2].
   */
  public String formatDate(String[] monthNames) {
    String result = String.format("%s %s %s", year, "***", day);
    if (AppUtils.isInRange(month, 1, 12)) {
      result = String.format("%s %s %s", year, monthNames[month - 1], day);
    }
    return result;
  }

  public String formatDayName(String[] dayNames) {
    // dayNames must cover every index that DateUtils.dayOfWeek can return.
    return String.format("(%s)", dayNames[DateUtils.dayOfWeek(dateParts())]);
  }

  public String getColoredNames() {
    if(getCount() == 0) {
      return "";
    }

    StringBuilder coloredNames = new StringBuilder();
    // Sorts the shared items list in place, so the list returned by getItems is reordered as well.
    // The trailing ", " after the last name is stripped below.
    PersonName.sortBySortKey(items);
    for (Object o : items) {
      PersonName person = (PersonName) o;
      String[] pattern = new String[]{"<font color=\"" + colors[person.getGender()] + "\">", "</font>"};
      coloredNames.append(pattern[0]).append(person.getRawName()).append(pattern[1]).append(", ");
    }

    return AppUtils.removeSuffix(coloredNames.toString(), ", ");
  }

  public String getGenderColoredNames() {
    if(getCount() == 0) {
      return "";
    }

    StringBuilder coloredNames = new StringBuilder();
    for (Object o : items) {
      PersonName person = (PersonName) o;
      // Builds the resource color name from relation and gender, e.g. relation "Prev" with gender
      // 1 gives "genderPrev1". Unlike getColoredNames, this method keeps the list order unchanged.
      String colorKey = "gender" + getRelation() + person.getGender();
      String[] pattern = new String[]{"<font color=\"" + ResourceUtils.getColorByName(context, colorKey) + "\">", "</font>"};
      coloredNames.append(pattern[0]).append(person.getRawName()).append(pattern[1]).append(", ");
    }

    return AppUtils.removeSuffix(coloredNames.toString(), ", ");
  }

  public String getCelebrateText() {
    String line;
    if (isUpcoming()) {
      line = context.getResources().getString(R.string.celebrate_more);
    } else {
      line = context.getResources().getString(R.string.celebrated_more);
    }
    return line + " " + describeDistance();
  }

  public String getTitle() {
    return getCelebrateText();
  }

  public String getFullText() {
    String line;
    String d = "";
    // Both wrappers are empty, so the day count and the today or tomorrow words get no extra
    // markup, and the text matches getCelebrateText.
    String[] pattern = new String[]{"", ""};
    if (isUpcoming()) {
      line = context.getResources().getString(R.string.celebrate_more);
      int[] to = new int[]{day, month, year, 23, 59, 59};
      int difD = DateUtils.diffFields(DateUtils.getNowMillisFields(), to)[2];
      if (difD > 1) {
        d = String.format(line + " " + context.getResources().getString(R.string.via) + " " + pattern[0] + "%s" + pattern[1] + " %s", difD, DateUtils.getUnitName(context, difD, DateUtils.PeriodUnit.DAY));
      } else if (difD == 1) {
        d = line + " " + pattern[0] + context.getResources().getString(R.string.tomorrow) + pattern[1];
      } else {
        d = line + " " + pattern[0] + context.getResources().getString(R.string.today) + pattern[1];
      }
    } else {
      line = context.getResources().getString(R.string.celebrated_more);
      int[] from = new int[]{day, month, year, 0, 0, 0};
      int difD = DateUtils.diffFields(from, DateUtils.getNowMillisFields())[2];
      if (difD > 1) {
        d = String.format(line + " " + pattern[0] + "%s" + pattern[1] +
            " %s " + context.getResources().getString(R.string.ago), difD, DateUtils.getUnitName(context, difD, DateUtils.PeriodUnit.DAY));
      } else {
        d = line + " " + pattern[0] + context.getResources().getString(R.string.one_days_ago) + pattern[1];
      }
    }
    return d;
  }

  public String getRelation() {
    return relation;
  }

  public boolean isToday() {
    // True only when the packed date equals DateUtils.getTodayNumber().
    return dateKey() == DateUtils.getTodayNumber();
  }

  public void bindTo(ViewGroup itemView) {
    ItemBackgrounds.applyExpandedBackground(this, itemView);
  }
}
