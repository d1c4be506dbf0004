/*
 * Represents one dated entry (a birthday, anniversary or other event) and turns its day, month,
 * year, age value, category, label and greeting sender into display text, color resources and
 * flags for the list, notifications, widgets and sharing. The constructor fixes most fields and
 * computes the month name once. When a CalendarDate is attached, its month, year, sort key, title
 * and colors take precedence over the stored values, but the day always comes from the stored
 * field. A "Prev" key marks the date as already passed. That switches the wording to
 * celebrated/ago and selects the past-date color names. Age-related output also depends on
 * AppSettings values at the time of each call.
 */
package ru.ixmevia.birthdays.data;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.ViewGroup;

import app.birthdays.model.CalendarDate;
import app.birthdays.model.PersonEvent;
import app.birthdays.model.PersonRecord;
import app.birthdays.sql.SqlQueries;
import app.prefs.AppSettings;
import app.prefs.WidgetPreferences;
import app.util2.AppUtils;
import app.util2.ColorUtils;
import app.util2.DateUtils;
import app.util2.ResourceUtils;
import messenger.MessengerSender;
import app.resources2.LocaleHelper;

import java.util.Locale;

import ru.ixmevia.birthdays.R;

// Общий базовый класс для всех элементов, которые могут отображаться
// в списке дней рождения и в виджете. Сюда вынесена работа с именем,
// датой, возрастом, статусом и внешним представлением записи.
public abstract class BirthdayItem implements ExpandableItem, Cloneable {

    /**
     * Controls how getLabel renders the label: DEFAULT returns it raw, FULL swaps in the death
     * text for dead contacts, and SHORT condenses it.
     */
    public enum LabelStyle {
        DEFAULT,
        FULL,
        SHORT
    }

    /**
     * The target that formatForMode, buildDescription and getGreetingText switch on. NONE takes
     * the default branch in each of them.
     */
    public enum ViewMode {
        NONE,
        LIST,
        NOTIFY,
        NOTIFY_ONGOING,
        WIDGET_B,
        WIDGET_LV,
        SHARE
    }

    /**
     * May be null. In that case the greeting getters return "" or 0, and usesDefaultGreeting
     * treats the item as using the default greeting.
     */
    protected final MessengerSender messenger; // вид поздравления
    /**
     * Taken from AppSettings.getInstance() in the constructor. The greeting getters return empty
     * results while isPrefsMissing reports it null or not loaded.
     */
    protected AppSettings prefs;
    /**
     * getEntryId returns the CalendarDate sort key instead whenever a calendar date is attached.
     */
    protected int entryId; // id записи в базе.
    protected int day; // (день 1..31)
    protected int month; // (месяц 1..12)
    protected int year;
    /**
     * A null key is stored as "". The key is appended to the color names passed to lookupStringId,
     * so "cAge" becomes "cAgePrev" for past dates.
     */
    protected String prevKey; // "Prev" или ""
    protected Context context;
    protected int age;
    /**
     * 10 marks numbered entries, which are shown by nickname in notifications. isEventCategory
     * delegates its check to SqlQueries.
     */
    protected int category; // категория (-1 - скрытый; 0 - обычная; 5 - особая)
    /**
     * getSortOrder exposes this value only when LocaleHelper reports Russian.
     */
    private final int sortOrder;
    private final int kind; // EventType (1 - годовщина; 2 - другое событие; 3 - день рождения)
    /**
     * When set, it supplies month, year, entry id, comment and colors in place of the stored
     * fields.
     */
    private CalendarDate calendarDate;
    /**
     * Source of both death flags and of the death date parts. copy clears it on the copy.
     */
    private PersonEvent contact;
    private final String defaultComment;   // комментарий к дате
    private final boolean approximate; // признак: дата приблизительная
    /**
     * Resolved once in the constructor, after calendarDate is assigned, so it reflects the
     * CalendarDate month when one is given.
     */
    private final String monthName;

    /**
     * contactOrEvent is split by runtime type: a PersonEvent becomes the contact, a CalendarDate
     * becomes the calendar date, and anything else leaves both null.
     */
    public BirthdayItem(Context context, int entryId, int year, int month, int day, int age, String comment,
                        Object contactOrEvent, boolean approximate, MessengerSender messenger, int sortOrder, int deathVariant, String nickname, String note, String relation, boolean showRelation, int kind, String label, String prevKey, int category) {
        this.context = context;
        this.prefs = AppSettings.getInstance();
        this.entryId = entryId;
        this.prevKey = nullToEmpty(prevKey);
        this.category = category;
        this.day = day;
        this.month = month;
        this.year = year;
        this.age = age;
        this.defaultComment = comment != null ? comment : "";
        this.contact = contactOrEvent instanceof PersonEvent ? (PersonEvent) contactOrEvent : null;
        this.calendarDate = contactOrEvent instanceof CalendarDate ? (CalendarDate) contactOrEvent : null;
        // Must follow the calendarDate assignment, because computeMonthName reads getMonth, which
        // prefers the CalendarDate month.
        this.monthName = computeMonthName();
        this.approximate = approximate;
        this.messenger = messenger;
        this.sortOrder = sortOrder;
        this.deathVariant = deathVariant;
        this.nickname = nickname;
        this.note = note;
        this.relation = nullToEmpty(relation);
        this.showRelation = showRelation;
        this.kind = kind;
        this.label = nullToEmpty(label);
    }

