/*
 * Holds one birthday or event entry for display. On top of the fields kept by BirthdayItem it
 * keeps a photo, linked contacts, exclusion flags, a zodiac index and a cached names text. Static
 * factories build entries from a PersonEvent row, as blank new entries or as custom category
 * entries, and findRecord reloads a single entry through a BirthdayQuery WHERE clause. The
 * instance methods turn this state into labels, content descriptions, themed icons, card colors
 * and scaled photos for the UI. equals and hashCode agree on the entry id.
 */
package ru.ixmevia.birthdays.data;

import android.content.Context;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import contacts.ContactsLookup;
import app.linked.LinkedContactData;
import app.log.AppLogger;
import messenger.MessengerSender;
import app.birthdays.model.PersonEvent;
import java.util.Collections;
import app.birthdays.sql.BirthdayQuery;
import app.util2.AppUtils;
import app.util2.BitmapUtil;
import app.util2.NightMode;
import app.util2.ResourceUtils;

import ru.ixmevia.birthdays.R;

public final class DataBirthdays extends BirthdayItem {

	private Bitmap photo;
	private List linkedContacts;
	private String namesText;
	/**
	 * Set by showReminder and hideReminder, and reported as the expanded state.
	 */
	private boolean reminderOn;
	private final boolean excludeNotify;
	private final boolean excludeWidget;
	private final String fullName;
	private final String nickname2;
	/**
	 * Values above 0 select a zodiac drawable. createNew and createCustom pass -1, which gives no
	 * zodiac badge.
	 */
	private final int zodiacIndex;

