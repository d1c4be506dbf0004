/*
 * Loads dated events from the v_all_names view whose packed date lies between today and a given
 * end date, and turns each one into a DataBirthdays item.
 */
package app.resources2;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.ixmevia.birthdays.data.DataBirthdays;

import app.birthdays.model.PersonEvent;
import app.util2.DateUtils;

public abstract class BirthdayQuery {

    private static List queryBirthdays(Context appContext, int[] nowAndLast, String clause) {
        List items = new ArrayList<>(0);
        // A null range returns an empty list without running any query.
        if (nowAndLast == null) return items;

        int[] todayDate = DateUtils.getNowMillisFields();
        int[] targetDate = nowAndLast;

        int today = DateUtils.packDate(todayDate);
        int lastDate = DateUtils.packDate(targetDate);
        // clause is appended verbatim, so it must begin with a space and AND. The public caller
        // yields "DatePack BETWEEN <today> AND <last> AND IFNULL(FlagExcludeNotify,0)=0". If the
        // packed end date is below today, BETWEEN matches nothing.
        String where = String.format("%s BETWEEN %s AND %s%s", "DatePack", today, lastDate, clause);
        List contacts = new app.birthdays.sql.BirthdayQuery(appContext)
                .setTableName("v_all_names")
                .setWhere(where)
                .queryEntities();
        if (contacts.size() == 0) return items;

        items = new ArrayList<>(contacts.size());
        Iterator it4 = contacts.iterator();
        while (it4.hasNext()) {
            PersonEvent contact = (PersonEvent)it4.next();
            // Rows without a date are skipped, so the result can be shorter than contacts.
            if (contact.hasDate()) {
                items.add(DataBirthdays.createNew(
                        appContext,
                        contact.getRowId(),
                        contact.getYearCount(),
                        contact.getMonth(),
                        contact.getDay(),
                        contact.getDisplayName(),
                        contact.getPhoto2(),
                        contact.getYear(),
                        contact.getNamesGender(),
                        contact.getDateLabelPrefixed(),
                        contact.getDescriptionText()
                ));
            }
        }
        return items;
    }

    public static List queryBirthdaysNotExcluded(Context appContext, int[] nowAndLast) {
        // IFNULL keeps rows whose flag is NULL or 0 and drops rows with any nonzero flag.
        return queryBirthdays(appContext, nowAndLast,String.format(" AND IFNULL(%s,0)=0", "FlagExcludeNotify"));
    }

}
