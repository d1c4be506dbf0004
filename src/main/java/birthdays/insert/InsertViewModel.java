/*
 * View model behind the insert screen for one contact date, bound through Android data binding.
 * The constructor copies the contact into observable fields, and save() writes those fields back
 * into the same contact. Until save() runs, the year, second year and photo go straight into the
 * contact, and their setters notify bindings only on a real change. The text getters build display
 * strings from the current fields, falling back to the values taken from DateUtils.getNowFields()
 * when a year or day is zero.
 */
package birthdays.insert;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import dropdown.DropdownItem;

import java.util.Arrays;
import java.util.List;

import app.birthdays.model.ContactItem;
import app.birthdays.model.PersonRecord;
import app.birthdays.model.ZodiacSign;

import ru.ixmevia.birthdays.InsertActivity;

import app.util2.AppUtils;
import app.util2.DateUtils;

public class InsertViewModel extends BaseObservable {
    /**
     * The text builders and onPhotoClick return early when this is null, and the text getters then
     * yield an empty string.
     */
    private final InsertActivity activity;
    /**
     * Edited in place: setAgeYears, setAgeDays, setNoYear and setPhoto change it at once, and
     * save() copies the rest of the fields into it.
     */
    public final ContactItem birthday;
    public ObservableInt day = new ObservableInt();
    public ObservableInt age = new ObservableInt();
    public ObservableField firstName = new ObservableField();
    public ObservableField photoUri = new ObservableField();
    public ObservableField patronymic = new ObservableField();
    public ObservableField email = new ObservableField();
    public ObservableField notes = new ObservableField();
    public ObservableField phone = new ObservableField();
    public ObservableBoolean reminderEnabled = new ObservableBoolean();
    public ObservableBoolean yearKnown = new ObservableBoolean();
    /**
     * Index into events for the dropdown; save() stores the chosen item's id only when the index
     * is in range.
     */
    public ObservableInt selectedIndex = new ObservableInt();
    private final List<DropdownItem> events;
    /**
     * First entry of DateUtils.getNowFields(), used as the fallback whenever a stored year is
     * zero.
     */
    private final int defaultYears;
    /**
     * Third entry of DateUtils.getNowFields(), used as the fallback day when the day field is
     * zero.
     */
    private final int defaultMonths;
    public ObservableInt ageYears = new ObservableInt();
    public ObservableInt ageMonths = new ObservableInt();
    public ObservableInt month  = new ObservableInt();
    public ObservableInt dayOfMonth = new ObservableInt();
    /**
     * Held only here: the constructor sets it from whether the contact's year is 0, and save()
     * then writes year 0 when it is set.
     */
    private boolean yearUnknown;
    /**
     * Held only here: refreshAgeUnknown() sets it from whether the contact's second year is 0.
     */
    private boolean ageUnknown;

    public InsertViewModel(InsertActivity activity, ContactItem contact, List<DropdownItem> events) {
        this.activity = activity;
        this.birthday = contact;
        this.events = events;
        this.defaultYears = DateUtils.getNowFields()[0];
        this.defaultMonths = DateUtils.getNowFields()[2];
        int i2 = 0;
        // The move date holds two digits, one per character; for example "35" gives ageYears 3 and
        // ageMonths 5, while a missing value gives 0 and 1.
        String monthsToAge = contact.getMoveDate();
        if (!TextUtils.isEmpty(monthsToAge) && monthsToAge.length() > 0) {
            i2 = AppUtils.parseInt(monthsToAge.substring(0, 1));
        }
        this.ageYears.set(i2);
        int i3 = 1;
        if (!TextUtils.isEmpty(monthsToAge) && monthsToAge.length() > 1) {
            i3 = AppUtils.parseInt(monthsToAge.substring(1, 2));
        }
        // a stored 0 is shown as 7
        this.ageMonths.set(i3 == 0 ? 7 : i3);
        this.firstName.set(contact.getPrefix());
        this.photoUri.set(contact.getFirstName());
        this.patronymic.set(contact.getMiddleName());
        this.email.set(contact.getFamilyName());
        this.notes.set(contact.getSuffix());
        this.phone.set(contact.getDateType());
        this.day.set(contact.getMonth());
        this.age.set(contact.getDay());
        this.month.set(contact.getMonth2());
        this.dayOfMonth.set(contact.getDay2());
        // Runs before refreshAgeUnknown so both flags match the loaded contact before any binding
        // reads them.
        setYearUnknown(contact.getYear() == 0);
        refreshAgeUnknown();
        this.reminderEnabled.set(contact.isExcludeNotify());
        this.yearKnown.set(contact.isExcludeWidget());
        this.selectedIndex.set(0);
        if (contact.getNamesId() > 0) {
            // indexOf finds the item through DropdownItem equality, so an id with no matching item
            // keeps the index at 0.
            int someValue = events.indexOf(new DropdownItem(contact.getNamesId()));
            if (someValue > -1) {
                this.selectedIndex.set(someValue);
            }
        }
    }

