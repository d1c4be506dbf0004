/*
 * Builds a "SELECT * FROM" query over a configurable view and runs it through one of two data
 * sources. queryEntities and loadBirthdays use AllDataSource, while queryEvents uses
 * SelfDataSource. The same where, order-by, table and prev settings shape every query. The SQL is
 * rebuilt on each call, so a setter takes effect on the next query.
 */
package app.birthdays.sql;

import android.content.Context;
import android.text.TextUtils;

import app.birthdays.model.PersonEvent;
import app.loader.AllDataSource;
import app.loader.SelfDataSource;
import ru.ixmevia.birthdays.data.DataBirthdays;

import java.util.ArrayList;
import java.util.List;

public class BirthdayQuery {


    private final Context context;
    private String where;
    private String orderBy;
    private String tableName;
    private boolean prev;

    public BirthdayQuery(Context context) {
        this.context = context;
        tableName = "v_all";
        prev = false;
        where = "";
        orderBy = "";
    }

    private String resolveTable(){
        return tableName + (prev ? "_prev" : "");
    }

    /**
     * Example: where "a=1", orderBy "ORDER BY x" and prev false give SELECT * FROM v_all, then the
     * filtered clause built from WHERE (a=1), then ORDER BY x.
     */
    private String apply(){
        String where = SqlQueries.WeddingsFilterQueries.appendAccountFilter(
                SqlQueries.WeddingsFilterQueries.appendLeapFilter(
                        TextUtils.isEmpty(this.where) ? "" : String.format("WHERE (%s) ", this.where)
                )
        );
        // orderBy is inserted verbatim, so it must carry its own ORDER BY keyword.
        String orderBy = TextUtils.isEmpty(this.orderBy) ? "" : this.orderBy;
        final String query = String.format("SELECT * FROM %s %s %s", resolveTable(), where,orderBy);
        return query;
    }

    public List queryEntities(){
        final List records = new AllDataSource().query(context, apply());
        return records;
    }

    /**
     * Wraps each record as a DataBirthdays entry, using suffix "Prev" when prev is set. The final
     * order comes from sortBirthdays, not from the SQL order.
     */
    public List loadBirthdays(){
        final List recordIds = queryEntities();
        final List result = new ArrayList(recordIds.size());
        final String suffix = prev ? "Prev" : "";
        for (Object entity: recordIds){
            // Each record is cast to PersonEvent, so the data source must return that type.
            DataBirthdays birthday = DataBirthdays.fromRecord(context, (PersonEvent)entity, suffix);
            result.add(birthday);
        }
        DataBirthdays.sortBirthdays(result);
        return result;
    }

    public List queryEvents(){
        return new SelfDataSource().query(context, apply());
    }

    public BirthdayQuery setOrderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public BirthdayQuery setTableName(String tableName) {
        this.tableName = tableName;
        return this;
    }

    public BirthdayQuery setPrev(boolean prev) {
        this.prev = prev;
        return this;
    }

    public BirthdayQuery setWhere(String where) {
        this.where = where;
        return this;
    }
}