	/**
	 * Looks the drawable up by name at run time; getIdentifier returns 0 when no resource has that
	 * name.
	 */
	private int resolveDrawable(String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	private int getZodiacDrawable() {
		// For example, index 3 looks up drawable "zodiak3", while 0 or below returns 0 without a
		// lookup.
		return zodiacIndex > 0 ? resolveDrawable("zodiak" + zodiacIndex) : 0;
	}

	private String getThemeSuffix() {
		// Night mode picks the "_w" variant and day mode the "_b" one, so getIconId("del")
		// resolves "ic_del_w" at night.
		return NightMode.isNightMode(context) ? "_w" : "_b";
	}

	private DataBirthdays(Context aContext,
						  int entryIndex, int recordId, int month, int day, int year,
						  String displayName, String label, int category, int kind, String eventTypeLabel,
						  MessengerSender messengerSender, Bitmap photo,
						  int namesId, int namesGender, String prevKey, String hashContact,
						  boolean excludeNotify, boolean excludeWidget,
						  String fullName, String nickname2, String sortKey, boolean gotoRelation, boolean moveDate,
						  int zodiacIndex, Object sourceObj) {
		super(aContext, entryIndex, recordId, month, day, year, displayName, sourceObj,
				moveDate, messengerSender,
				namesId, namesGender, prevKey, hashContact,
				sortKey, gotoRelation, kind,
				eventTypeLabel, label, category);
		this.photo = photo;
		linkedContacts = null;
		this.excludeNotify = excludeNotify;
		this.excludeWidget = excludeWidget;
		this.fullName = nullToEmpty(fullName);
		this.nickname2 = nullToEmpty(nickname2);
		this.zodiacIndex = zodiacIndex;
		// Runs last because it reads fullName and the entry id, which must already be set.
		reinitNamesText();
	}

	public static DataBirthdays createNew(Context aContext,
										  int entryIndex, int recordId, int month, int day,
										  String displayName, Bitmap photo,
										  int namesId, int namesGender, String prevKey, String hashContact) {
		// A new entry has year 0, category 10, kind 0, no messenger sender, no source object and
		// zodiac index -1.
		return new DataBirthdays(aContext,
				entryIndex, recordId, month, day, 0,
				displayName, null, 10, 0, null,
				null, photo,
				namesId, namesGender, prevKey, hashContact,
				false, false,
				null, null, null, false, false,
				-1, null
		);
	}

	public static DataBirthdays createCustom(Context aContext, int category, String label, Object sourceObj) {
		// A custom entry carries only a category, a label and a source object; its ids and date
		// are 0 and namesGender is -1.
		return new DataBirthdays(aContext,
				0, 0, 0, 0, 0,
				null, label, category, 0, null,
				null, null,
				0, -1, null, null,
				false, false,
				null, null, null, false, false,
				-1, sourceObj
		);
	}

	@Override
	public DataBirthdays clone() throws CloneNotSupportedException {
		// The photo bitmap is copied and the linked list rebuilt, so the clone does not share them
		// with this entry, although the list elements stay shared.
		DataBirthdays clonedDB = (DataBirthdays) super.copy();
		if (clonedDB.photo != null) {
			// Passing false gives an immutable bitmap in the same config.
			clonedDB.photo = clonedDB.photo.copy(clonedDB.photo.getConfig(), false);
		}
		if (clonedDB.linkedContacts != null)
			clonedDB.linkedContacts = new ArrayList(clonedDB.linkedContacts);
		return clonedDB;
	}

	public static void sortBirthdays(List listData) {
		Collections.sort(listData, new BirthdayComparator());
	}

	/**
	 * Maps the PersonEvent getters onto the constructor's positional parameters, with the record
	 * itself as the source object, so the argument order must follow the constructor exactly.
	 */
	public static DataBirthdays fromRecord(Context aContext, PersonEvent record, String label) {
		return new DataBirthdays(aContext,
				record.getRowId(), record.getYearCount(), record.getMonth(), record.getDay(), record.getYear(),
				record.getDisplayName(), label, record.getDataId(), record.getEventType(), record.getEventTypeLabel(),
				record.toAccountKey(), record.getPhoto2(),
				record.getNamesId(), record.getNamesGender(),
				record.getDateLabelPrefixed(), record.getHashContact(),
				record.isExcludeNotify(), record.isExcludeWidget(),
				record.getLinkedContacts(), record.getHashContact(), record.getSortKey(),
				record.isWedding(), record.isMoveDateFlagged(),
				record.getZodiacId(),
				record);
	}

	public static DataBirthdays findRecord(Context aContext, long recordId, int category, int kind, String eventTypeLabel) {
		// An id of 0 or below returns null without running a query.
		if (recordId <= 0) return null;
		List arrayData;
		StringBuilder condition = new StringBuilder();
		// For example, id 5, category 3, kind 2 and label "x" give _id=5 AND idData=3 AND
		// EventType=2 AND IFNULL(EventTypeLabel,'')='x'.
		condition.append(String.format("%s=%s AND %s=%s", "_id", recordId, "idData", category));
		if (kind > -1) condition.append(String.format(" AND %s=%s", "EventType", kind));
		// IFNULL makes a NULL column compare as an empty string, so a label of "" matches rows
		// with no label. The label is quoted by sqlEscapeString, while the numbers are formatted
		// in directly.
		if (eventTypeLabel != null) condition.append(String.format(" AND IFNULL(%s,'')=%s", "EventTypeLabel", DatabaseUtils.sqlEscapeString(eventTypeLabel)));
		arrayData = new BirthdayQuery(aContext).setWhere(condition.toString()).loadBirthdays();
		// Only the first matching row is returned, or null when no row matches.
		return (arrayData.size() > 0) ? (DataBirthdays) arrayData.get(0) : null;
	}

	public static DataBirthdays findSameRecord(Context aContext, DataBirthdays aRecord) {
		// Looks up the row with the same id, category, kind and full label as the given entry.
		return findRecord(aContext, aRecord.getEntryId(), aRecord.getCategory(), aRecord.getKind(), aRecord.getFullLabel());
	}

	/**
	 * Returns a copy set to category 71. If cloning throws, the error is logged and the original
	 * entry is returned unchanged.
	 */
	public static DataBirthdays copyWithEventType71(DataBirthdays aRecord) {
		DataBirthdays result = aRecord;
		try {
			result = aRecord.clone();
			result.setCategory(71);
		} catch (CloneNotSupportedException calE) {
			AppLogger.getInstance().logError(calE, "DataBirthdays");
		}
		return result;
	}

	public static DataBirthdays findEventType71(Context aContext, DataBirthdays aRecord) {
		// Kind -1 and a null label leave out those conditions, so only the id and category 71 are
		// matched; findEventType7 does the same with category 7.
		return findRecord(aContext, aRecord.getEntryId(), 71, -1, null);
	}

	public static DataBirthdays findEventType7(Context aContext, DataBirthdays aRecord) {
		return findRecord(aContext, aRecord.getEntryId(), 7, -1, null);
	}

	private int getIconId(String aPrefix) {
		return ResourceUtils.getDrawableId(context, "ic_" + aPrefix + getThemeSuffix());
	}

	public Bitmap getScaledPhoto(int aSize, BitmapUtil.IconStyle aStyle) {
		Bitmap result = BitmapUtil.applyIconStyle(photo, aSize, aStyle);
		// When the entry is not upcoming, the photo is rounded after the icon style is applied.
		return !isUpcoming() ? BitmapUtil.toRounded(result) : result;
	}

	public byte[] getPhotoBytes() {
		// A missing photo gives null rather than an empty array, and DataContacts4Widget checks
		// for that null to write a zero length.
		return (photo == null) ? null : BitmapUtil.toByteArray(photo);
	}

	public int getLabelResId() {
		// Linked-contact entries use "cLinkedContacts" plus the prev key. Other entries use
		// "gender" plus the prev key plus the death variant, so prev key "A" with variant 1 gives
		// "genderA1".
		String variantKey =
				isLinkedContacts()
						? ("cLinkedContacts" + getPrevKey())
						: ("gender" + getPrevKey() + getDeathVariant());
		return lookupStringId(variantKey);
	}

	public String getLabel(ViewMode aStyle) {
		return formatForMode(aStyle) + buildDescription(aStyle);
	}

	public boolean isExcludeNotify() {
		return excludeNotify;
	}

	public boolean isExcludeWidget() {
		return excludeWidget;
	}

	public boolean isSpecial() {
		return hasRelation() || isSpecialCategory();
	}

	public boolean isLinkedContacts() {
		return isEventCategory() && !isHighlighted();
	}

	public boolean hasNoNickname() {
		return TextUtils.isEmpty(nickname2);
	}

	public void setLinkedContacts(List listLinkedContacts) {
		linkedContacts = listLinkedContacts;
	}

	public void showReminder() {
		reminderOn = true;
	}

	public void hideReminder() {
		reminderOn = false;
	}

	@Override
	public boolean isExpanded() {
		return reminderOn;
	}

	@Override
	public int hashCode() {
		// Every branch of equals requires equal entry ids, so equal objects always share this
		// hash.
		return getEntryId();
	}

	@Override
	public boolean equals(final Object aObj) {
		if (this == aObj) return true;
		if ((aObj == null) || (aObj.getClass() != DataBirthdays.class)) return false;

		DataBirthdays record = (DataBirthdays) aObj;
		// Two invalid-category entries match on the id alone. Two event-category entries also need
		// the same category and prev key. Any other pairing, mixed ones included, also compares
		// kind and default label, and all string comparisons ignore case.
		if (isInvalidCategory() && record.isInvalidCategory()) {
			return (record.getEntryId() == getEntryId());
		} else if (isEventCategory() && record.isEventCategory()) {
			return (record.getEntryId() == getEntryId() && record.getCategory() == getCategory() && record.getPrevKey().equalsIgnoreCase(getPrevKey()));
		} else {
			return (
					record.getEntryId() == getEntryId()
							&& record.getCategory() == getCategory()
							&& record.getPrevKey().equalsIgnoreCase(getPrevKey())
							&& record.getKind() == getKind()
							&& record.getDefaultLabel().equalsIgnoreCase(getDefaultLabel())
			);
		}
	}

	public int getCardBackground() {
		// Checks run in priority order: prev key, then relation, then death variant 0 or 1. Any
		// other case takes the fallback color from prefs.
		if (hasPrevKey()) return lookupStringId("cCardViewPrev");
		if (isShowRelation()) return lookupStringId("cCardViewWeddings");
		if (getDeathVariant() == 0) return lookupStringId("cCardViewGender0");
		else if (getDeathVariant() == 1) return lookupStringId("cCardViewGender1");
		return prefs.getFallbackColor(context);
	}

	public String getDisplayName() {
		if (isSpecialCategory()) return "";
		// Special categories show no name. Linked-contact entries show the joined names text, and
		// all others show the comment.
		return isLinkedContacts() ? getNamesText() : getComment();
	}

	public String getContentDescription() {
		// Puts a spoken label, for linked contacts or for names, in front of the same text that
		// getDisplayName shows for entries that are not special.
		return String.format("%s %s", isLinkedContacts() ? context.getResources().getString(R.string.LinkedContacts_contentDescription) : context.getResources().getString(R.string.txtNames), isLinkedContacts() ? getNamesText() : getComment());
	}

	public String getWidgetLabel() {
		// Passing the WIDGET_B label through toSpanned and then toString leaves only the plain
		// text of the formatted label.
		return AppUtils.toSpanned(getLabel(ViewMode.WIDGET_B)).toString();
	}

	public String getExcludeNotifyDescription() {
		if (isExcludeNotify()) {
			return context.getResources().getString(R.string.FlagExcludeNotify_true_contentDescription);
		} else {
			return context.getResources().getString(R.string.FlagExcludeNotify_false_contentDescription);
		}
	}

	public int getExcludeNotifyIcon() {
		// 0 means no icon for an entry that is not excluded; getExcludeWidgetIcon follows the same
		// rule.
		if (isExcludeNotify()) {
			return R.drawable.flag_exclude_notify_true;
		} else {
			return 0;
		}
	}

	public String getExcludeWidgetDescription() {
		if (isExcludeWidget()) {
			return context.getResources().getString(R.string.FlagExcludeWidget_true_contentDescription);
		} else {
			return context.getResources().getString(R.string.FlagExcludeWidget_false_contentDescription);
		}
	}

	public int getExcludeWidgetIcon() {
		if (isExcludeWidget()) {
			return R.drawable.flag_exclude_widget_true;
		} else {
			return 0;
		}
	}

	public int getDeleteIcon() {
		return getIconId("del");
	}

	public int getEditIcon() {
		return getIconId("edit");
	}

	public int getBadgeIcon() {
		if (isShowRelation()) {
			// Entries shown as relations get a rings badge, using the description variant when a
			// relation exists. All other entries fall back to the zodiac badge.
			return hasRelation() ? R.drawable.wedding_description_rings : R.drawable.wedding_rings;
		}
		return getZodiacDrawable();
	}

	public List getLinkedContacts() {
		return linkedContacts;
	}

	public int getLinkedContactsCount() {
		// A missing list counts as 0 linked contacts.
		return (linkedContacts == null) ? 0 : linkedContacts.size();
	}

	public String getNamesText() {
		return namesText;
	}

	private void reinitNamesText() {
		// Reset first, so an empty fullName leaves an empty string rather than null or a stale
		// value.
		namesText = "";
		if (TextUtils.isEmpty(fullName)) return;

		LinkedContactData linkedContactLookup = new LinkedContactData(entryId, fullName);
		// The names from the lookup are joined one per line in name display mode.
		namesText = ContactsLookup.joinNames(context, linkedContactLookup.getNames(),
				"\n",
				ContactsLookup.DisplayMode.NAME);
	}

}