    /**
     * Gives " (weekday)" for the given date, or an empty string when the activity is null or the
     * year is unknown.
     */
    private String formatDetails(boolean isYearUnknown, int years, int months, int day) {
        InsertActivity insertActivity = this.activity;
        return insertActivity == null ? "" : !isYearUnknown ? String.format(" (%s)", DateUtils.formatWeekday(insertActivity, DateUtils.TextLength.SHORT, new int[]{years, months, day})) : "";
    }

    /**
     * Writes the year straight into the contact and notifies only when the value changes, so
     * setting the same year twice triggers no rebind.
     */
    public void setAgeYears(int years) {
        if (this.birthday.getYear() != years) {
            this.birthday.setYear(years);
            notifyPropertyChanged(86);
        }
    }

    /**
     * Same pattern as setAgeYears, but for the contact's second year.
     */
    public void setAgeDays(int days) {
        if (this.birthday.getYear2() != days) {
            this.birthday.setYear2(days);
            notifyPropertyChanged(87);
        }
    }

    public void refreshAgeUnknown() {
        setAgeUnknown(this.birthday.getYear2() == 0);
    }

    /**
     * Copies every field back into the contact; the order matters because the day is written first
     * and then zeroed when the no-year mode is on.
     */
    public void save() {
        this.birthday.setPrefix((String) this.firstName.get());
        this.birthday.setFirstName((String) this.photoUri.get());
        this.birthday.setMiddleName((String) this.patronymic.get());
        this.birthday.setFamilyName((String) this.email.get());
        this.birthday.setSuffix((String) this.notes.get());
        this.birthday.setDateType((String) this.phone.get());
        // A known year that is still 0 becomes defaultYears, while a year marked unknown is forced
        // to 0 on the next step, unless the no-year mode is on.
        int clampedYears = !hasNoYear() && !isYearUnknown() && getClampedYears() == 0 ? this.defaultYears : getClampedYears();
        if (!hasNoYear() && isYearUnknown()) {
            clampedYears = 0;
        }
        this.birthday.setYear(clampedYears);
        this.birthday.setMonth(this.day.get());
        // In the no-year mode the day is kept as typed here and then replaced with 0 further down.
        int currentDay = !hasNoYear() && this.age.get() == 0 ? this.defaultMonths : this.age.get();
        this.birthday.setDay(currentDay);
        // The second date is kept only when the text in phone names a birthday type; any other
        // type clears all three parts to 0.
        if (PersonRecord.isBirthdayType(this.activity, (String) this.phone.get())) {
            this.birthday.setYear2(isAgeUnknown() ? 0 : getAgeDays());
            this.birthday.setMonth2(this.month.get());
            this.birthday.setDay2(this.dayOfMonth.get());
        } else {
            this.birthday.setYear2(0);
            this.birthday.setMonth2(0);
            this.birthday.setDay2(0);
        }
        // Cleared first so that only the no-year mode leaves a move date behind; ageMonths 7 is
        // stored back as 0, so ageYears 3 with ageMonths 7 becomes "30".
        this.birthday.setMoveDate(null);
        if (hasNoYear()) {
            this.birthday.setMoveDate(String.format("%s%s", this.ageYears.get(), this.ageMonths.get() == 7 ? 0 : this.ageMonths.get()));
            this.birthday.setDay(0);
        }
        if (this.events.size() > 0 && this.selectedIndex.get() < this.events.size()) {
            this.birthday.setNamesId(this.events.get(this.selectedIndex.get()).getId());
        }
        this.birthday.setExcludeNotify(this.reminderEnabled.get());
        this.birthday.setExcludeWidget(this.yearKnown.get());
        // With a known year the sign comes from the month in day and the stored day; without one
        // it is stored as -1.
        int newZodiac = !hasNoYear() ? new ZodiacSign(this.activity, this.day.get(), currentDay).getSignId() : -1;
        this.birthday.setZodiacId(newZodiac);
    }

    public boolean hasNoYear() {
        return this.birthday.hasMoveDate();
    }

    public boolean isAgeUnknown() {
        return this.ageUnknown;
    }

    public boolean isYearUnknown() {
        return this.yearUnknown;
    }