    /**
     * Packs month and day as MMDD. For example, month 3 and day 15 give 300 + 15 = 315.
     */
    public int getMonthDayKey() {
        return getMonth() * 100 + getDay();
    }

    /**
     * Returns the messenger type's short name, or "" when settings are unavailable or no messenger
     * is set.
     */
    public String getGreetingTitle() {
        if (isPrefsMissing()) {
            return "";
        }
        if (messenger == null) {
            return "";
        }
        return messenger.getMessengerType().getShortName();
    }

    /**
     * The background depends only on isExpanded, which subclasses must supply because this class
     * is abstract.
     */
    public void applyBackground(ViewGroup button) {
        ItemBackgrounds.applyExpandedBackground(this, button);
    }

    public final int getEntryId() { // id записи
        return calendarDate != null ? calendarDate.getSortKey() : entryId;
    }

    public final String getPrevKey() {
        return prevKey; // "Prev" или ""
    }

    /**
     * True for any non-empty key, not only "Prev".
     */
    public final boolean hasPrevKey() { // признак: суффикс задан
        return !TextUtils.isEmpty(getPrevKey());
    }

    public final boolean isPrevious() { // признак: дата уже наступила
        if (getPrevKey().equals("Prev")) {
            return true;
        }
        return false;
    }

    /**
     * Exact complement of isPrevious: any key other than "Prev", including "", counts as upcoming.
     */
    public final boolean isUpcoming() { // признак: дата ещё не наступила
        if (getPrevKey().equals("Prev")) {
            return false;
        }
        return true;
    }

    /**
     * Returns the messenger type's color resource, or 0 when settings or messenger are missing.
     */
    public int getGreetingId() {
        if (isPrefsMissing()) {
            return 0;
        }
        if (messenger == null) {
            return 0;
        }
        return messenger.getMessengerType().getColorRes();
    }

    protected String nullToEmpty(String value) {
        return value != null ? value : "";
    }

