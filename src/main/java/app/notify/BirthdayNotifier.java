/*
 * Builds and posts notifications from birthday records, developer messages and an ongoing summary,
 * all through NotifyCreator; each notify method returns early when isNotifyBlocked is true. The
 * birthday and ongoing paths apply the locale, read the AppSettings singleton and load
 * DataBirthdays rows with a WHERE clause that drops rows whose FlagExcludeNotify is set. Each
 * row's label is then turned into notification text. Developer messages are joined into one
 * HTML-like string sent in a Bundle, after the newest message's date is saved to DeveloperPrefs.
 */
package app.notify;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import app.avatar.AppHelpers;
import contacts.ContactsLookup;
import developer.DeveloperPrefs;
import app.log.AppLogger;
import app.prefs.AppSettings;
import app.resources2.CollageRenderer;
import app.resources2.LocaleHelper;
import app.birthdays.sql.BirthdayQuery;
import app.birthdays.sql.SqlQueries;
import app.util2.AppUtils;
import app.util2.BitmapUtil;
import app.util2.DateUtils;

import ru.ixmevia.birthdays.data.BirthdayItem;
import ru.ixmevia.birthdays.data.DataBirthdays;
import ru.ixmevia.birthdays.data.DataContacts4Widget;
import ru.ixmevia.lib.msguser.MsgUserData;

public abstract class BirthdayNotifier {

    public static void appendMessage(StringBuilder builder, MsgUserData data) {
        appendMessageBody(builder, data);
    }

    /**
     * Keeps rows whose DatePack lies between today's number and the packed range end, both
     * inclusive, and whose exclude flag is 0 or NULL, since IFNULL maps NULL to 0. Example: today
     * T and end N give DatePack BETWEEN T AND N AND IFNULL(FlagExcludeNotify,0)=0.
     */
    private static List queryBirthdaysInRange(Context context, int[] range) {
        int num_min = DateUtils.getTodayNumber();
        int num_max = DateUtils.packDate(range);
        String where = String.format("%s BETWEEN %s AND %s AND IFNULL(%s,0)=0",
                "DatePack", num_min, num_max, "FlagExcludeNotify");

        return new BirthdayQuery(context).setWhere(where).loadBirthdays();
    }

    /**
     * Combines the clause from firstWeddingQuery with the same exclude-flag test; only the ongoing
     * notification uses this list.
     */
    private static List queryUnnotifiedBirthdays(Context context) {
        String where = String.format("%s AND IFNULL(%s,0)=0",
                SqlQueries.WeddingsFilterQueries.firstWeddingQuery(), "FlagExcludeNotify");

        return new BirthdayQuery(context).setWhere(where).loadBirthdays();
    }

    // mode 1: up to tomorrow, mode 2: up to the configured day offset, otherwise today only
    private static int[] getNotifyDayRange(AppSettings settings) {
        // The offset is read in every mode but used only by mode 2.
        final int interval = settings.notifyRangeMode();
        final int offset = settings.notifyDayOffset();
        switch (interval) {
            case 1:
                return DateUtils.addUnits(DateUtils.CalendarUnit.DAY_OF_MONTH, DateUtils.getNowMillisFields(), 1);
            case 2:
                return DateUtils.addUnits(DateUtils.CalendarUnit.DAY_OF_MONTH, DateUtils.getNowMillisFields(), offset);
            default:
                return DateUtils.getNowMillisFields();
        }
    }

    public static boolean isNotifyBlocked(Context context) {
        return NotifyCreator.areNotificationsDisabled(context);
    }

    //////////////////
    //    MESSAGE   //
    //////////////////

    private static void appendMessageBody(final StringBuilder builder, MsgUserData data) {
        // Each message's text is followed by a break, a rule and another break, so joined messages
        // appear separated.
        builder.append(data.getText());
        builder.append("<br/><hr/><br>");
    }

    //////////////////
    //   BIRTHDAYS  //
    //////////////////

