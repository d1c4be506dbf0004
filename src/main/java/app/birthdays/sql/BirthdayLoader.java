/*
 * Builds a grouped count query over a view (by default v_all, or its _prev variant), runs it
 * through a month data source, and merges the resulting dates into a caller's list of birthday
 * entries. Configure the loader with the setters, then call mergeBirthdays. That method runs the
 * query, adds the counts of dates already in the given list onto those entries, and returns the
 * other entries sorted.
 */
package app.birthdays.sql;

import android.content.Context;
import android.text.TextUtils;

import app.birthdays.model.CalendarDate;
import app.loader.AllMonthDataSource;
import ru.ixmevia.birthdays.data.DataBirthdays;

import java.util.ArrayList;
import java.util.List;

public class BirthdayLoader {

    private final Context context;
    private String where;
    private String tableName;
    /**
     * When true, both the table name and the suffix passed to DataBirthdays switch to their
     * previous-period form.
     */
    private boolean prev;

    public BirthdayLoader(Context context) {
        this.context = context;
        prev = false;
        tableName = "v_all";
        where = "";
    }

    /**
     * Example: tableName "v_all" with prev true gives "v_all_prev".
     */
    private String resolveTable(){
        return tableName + (prev ? "_prev" : "");
    }

    private List load(){
        // The user clause is put in parentheses after WHERE only when it is non-empty. It then
        // passes through the leap and account filter appenders, so an empty clause yields whatever
        // those appenders produce from "".
        final String where = SqlQueries.WeddingsFilterQueries.appendAccountFilter(
                SqlQueries.WeddingsFilterQueries.appendLeapFilter(
                        TextUtils.isEmpty(this.where) ? "" : String.format("WHERE (%s) ", this.where)
                )
        );
        // The table and the filtered clause fill the two slots of the count template, and
        // groupedSummaryQuery then wraps the result as the single query string.
        final String query = String.format(SqlQueries.WeddingsFilterQueries.weddingsCountQueryTemplate(), resolveTable(), where);
		return new AllMonthDataSource().query(
				context,
				new String[]{SqlQueries.SummaryQueries.groupedSummaryQuery(query)}
		);
    }

    /**
     * Each loaded date becomes a DataBirthdays entry. When prevWeddings holds an equal entry (per
     * indexOf, so per equals), that entry's date gains this date's count, which changes the
     * caller's list in place. With add false, matched entries are left out of the result; with add
     * true, every loaded entry is returned.
     */
    public List mergeBirthdays(List prevWeddings, boolean add){
        final List result = new ArrayList();
        final List currentWeddings = load();
        final String suffix = prev ? "Prev" : "";
        for (Object obj: currentWeddings){
            CalendarDate date = (CalendarDate) obj;
            DataBirthdays birthday = DataBirthdays.createCustom(context, date.getUnsetId(), suffix, date);
            int idx = prevWeddings.indexOf(birthday);
            if (idx != -1){
                DataBirthdays prevBirthday = (DataBirthdays) prevWeddings.get(idx);
                CalendarDate prevRecord = prevBirthday.getCalendarDate();
                // An existing entry with no date gets no count, but it still counts as a match for
                // the add check below.
                if (prevRecord != null){
                    prevRecord.addCount(date.getCount());
                }
            }
            if (idx != -1 && !add){
                continue;
            }
            result.add(birthday);
        }
        DataBirthdays.sortBirthdays(result);
        return result;
    }

    /**
     * Unlike the other setters, this one returns nothing, so it cannot be chained.
     */
    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public BirthdayLoader setPrev(boolean prev) {
        this.prev = prev;
        return this;
    }

    public BirthdayLoader setWhere(String where) {
        this.where = where;
        return this;
    }
}