    /**
     * Builds "day month[ year] (weekday)"; month 0 uses the nominative name and any other month
     * the genitive.
     */
    public String getFullAgeText() {
        String str1 = "";
        if (hasNoYear()) {
            return "";
        }
        InsertActivity insertActivity = this.activity;
        if (insertActivity == null) {
            return "";
        }
        int n = this.day.get();
        String str2 = n == 0 ? DateUtils.monthName(n, DateUtils.GrammaticalCase.NOMINATIVE, insertActivity) : DateUtils.monthName(n, DateUtils.GrammaticalCase.GENITIVE, insertActivity);
        int d = this.age.get() == 0 || hasNoYear() ? this.defaultMonths : this.age.get();
        boolean isYearUnknown = isYearUnknown();
        // Uses defaultYears when the clamped year is 0 or marked unknown, so the weekday suffix
        // always has a year to work from.
        int year = getClampedYears() == 0 || isYearUnknown ? this.defaultYears : getClampedYears();
        if (!isYearUnknown) {
            str1 = String.format(" %s", year);
        }
        return String.format("%s %s%s%s", d, str2, str1, formatDetails(isYearUnknown, year, n, d));
    }

    /**
     * Builds "day month[ age] (weekday)" for the second date, or an empty string when no second
     * date is set.
     */
    public String getMonthDayText() {
        InsertActivity insertActivity = this.activity;
        if (insertActivity == null) {
            return "";
        }
        int currentDay = this.dayOfMonth.get();
        int currentMonth = this.month.get();
        String monthString = DateUtils.monthName(currentMonth, DateUtils.GrammaticalCase.GENITIVE, insertActivity);
        boolean isUnknown = isAgeUnknown();
        // An unknown age gives 0 here, and formatDetails then adds no weekday suffix.
        int age = isUnknown ? 0 : getAgeDays();
        String ageStr = isUnknown ? "" : String.format(" %s", age);
        return !hasBirthDate() ? "" : String.format("%s %s%s%s", currentDay, monthString, ageStr, formatDetails(isUnknown, age, currentMonth, currentDay));
    }

    public byte[] getPhoto() {
        return this.birthday.getPhoto();
    }

    public boolean hasBirthDate() {
        // True when the month or the day is nonzero; month 0 and day 0 give 0, which means no
        // date.
        return (this.month.get() * 100) + this.dayOfMonth.get() > 0;
    }

    public int getClampedYears() {
        // Caps the year at defaultYears + 1; for example, with defaultYears 50 a stored 60 reads
        // as 51.
        return Math.min(this.birthday.getYear(), this.defaultYears + 1);
    }

    public int getAgeDays() {
        // A second year of 0 reads as defaultYears, so callers never see 0 from here.
        return this.birthday.getYear2() == 0 ? this.defaultYears : this.birthday.getYear2();
    }

    public boolean hasNoPhoto() {
        return TextUtils.isEmpty((CharSequence) this.photoUri.get());
    }

    public void onPhotoClick(View view) {
        InsertActivity insertActivity = this.activity;
        if (insertActivity != null) {
            insertActivity.onClickChangeImagePhoto(view);
        }
    }

    public void clearDate() {
        // Clears the second year through its notifying setter, then resets the month and day
        // fields and notifies two more bound properties.
        setAgeDays(0);
        this.month.set(0);
        this.dayOfMonth.set(0);
        notifyPropertyChanged(44);
        notifyPropertyChanged(49);
    }

    public void setNoYear(boolean noYear) {
        if (this.birthday.hasMoveDate() != noYear) {
            this.birthday.setHasMoveDate(noYear);
            // Turning the mode on or off fills an empty day with defaultMonths, so the field is
            // never left at 0 after a toggle.
            this.age.set(this.age.get() == 0 ? this.defaultMonths : this.age.get());
            notifyPropertyChanged(17);
            notifyPropertyChanged(43);
        }
    }

    public void setAgeUnknown(boolean ageUnknown) {
        // Compares with the old value first, so repeated calls with the same flag send no
        // notifications.
        if (this.ageUnknown != ageUnknown) {
            this.ageUnknown = ageUnknown;
            notifyPropertyChanged(18);
            notifyPropertyChanged(44);
        }
    }

    public void setYearUnknown(boolean yearUnknown) {
        if (this.yearUnknown != yearUnknown) {
            this.yearUnknown = yearUnknown;
            notifyPropertyChanged(19);
            notifyPropertyChanged(43);
        }
    }

    public void setPhoto(byte[] photo) {
        // Arrays.equals compares the contents, so an equal array held in a new object does not
        // count as a change.
        if (!Arrays.equals(this.birthday.getPhoto(), photo)) {
            this.birthday.setPhoto(photo);
            notifyPropertyChanged(48);
        }
    }
}