    /**
     * Packs the date as YYYYMMDD. For example, year 1990, month 3 and day 15 give 19900000 + 315 =
     * 19900315. isDateToday and isMonthStart compare this whole key, so the year must match too.
     */
    public int getDateKey() {
        return getYear() * 10000 + getMonthDayKey();
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    /**
     * Shallow clone: context, prefs, messenger and strings are shared with the original. contact
     * is cleared, so the copy reports not dead and has no death details. The CalendarDate is
     * replaced by its clone.
     */
    public BirthdayItem copy() throws CloneNotSupportedException { // публичный метод clone для создания копий данных
        BirthdayItem copied = (BirthdayItem) super.clone();
        copied.contact = null;
        if (copied.calendarDate != null) {
            copied.calendarDate = copied.calendarDate.clone();
        }
        return copied;
    }

    /**
     * Resolves the name with ResourceUtils.getColorByName. Callers build the name from a base plus
     * prevKey, e.g. "cDate" or "cDatePrev".
     */
    protected int lookupStringId(String resourceName) {
        return ResourceUtils.getColorByName(context, resourceName);
    }

    /**
     * In every locale other than Russian this returns 0, so items tie on it.
     */
    public int getSortOrder() { // порядок сортировки учитывается только при включённой функции
        if (LocaleHelper.isRussian()) {
            return sortOrder;
        }
        return 0;
    }

    /**
     * Prefixes the relative-day text with the celebrate or celebrated phrase, chosen by isUpcoming
     * and by whether namesCount exceeds 1. NOTIFY_ONGOING omits the phrase and its trailing space.
     */
    public String getCelebrationPhrase(ViewMode mode, int namesCount) {
        String phrase = "";
        if (mode != ViewMode.NOTIFY_ONGOING) {
            phrase = isUpcoming() ? (namesCount > 1 ?
                    context.getResources().getString(R.string.celebrate_more)
                    : context.getResources().getString(R.string.celebrate_one)) : (namesCount > 1 ?
                    context.getResources().getString(R.string.celebrated_more)
                    : context.getResources().getString(R.string.celebrated_one));
            phrase += " ";
        }
        return String.format("%s%s", phrase, getRelativeDayText());
    }

    /**
     * Reads index 2 of the DateUtils.diffFields result as the day count. Upcoming dates are
     * measured from now to 23:59:59 on the event day; past dates from the event day's midnight to
     * now.
     */
    public String getRelativeDayText() {
        String daysInfo = "";
        if (isUpcoming()) {
            int[] nearestDate = endOfDayTime();
            int[] nowDate = DateUtils.getNowMillisFields();
            int[] diff = DateUtils.diffFields(nowDate, nearestDate);
            int daysDiff = diff[2];
            // For example, 3 days gives the via string, " 3 " and the day unit word. Exactly 1
            // gives tomorrow, and 0 or less gives today.
            if (daysDiff > 1) {
                daysInfo = String.format(context.getResources().getString(R.string.via) +
                        " %s %s", daysDiff, DateUtils.getUnitName(context, daysDiff, DateUtils.PeriodUnit.DAY));
            } else if (daysDiff == 1) {
                daysInfo = context.getResources().getString(R.string.tomorrow);
            } else {
                daysInfo = context.getResources().getString(R.string.today);
            }
        } else {
            int[] eventDate = getEventDateFields();
            int[] nowDate = DateUtils.getNowMillisFields();
            int[] diff = DateUtils.diffFields(eventDate, nowDate);
            // A past difference of 0 or 1 both fall to the one-day-ago string.
            daysInfo = diff[2] > 1 ? String.format("%s %s %s", context.getResources().getString(R.string.ago), diff[2], DateUtils.getUnitName(context, diff[2], DateUtils.PeriodUnit.DAY)) : context.getResources().getString(R.string.one_days_ago);
        }
        return daysInfo;
    }

    /**
     * Uses the same end-of-day difference whether or not the date has passed. 0 gives today_short,
     * 1 gives tomorrow_short, and other values are zero-padded, e.g. 7 gives "07".
     */
    public String getDaysLeftShort() {
        int[] nearestDate = endOfDayTime();
        int[] nowDate = DateUtils.getNowMillisFields();
        int[] diff = DateUtils.diffFields(nowDate, nearestDate);
        int daysDiff = diff[2];
        if (daysDiff == 0) {
            return context.getResources().getString(R.string.today_short);
        }
        if (daysDiff == 1) {
            return context.getResources().getString(R.string.tomorrow_short);
        }
        return String.format(Locale.getDefault(), "%02d", daysDiff);
    }

    /**
     * Six fields: year, month, day, hour, minute, second.
     */
    private int[] endOfDayTime() {
        return new int[]{getYear(), getMonth(), getDay(), 23, 59, 59};
    }

    private int[] getEventDateFields() {
        return new int[]{getYear(), getMonth(), getDay(), 0, 0, 0};
    }

    /**
     * The celebrate/celebrated word is kept only when the date is today or tomorrow and the
     * contact is not dead. Otherwise the line starts with a bare space before the relative part.
     */
    public String getCelebrationText() {
        // Both wrappers are empty, so the number or word appears without extra markup.
        String[] dataPrefix = new String[]{"", ""};
        String state = "";
        if (isUpcoming()) {
            state = context.getResources().getString(R.string.celebrate_one);
        } else {
            state = context.getResources().getString(R.string.celebrated_one);
        }
        // && binds tighter than ||, so this reads as (not today and not tomorrow) or dead.
        if (!isDateToday() && !isMonthStart()
                || isDead()) {
            state = "";
        }
        String nearestText = "";
        if (isUpcoming()) {
            int[] nearestDate = endOfDayTime();
            int[] nowDate = DateUtils.getNowMillisFields();
            int[] diff = DateUtils.diffFields(nowDate, nearestDate);
            int daysDiff = diff[2];
            if (daysDiff > 1) {
                // For example, with state "" and 5 days this gives " ", the via string, " 5 " and
                // the unit word.
                nearestText = String.format(state
                                + " " + context.getResources().getString(R.string.via)
                                + " " + dataPrefix[0]
                                + "%s" + dataPrefix[1]
                                + " %s", daysDiff,
                        DateUtils.getUnitName(context, daysDiff, DateUtils.PeriodUnit.DAY)
                );
            } else if (daysDiff == 1) {
                nearestText = state + " " + dataPrefix[0]
                        + context.getResources().getString(R.string.tomorrow)
                        + dataPrefix[1];
            } else {
                nearestText = state + " " + dataPrefix[0]
                        + context.getResources().getString(R.string.today)
                        + dataPrefix[1];
            }
        } else {
            int[] nextEvent = getEventDateFields();
            int[] nowDate = DateUtils.getNowMillisFields();
            int[] diff = DateUtils.diffFields(nextEvent, nowDate);
            int daysPassed = diff[2];
            // For example, 4 days passed gives state, " 4 ", the unit word, " " and the ago
            // string. A value of 0 or 1 uses the one-day-ago string instead.
            if ((daysPassed) > 1) {
                nearestText = String.format(state
                        + " " + dataPrefix[0] + "%s"
                        + dataPrefix[1] + " %s "
                        + context.getResources().getString(R.string.ago), daysPassed,
                        DateUtils.getUnitName(context, daysPassed, DateUtils.PeriodUnit.DAY));
            } else {
                nearestText = state + " " + dataPrefix[0] + context.getResources().getString(R.string.one_days_ago) + dataPrefix[1];
            }
        }
        return nearestText;
    }

    /**
     * Places the age value in the year slot, so every difference computed from these fields treats
     * age as a year sharing the event's month and day.
     */
    private int[] getBirthDateFields() {
        return new int[]{getAge(), getMonth(), getDay(), 0, 0, 0};
    }

    public int getKind() { // Event Type (1 - годовщина; 2 - другое событие; 3 - день рождения)
        return kind;
    }

    public boolean isOther() {
        return getKind() == 3;
    }

    public boolean isAnniversary() {
        return getKind() == 1;
    }

    public int getAge() {
        return age;
    }

    /**
     * Years from the age value to the event's own year, via getYearsAt. The result is 0 when ages
     * are hidden or absent.
     */
    public int getAgeOfEvent() {
        return getYearsAt(getYear());
    }

    public boolean hasAge() { // признак: заполнен возраст
        return getAge() > 0;
    }

    /**
     * Driven by the contact's isUnset flag. It is false whenever no contact is held, including on
     * copies.
     */
    public boolean isDead() {
        return getContact() != null && getContact().isUnset();
    }

    public boolean isBirthdayDead() {
        return getContact() != null && getContact().isDeath();
    }

    /**
     * Event-category items ask PersonRecord whether their full label is a birthday type. Dead
     * contacts' full label is the death text, so that text is what gets checked. Other items are
     * highlighted when kind is 3 and the category is not 5.
     */
    public boolean isHighlighted() {
        boolean is_highlighted = false;
        boolean isEventCategory = isEventCategory();
        boolean isEventType = isOther() && !isSpecialCategory();
        if (isEventCategory) {
            is_highlighted = PersonRecord.isBirthdayType(context, getFullLabel());
        } else if (isEventType) {
            is_highlighted = true;
        }
        return is_highlighted;
    }

    /**
     * Only event-category items can be ignored: those whose label is not a birthday type and whose
     * contact is not dead.
     */
    public boolean isIgnored() {
        return isEventCategory() && !isHighlighted() && !isDead();
    }

    /**
     * Numbered items show their nickname instead of the title in NOTIFY descriptions.
     */
    public boolean isNumberedCategory() {
        return category == 10;
    }

    public String getDefaultLabel() {
        return getLabel(LabelStyle.DEFAULT);
    }

    /**
     * Checks the stored month field in 1..12, not the CalendarDate month.
     */
    private boolean isValidMonth() {
        return AppUtils.isInRange(month, 1, 12);
    }

    public boolean isDateToday() { // признак: дата сегодня
        return getDateKey() == DateUtils.getTodayNumber();
    }

    /**
     * True when the packed date equals today plus one day, i.e. the date is tomorrow.
     */
    public boolean isMonthStart() {
        int[] nextDate = DateUtils.addUnits(DateUtils.CalendarUnit.DAY_OF_MONTH, DateUtils.getNowMillisFields(), 1);
        return getDateKey() == DateUtils.packDate(nextDate);
    }

    /**
     * Converts the comment with AppUtils.toSpanned and returns that result's toString.
     */
    public String getCommentText() {
        Spanned result = AppUtils.toSpanned(getComment());
        return result.toString();
    }

    public String getListText() {
        return formatForMode(ViewMode.LIST);
    }

    /**
     * LIST wraps the comment in bold and SHARE appends ", ". WIDGET_LV wraps it in bold and
     * upper-cases the whole string, tags included. WIDGET_B leaves it unchanged. NOTIFY,
     * NOTIFY_ONGOING and NONE append the greeting text.
     */
    public String formatForMode(ViewMode viewMode) {
        String source = getComment();
        String result = source;
        switch (viewMode) {
            case WIDGET_B:
                break;

            case LIST:
                result = String.format("<b>%s</b>", source);
                break;

            case SHARE:
                result = String.format("%s, ", source);
                break;

            case WIDGET_LV:
                result = String.format("<b>%s</b>", source).toUpperCase(Locale.ROOT);
                break;

            default:
                result = source + getGreetingText(viewMode);
                break;
        }
        return result;
    }

    /**
     * Widget and notification modes get the messenger type's suffix, and every other mode its
     * colored label.
     */
    public String getGreetingText(ViewMode viewMode) {
        if (isPrefsMissing()) {
            return "";
        } else if (messenger == null) {
            return "";
        }
        if (viewMode == ViewMode.WIDGET_B || viewMode == ViewMode.WIDGET_LV || viewMode == ViewMode.NOTIFY || viewMode == ViewMode.NOTIFY_ONGOING) {
            return messenger.getMessengerType().getSuffix();
        }
        return messenger.getMessengerType().getColoredLabel();
    }

    /**
     * The CalendarDate's month title replaces the stored comment when a calendar date is attached.
     */
    public final String getComment() {
        return calendarDate != null ? calendarDate.getMonthTitle() : defaultComment;
    }

    /**
     * Returns a color: the settings fallback color without a calendar date, otherwise the
     * CalendarDate's season color for the current settings.
     */
    public int getRecordCount() {
        if (calendarDate == null) {
            return prefs.getFallbackColor(context);
        }
        return calendarDate.getSeasonColor(prefs);
    }

    /**
     * White without a calendar date. Otherwise CalendarDate picks a month color, given prevKey so
     * past dates can use a different one.
     */
    public int getColor() {
        if (calendarDate == null) {
            return ResourceUtils.getColor3(context, R.color.cWhite);
        }
        return calendarDate.getMonthResource(prefs, getPrevKey());
    }

    /**
     * Upper-cased title line followed by the parenthesized short weekday, e.g. "~15 <MONTH> 1990
     * (<WEEKDAY>)".
     */
    public String getSummary() {
        return String.format("%s %s", getTitleLine().toUpperCase(), getRelativeAge(DateUtils.TextLength.SHORT).toUpperCase());
    }

    public String getTitleLine() {
        return String.format("%s%s %s %s", isApproximate() ? "~" : "", getDay(), getMonthName(), getYear());
    }

    public boolean isApproximate() { // признак: приблизительная дата
        return approximate;
    }

    public Spanned getSummaryHtml() {
        return AppUtils.toSpanned(getSummary());
    }

    public Spanned getSubTextHtml() {
        return AppUtils.toSpanned(getSubText());
    }

    public Spanned getCelebrationHtml() {
        return AppUtils.toSpanned(getCelebrationText());
    }

    public Spanned getListHtml() {
        return AppUtils.toSpanned(getListDescription());
    }

    /**
     * Special-category (5) items show their trimmed note instead of the LIST description.
     */
    public String getListDescription() {
        return isSpecialCategory() ? getNote() : buildDescription(ViewMode.LIST);
    }

    public String getNote() {
        return note == null ? "" : note.trim();
    }

    /**
     * Shows the raw age value in parentheses, e.g. 1990 gives " (1990)". It is omitted when there
     * is no age or settings hide ages.
     */
    public String getAgeSuffix() {
        String result = "";
        if (hasAge() && !prefs.isAgeHidden()) {
            result = String.format(" (%s)", getAge());
        }
        return result;
    }

    public Spanned getListSpanned() {
        return AppUtils.toSpanned(getListText());
    }

    /**
     * LIST and SHARE use FULL labels and age details, while every other mode uses SHORT.
     */
    public String buildDescription(ViewMode viewMode) {
        String ageSuffix = getAgeSuffix();
        String title = buildTitle(viewMode == ViewMode.LIST || viewMode == ViewMode.SHARE ? BirthdayItem.LabelStyle.FULL : BirthdayItem.LabelStyle.SHORT);
        String age = getAgeDetail(viewMode == ViewMode.LIST || viewMode == ViewMode.SHARE ? BirthdayItem.LabelStyle.FULL : BirthdayItem.LabelStyle.SHORT);
        // Present only when there is an age detail. In the NOTIFY_ONGOING and WIDGET_B modes it
        // leads the returned string.
        String prefix = TextUtils.isEmpty(age) ? "" : " - ";
        String rel = "";
        if (showRelation) { // показываем отношение
            rel = relationSuffix();
        }
        switch (viewMode) {
            // Order: age suffix and ":", then the nickname for numbered items or the title, then
            // relative day, separator, age detail and relation.
            case NOTIFY:
                String left = ageSuffix + ":";
                if (isNumberedCategory()) {
                    left += getNickname() + ", ";
                } else {
                    left += title + " ";
                }
                return left + getRelativeDayText() + prefix + age + rel;

            case LIST:
            case SHARE:
                String line = title + age + rel + ageSuffix;
                if (viewMode == ViewMode.SHARE) {
                    line = String.format("%s, %s", line, getRelativeDayText());
                }
                return line;

            // Highlighted items drop the title and keep only the separator and the age detail.
            case NOTIFY_ONGOING:
            case WIDGET_B:

                return String.format("%s%s%s", prefix, isHighlighted() ? "" : title, age);

            // The leading ", " is added only when some text remains, so an empty result stays "".
            case WIDGET_LV:
                String text = String.format("%s%s%s", isHighlighted() ? "" : title, age, ageSuffix);
                return TextUtils.isEmpty(text) ? "" : String.format(", %s", text);

            default:
                return "";
        }
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Picks from the monthr array at getMonth() - 1, so month 3 reads index 2. An empty array or a
     * month outside 1..12 gives "".
     */
    private String computeMonthName() {
        String[] months = context.getResources().getStringArray(R.array.monthr);
        String monthName;
        if (months.length <= 0) {
            monthName = "";
        } else {
            monthName = AppUtils.isInRange(getMonth(), 1, 12) ? months[getMonth() - 1] : "";
        }
        return monthName;
    }

    public String getMonthName() {
        return monthName;
    }

    /**
     * Zero-padded, e.g. 3 gives "03". The result is "" when the stored month is out of range.
     */
    public String getMonthTwoDigit() {
        if (!isValidMonth()) {
            return "";
        }
        return String.format(Locale.getDefault(), "%02d", getMonth());
    }

    public String getDayTwoDigit() {
        return String.format(Locale.getDefault(), "%02d", getDay());
    }

    /**
     * First three characters of the month name, or the whole name if it is shorter.
     */
    public String getMonthShort() {
        return getMonthName().length() >= 3 ? getMonthName().substring(0, 3) : getMonthName();
    }

    /**
     * Formats the weekday of the event date in parentheses, at the requested text length.
     */
    public String getRelativeAge(DateUtils.TextLength textLength) {
        return String.format("(%s)", DateUtils.formatWeekday(context, textLength, getDateTriple()));
    }

    public String getSubText() {
        return isSpecialCategory() ? "" : getAgeDisplay();
    }

    /**
     * Dead contacts get the candle text. With count-today on and the date not today, the reference
     * year drops by one, e.g. event year 2025 measures to 2024. A zero result falls back to
     * ageText.
     */
    public String getAgeDisplay() {
        if (isDead()) {
            return getCandleText();
        }
        boolean decrement = prefs.isCountToday() && !isDateToday();
        int years = safeYearsAt(getYear() + (decrement ? -1 : 0));
        return years > 0 ? String.format("%s", years) : ageText();
    }

    /**
     * Used by BirthdayComparator as a string. Keys with four-digit years all have eight
     * characters, so their string order matches numeric order.
     */
    protected String getDateKeyString() {
        return String.valueOf(getDateKey());
    }

    public boolean isPlainCategory() { // обычная категория
        return category == 0;
    }

    public boolean isInvalidCategory() { // скрытая запись
        return category == -1;
    }

    public boolean isEventCategory() {
        return SqlQueries.SelfQueries.isSelfDateType(category);
    }

    public boolean isDefaultSpecial() {
        return isSpecialCategory() && usesDefaultGreeting();
    }

    /**
     * True with no messenger, or with one whose type equals DEFAULT.
     */
    public boolean usesDefaultGreeting() {
        return messenger == null || messenger.getMessengerType().equals(MessengerSender.MessengerType.DEFAULT);
    }

    public boolean isSpecialCategory() {
        return category == 5;
    }

    private final String label;

    /**
     * Also printed as isExpandable by toString.
     */
    public boolean needsAttention() {
        return isHighlighted() || isDead();
    }

    /**
     * Always false while the extended setting is off.
     */
    public boolean isExtendedVisible() {
        return !prefs.isExtended() ? false : needsAttention();
    }

    @Override
    public String toString() {
        return String.format(
                "id = %s, prev = %s, idData = %s, Comment = %s, date = %s, EventType = %s, EventTypeLabel = %s, isExpandable = %s",
                getEntryId(), getPrevKey(), getCategory(), getComment(), getDateKey(), getKind(), getFullLabel(), needsAttention()
        );
    }

    /**
     * Special items use the fixed cNameDescription color. Other items use cComment with prevKey
     * appended.
     */
    public int getDescriptionStringId() {
        return lookupStringId(!isSpecialCategory() ? "cComment" + getPrevKey() : "cNameDescription");
    }

    public int getAgeStringId() {
        return lookupStringId("cAge" + getPrevKey());
    }

    public int getCommentStringId() {
        return lookupStringId("cComment" + getPrevKey());
    }

    public int getDateStringId() {
        return lookupStringId("cDate" + getPrevKey());
    }

    /**
     * Prefers the CalendarDate month when one is attached.
     */
    public int getMonth() { // месяц (1..12)
        if (calendarDate != null) {
            return calendarDate.getMonth();
        }
        return month;
    }

    /**
     * Prefers the CalendarDate year when one is attached.
     */
    public int getYear() {
        if (calendarDate != null) {
            return calendarDate.getYear();
        }
        return year;
    }

    /**
     * Always the stored day, even when a CalendarDate is attached.
     */
    public int getDay() { // день в месяце (1..31)
        return day;
    }

    public PersonEvent getContact() {
        return contact;
    }

    public CalendarDate getCalendarDate() {
        return calendarDate;
    }

    /**
     * getAgeDetail reads index 0 of this array as a year. It is null without a contact.
     */
    private int[] getRecordDates() {
        return getContact() == null ? null : getContact().getDateParts();
    }

    public boolean isPrefsMissing() {
        return prefs == null || !prefs.isLoaded();
    }

    /**
     * Picks a variant of the cComment color that ColorUtils judges readable on the widget
     * background.
     */
    public int getCommentStyle(WidgetPreferences widgetPrefs) {
        return ColorUtils.pickReadableColor(lookupStringId("cComment" + getPrevKey()), widgetPrefs.getBgId());
    }

    public int getDateDiffStringId() {
        return lookupStringId("cDateDiff" + getPrevKey());
    }

    public boolean isShowRelation() {
        return showRelation;
    }

    /**
     * Text longer than 3 characters switches to the small dimen, e.g. "35" stays normal while
     * "1990" gets small. The dimension is rounded to whole pixels.
     */
    public int getAgeTextSize(String text) {
        int textSize = R.dimen.text_age_size_in_widget_listview_normal;
        if (text != null && text.length() > 3) {
            textSize = R.dimen.text_age_size_in_widget_listview_small;
        }
        int size = Math.round(context.getResources().getDimension(textSize));
        return size;
    }

    /**
     * Returns "" when there is no age, or when the event year minus the age value is 0 or less on
     * a passed date.
     */
    private String ageText() {
        if (!hasAge()) {
            return "";
        } else if (getYear() - getAge() <= 0 && isPrevious()) {
            return "";
        }
        int[] diff = DateUtils.diffDateTime(getBirthDateFields(), DateUtils.getNowFields());
        int years = diff[0];
        int months = diff[1];
        int days = diff[2];
        int weeks = diff[5];
        int value;
        DateUtils.PeriodUnit unit = DateUtils.PeriodUnit.NONE;
        // Reports the largest non-zero unit, checking weeks before days. Years appear as a bare
        // number; months, weeks or days come with their unit word, e.g. 2 months gives "2 " plus
        // the month word.
        if (years > 0) {
            value = years;
            unit = DateUtils.PeriodUnit.YEAR;
        } else if (months > 0) {
            value = months;
            unit = DateUtils.PeriodUnit.MONTH;
        } else if (weeks > 0) {
            value = weeks;
            unit = DateUtils.PeriodUnit.WEEK;
        } else if (days > 0) {
            value = days;
            unit = DateUtils.PeriodUnit.DAY;
        } else {
            value = 0;
            unit = DateUtils.PeriodUnit.NONE;
        }
        String period = value > 0 ? DateUtils.getUnitWord(context, value, unit, true) : "";
        return value > 0 ? years > 0 ? String.format("%s", value) : String.format("%s %s", value, period) : "";
    }

    private int safeYearsAt(int referenceYear) {
        if (prefs.isAgeHidden()) {
            return 0;
        }
        return getYearsAt(referenceYear);
    }

    /**
     * Returns 0 when ages are hidden or absent. Otherwise DateUtils.yearsBetween measures from the
     * age-as-year fields to the same month and day in the given year.
     */
    public int getYearsAt(int year) {
        if (prefs.isAgeHidden()) {
            return 0;
        }
        int age = 0;
        if (hasAge()) {
            int[] birthDate = getBirthDateFields();
            int[] adjustedDate = new int[]{year, getMonth(), getDay(), 0, 0};
            age = DateUtils.yearsBetween(birthDate, adjustedDate);
        }
        return age;
    }

    /**
     * Starts from the label. Plain-category (0) items replace it with a localized event-type
     * string found by name, e.g. kind 3 in SHORT style looks up
     * "ht_phone_prefix_eventtype_birthday_short". The label is kept when no id resolves or kind is
     * not 1..3.
     */
    private String buildTitle(LabelStyle labelStyle) {
        String kindDescription = getLabel(labelStyle);
        if (isPlainCategory()) { // обычная категория
            String suffix;
            suffix = labelStyle == BirthdayItem.LabelStyle.SHORT ? "_short" : "";
            String key = "";
            int EventType = getKind();
            switch (EventType) {
                case 1:
                    key = "anniversary";
                    break;

                case 2:
                    key = "other";
                    break;

                case 3:
                    key = "birthday";
                    break;

            }
            if (!TextUtils.isEmpty(key)) {
                int id = ResourceUtils.getStringId(context, String.format("ht_phone_prefix_eventtype_%s%s", key, suffix));
                if (id > 0) {
                    kindDescription = context.getResources().getString(id);
                }
            }
        }
        String action = getDoItText(labelStyle);
        // ", " is omitted when the action is empty, or when an event-category item has an empty
        // kind description.
        String actionSeparator = !TextUtils.isEmpty(action) && (!isEventCategory() || !TextUtils.isEmpty(kindDescription)) ? ", " : "";
        return String.format("%s%s%s", kindDescription, actionSeparator, action);
    }

    /**
     * Gives "" when ages are hidden or absent. Otherwise it returns " " plus the years text from
     * the age-as-year fields to the event date.
     */
    public String getAgeDetail(LabelStyle labelStyle) {
        if (prefs.isAgeHidden()) { // скрытый возраст
            return "";
        } else if (hasAge()) {
            int[] currentDate = getEventDateFields();
            int[] birthDate = getBirthDateFields();
            String yearsSuffix = DateUtils.formatYearsBetween(context, birthDate, currentDate);
            int[] recordDate = getRecordDates();
            String deathDetail = "";
            // For dead contacts in FULL style, adds the ago string when the years text is
            // non-empty. It also adds the at_age string and a years text when the contact's first
            // date part is positive.
            if (isDead() && recordDate != null) {
                if (labelStyle == BirthdayItem.LabelStyle.FULL) {
                    int year = recordDate.length > 0 ? recordDate[0] : 0;
                    String deathAge = year > 0 ? DateUtils.formatYearsBetween(context, recordDate, birthDate) : "";
                    String ago = TextUtils.isEmpty(yearsSuffix) ? "" : context.getResources().getString(R.string.ago);
                    String genitive = context.getResources().getString(R.string.at_age);
                    String suffix = TextUtils.isEmpty(deathAge) ? "" : String.format(" %s %s", genitive, deathAge);
                    deathDetail = String.format(" %s%s", ago, suffix);
                }
            }
            return String.format(" %s%s", yearsSuffix, deathDetail);
        }
        return "";
    }

    protected String getCandleText() {
        return context.getResources().getString(R.string.candle);
    }

    public int[] getDateTriple() {
        return new int[]{getYear(), getMonth(), getDay()};
    }

    /**
     * Anniversaries (kind 1) get "". SHORT and DEFAULT get the short do-it string. FULL chooses by
     * state in this order: birthday-death, death, upcoming, previous. FULL becomes "" when ages
     * are hidden or absent.
     */
    public String getDoItText(LabelStyle labelStyle) {
        if (isAnniversary()) { // день годовщины
            return "";
        }
        String message = context.getResources().getString(R.string.ht_phone_prefix_doit_short);
        if (labelStyle == BirthdayItem.LabelStyle.FULL) {
            int id;
            if (isBirthdayDead()) {
                id = R.string.ht_phone_prefix_doit_birthday_but_dead;
            } else if (isDead()) {
                int variant = getDeathVariant();
                id = variant == 0 ? R.string.eventTypeDeath0 : R.string.eventTypeDeath1;
            } else if (isUpcoming()) {
                id = R.string.ht_phone_prefix_doit;
            } else {
                id = R.string.ht_phone_prefix_doit_prev;
            }
            message = prefs.isAgeHidden() || !hasAge() ? "" : context.getResources().getString(id);
        }
        return message;
    }

    /**
     * An empty label for a living contact yields "" in FULL and SHORT. Dead contacts use the death
     * text instead.
     */
    public String getLabel(BirthdayItem.LabelStyle labelStyle) {
        if (labelStyle == BirthdayItem.LabelStyle.DEFAULT) {
            return label;
        }
        String text = label;
        if (isDead()) {
            text = context.getResources().getString(R.string.eventtype_dead);
        }
        String result = text;
        if (TextUtils.isEmpty(result)) {
            return "";
        } else if (labelStyle == BirthdayItem.LabelStyle.SHORT) {
            // SHORT prefers the candle text for dead contacts, then the love text when
            // showRelation is set, and otherwise the label's initials in parentheses.
            if (isDead()) {
                return getCandleText();
            } else if (isShowRelation()) {
                return getLoveText();
            }
            return String.format("(%s)", AppUtils.getInitials(result));
        } else {
            return result;
        }
    }

    public String getFullLabel() {
        return getLabel(BirthdayItem.LabelStyle.FULL);
    }

    private final String relation;

    public boolean hasRelation() { // признак: заполнено поле 'Отношение'
        return !TextUtils.isEmpty(relation);
    }

    /**
     * Dead contacts never hide age. Others hide it with no age value, in the special category, or
     * when safeYearsAt for the event year is 0, which includes settings that hide ages.
     */
    public boolean isAgeHidden() {
        if (isDead()) {
            return false;
        }
        boolean isHidden = isSpecialCategory() || safeYearsAt(getYear()) == 0;
        return !hasAge() || isHidden;
    }

    /**
     * Lower-cased with Locale.ROOT, e.g. "Sister" gives " (sister)".
     */
    private String relationSuffix() { // отношение в скобках
        return hasRelation() ? String.format(" (%s)", relation.toLowerCase(Locale.ROOT)) : "";
    }

    private final boolean showRelation; // показывать отношение

    protected String getLoveText() {
        return context.getResources().getString(R.string.love);
    }

    /**
     * In getDoItText, 0 selects eventTypeDeath0 and any other value selects eventTypeDeath1.
     */
    private final int deathVariant;

    public int getDeathVariant() { // вариант текста о смерти
        return deathVariant;
    }

    /**
     * May be null; getNote maps null to "" and trims the rest.
     */
    private final String note;

    private final String nickname;

}