    public static void notifyBirthdays(Context context) {
        if (isNotifyBlocked(context))
            return;

        // The locale is applied before any label is built, so the texts below use it.
        LocaleHelper.applyLocale(context, context.getResources());

        AppSettings settings = AppSettings.getInstance();

        if (!settings.isNotifyEnabled())
            return;

        final int[] range = getNotifyDayRange(settings);
        List<DataBirthdays> list = queryBirthdaysInRange(context, range);

        // The second query's rows are appended and the merged list is sorted once below.
        if (settings.isWeddingsIncluded())
            list.addAll(app.resources2.BirthdayQuery.queryBirthdaysNotExcluded(context, range));

        DataBirthdays.sortBirthdays(list);

        String[] title_lines;
        for (DataBirthdays dataBirthdays : list) {
            AppLogger.getInstance().logInfo("DataBirthdays: " + dataBirthdays);

            // The NOTIFY label is split at ':'. For example "Ann:Today" gives title "Ann" and
            // summary "Today", a label with no ':' gives an empty summary, and one starting with
            // ':' is skipped by the next check.
            title_lines = dataBirthdays.getLabel(BirthdayItem.ViewMode.NOTIFY).split(":");

            if (title_lines[0].length() > 0) {

                final String summary  = title_lines.length > 1 ? title_lines[1] : "";
                // The category picks the first action; isShowRelation then overrides it with
                // ActionWedding, or else isDead overrides it with ActionDeath.
                String action = dataBirthdays.isNumberedCategory()   ? "ActionNames"
                              : dataBirthdays.isEventCategory() ? "ActionSelf"
                              : "ActionBirthday";

                if (dataBirthdays.isShowRelation())
                    action = "ActionWedding";
                else if (dataBirthdays.isDead())
                    action = "ActionDeath";

                // The stored setting is used as an index into IconStyle.values(), so it has to
                // stay within the enum's range.
                final BitmapUtil.IconStyle iconStyle = BitmapUtil.IconStyle.values()[settings.iconStyleIndex()];
                boolean btnRelated = false;

                // When no scaled photo comes back, the photo loaded for the death variant is used
                // instead.
                Bitmap avatar = dataBirthdays.getScaledPhoto(AppHelpers.getPhotoSize(context), iconStyle);
                if (avatar == null)
                    avatar = AppHelpers.loadPhoto(context, dataBirthdays.getDeathVariant());

                // Only rows dated today get the related-action button, taken from the settings
                // flag for numbered or plain categories, and extra notifications for linked
                // contacts.
                if (dataBirthdays.isDateToday()) {
                    if (dataBirthdays.isNumberedCategory())
                        btnRelated = settings.isNamesActionEnabled();
                    else if (dataBirthdays.isPlainCategory())
                        btnRelated = settings.isPlainActionEnabled();

                    String names = dataBirthdays.getNamesText();
                    if (!TextUtils.isEmpty(names)) {
                        // The i-th line of the names text is paired with the i-th linked contact
                        // id, parsed to an int, for that contact's own notification.
                        String[] name = names.split("\n");
                        String[] ids = ContactsLookup.getLinkedContactIds(context, dataBirthdays.getEntryId());
                        for (int i = 0; i < ids.length; i++)
                            NotifyCreator.createBirthday(context, title_lines[0], name[i], "ActionLinkedContacts",
                                    btnRelated, AppUtils.parseInt(ids[i]), avatar, settings.isLargeNotify())
                                    .showNotification();
                    }
                }

                    // The row's main notification is posted whenever the title is non-empty, with
                    // summary and title in the opposite argument order from the linked-contact
                    // notifications.
                    NotifyCreator.createBirthday(context, summary, title_lines[0], action, btnRelated,
                            dataBirthdays.getEntryId(), avatar, settings.isLargeNotify()).showNotification();
            }
        }

        list.clear();
    }

    //////////////////
    //  DEVELOPER   //
    //////////////////

    public static void notifyDeveloperMessage(Context context, List messages) {
        // An empty list posts nothing and leaves the stored last date unchanged.
        if (messages.size() == 0) return;
        if (isNotifyBlocked(context)) return;

        // Picks the message with the largest getDateValue and stores its getDate text; for
        // example, values 5 and 9 store the second message's date.
        Optional ot_date_max = messages.stream().max(Comparator.comparingInt(MsgUserData::getDateValue));
        final String max_date =
                ot_date_max.isPresent() ? ((MsgUserData) ot_date_max.get()).getDate() : "";

        DeveloperPrefs.getInstance().setLastDate(max_date);
        AppLogger.getInstance().logInfo("developer msg. last date: " + max_date);

        final StringBuilder builder = new StringBuilder();

        messages.forEach(msg -> appendMessage(builder, (MsgUserData) msg));

        // The joined text is carried under the key MSG to NotifyCreator.createMsg.
        Bundle bundle = new Bundle();
        bundle.putString("MSG", builder.toString());

        NotifyCreator.createMsg(context, bundle)
                .showNotification();
    }

    //////////////////
    //   ONGOING    //
    //////////////////

    public static void updateOngoingNotification(Context context) {
        if (isNotifyBlocked(context)) {
            return;
        }
        LocaleHelper.applyLocale(context, context.getResources());
        AppSettings settings = AppSettings.getInstance();

        // When the ongoing notification is off, the strings stay empty and the avatar stays null,
        // and the creator is only used to cancel it.
        boolean has_data = settings.isOngoingEnabled();

        String title_and_days = "";
        String summary = "";
        String title_or_count = "";
        Bitmap avatar = null;

        if (has_data) {
            final StringBuilder builder = new StringBuilder();
            final List<DataBirthdays> list = queryUnnotifiedBirthdays(context);

            // Holds one DataContacts4Widget per row, in list order, for the collage avatar.
            List base = new ArrayList<>(list.size());
            for (int i = 0; i < list.size(); i++) {
                DataBirthdays dataBirthdays = list.get(i);

                base.add(new DataContacts4Widget(dataBirthdays));

                // Labels are joined with '%' and the last '%' is cut off below, so labels a and b
                // give a%b.
                builder.append(dataBirthdays.getLabel(BirthdayItem.ViewMode.NOTIFY_ONGOING))
                        .append("%");

                // Only the first row supplies the title with its short relative age, plus the
                // phrase, which is also given the row count.
                if (i == 0) {
                    title_and_days = String.format("%s %s", dataBirthdays.getTitleLine(),
                            dataBirthdays.getRelativeAge(DateUtils.TextLength.SHORT));
                    title_or_count = dataBirthdays.getCelebrationPhrase(BirthdayItem.ViewMode.NOTIFY_ONGOING, list.size());
                }
            }

            list.clear();

            final BitmapUtil.IconStyle iconStyle = BitmapUtil.IconStyle.values()[settings.iconStyleIndex()];
            avatar = CollageRenderer.renderCollage(context, base, iconStyle);

            summary = AppUtils.removeTrailingChar(builder.toString(), "%");
        }

        NotifyCreator creator = NotifyCreator.createOngoing(context, title_and_days, summary, title_or_count, avatar);

        // The setting is read again here: when enabled the ongoing notification is updated,
        // otherwise the summary is cancelled.
        if (settings.isOngoingEnabled())
            creator.updateOngoing();
        else
            creator.cancelSummary();
    }
}
