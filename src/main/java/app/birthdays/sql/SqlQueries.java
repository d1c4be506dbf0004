/*
 * Builds SQL text for the tables and views of the birthdays database, grouped into nested abstract
 * classes per table or purpose; it runs no queries itself, except saveLink, which deletes through
 * BirthdaysDatabase. Ints go into the text as digits, and only strings wrapped by quoteLiteral
 * have their quotes doubled. Column names that depend on the locale come from
 * LocaleHelper.withLocaleSuffix. The filter helpers in WeddingsFilterQueries read AppSettings and
 * append conditions to text the caller has already built.
 */
package app.birthdays.sql;

import android.content.Context;
import android.text.TextUtils;

import app.prefs.AppSettings;
import app.resources2.LocaleHelper;

public abstract class SqlQueries {

    private static String quoteLiteral(String value) {
        // Doubles each single quote so the value can sit inside '...', so O'Neil becomes O''Neil;
        // String.valueOf turns null into the text "null".
        return String.valueOf(value).replace("'", "''");
    }

    public static String eastZodiakQuery(int ideast, int idzodiak) {
        return String.format("SELECT %s FROM east2zodiak WHERE ideast=%s AND idzodiak=%s", LocaleHelper.withLocaleSuffix("comment"), ideast, idzodiak);
    }

    public abstract static class EastCalendarQueries {

        /**
         * Selects the rows whose db..de range contains nowPack.
         */
        public static String eastCalendarQuery(int nowPack) {
            return String.format("SELECT %s,%s,%s,%s FROM %s WHERE %s BETWEEN db AND de",
                    "id_east_calendar", "id_east_stihiya", znakColumn(), stihiyaColumn(), "v_east_calendar", nowPack);
        }

        public static String stihiyaColumn() {
            return LocaleHelper.withLocaleSuffix("stihiya");
        }

        public static String znakColumn() {
            return LocaleHelper.withLocaleSuffix("znak");
        }
    }

    public abstract static class ZodiacCalendarQueries {

        /**
         * Packs month and day as month*100+day, so month 3, day 21 gives 321. month2 chooses the
         * bound columns, so month2 = 3 compares against db3 and de3. LIMIT 1 keeps the first
         * match.
         */
        public static String zodiakCalendarQuery(int month, int day, int month2) {
            return String.format("SELECT %s, %s FROM %s WHERE (%s*100+%s) BETWEEN db%s AND de%s LIMIT 1",
                    "id", zodiakNameColumn(), "zodiak_calendar", month, day, month2, month2);
        }

        public static String zodiakNameColumn() {
            return LocaleHelper.withLocaleSuffix("znak");
        }
    }

    public abstract static class NamesQueries {

        public static String allNamesViewQuery() {
            return "SELECT * FROM v_names";
        }

        public static String namesQuery() {
            return "SELECT * FROM names";
        }

        public static String prevNamesViewQuery() {
            return "SELECT * FROM v_names_prev";
        }

        /**
         * Gives each row a next-occurrence key: year when NM*100+ND lies between month*100+day and
         * 1231, otherwise year+1, times 10000, plus NM*100+ND. For month 11, day 20: a row dated
         * 12/5 gets Y*10000+1205, while 1/10 gets (Y+1)*10000+110. Keys at or after the given date
         * are kept, sorted, and limited to 1, so the result is the nearest date, wrapping into the
         * next year. The text starts with " AND", so it has to follow a WHERE.
         */
        private static String dateRangeClause(int year, int month, int day) {
            return " AND ( CASE WHEN (NM*100+ND) BETWEEN " + month + "*100+" + day + " AND 1231 THEN " + year + " ELSE " + year
                    + "+1 END*10000+NM*100+ND) >= " + year + "*10000+" + month + "*100+" + day
                    + " ORDER BY (CASE WHEN (NM*100+ND) BETWEEN " + month + "*100+" + day + " AND 1231  THEN " + year
                    + " ELSE " + year + "+1 END*10000+NM*100+ND) LIMIT 1";
        }

        public static String namesByIdQuery(int id, int year, int month, int day) {
            return String.format("SELECT %s, %s, %s, %s FROM v_names WHERE %s IN (%s) %s",
                    "_id", "gender", "NM", "ND", "_id", id, dateRangeClause(year, month, day));
        }


        /**
         * The name goes between single quotes unchanged, so it must already be in list form, as
         * queryByName produces.
         */
        public static String namesByNameQuery(String name, int year, int month, int day) {
            return String.format("SELECT %s, %s, %s, %s FROM v_names WHERE %s IN ('%s') %s",
                    "_id", "gender", "NM", "ND", "name", name, dateRangeClause(year, month, day));
        }

        public static String nameDescriptionQuery(int id) {
            // The condition reads "<id> = _id", with the number on the left; the meaning is the
            // same.
            return String.format("SELECT %s, %s, %s FROM %s WHERE %s = %s",
                    "name", "description", "gender", "names", id, "_id");
        }

        public static String nameByIdQuery(long id) {
            return String.format("SELECT * FROM %s WHERE %s = %s",
                    "v_names", "_id", id);
        }

        public static String namesDateQuery(int id) {
            return String.format("SELECT %s, %s FROM %s WHERE %s = %s ORDER BY %s, %s",
                    "ND", "NM", "names_date", "id_names", id, "NM", "ND");
        }

        /**
         * Returns every v_names row whose packed NY*10000+NM*100+ND equals the smallest such
         * value, sorted by name; several rows can tie.
         */
        public static String firstNameQuery() {
            return String.format("SELECT %s FROM %s WHERE (%s*10000+%s*100+%s) IN (SELECT MIN(%s*10000+%s*100+%s) FROM %s) ORDER BY %s", "_id,name,gender,NM,ND,NY", "v_names", "NY", "NM", "ND", "NY",
                    "NM", "ND", "v_names", "name");
        }

    }

    public abstract static class ContactsSettingsQueries { // contacts_settings

        public static final String columns = String.format("%s,%s,%s,%s,%s,%s,%s",
                "_id", "hash_contacts", "event_type", "event_type_label", "id_names", "flag_exclude_notify", "flag_exclude_widget");

        public static String createTableSql() {
            return "CREATE TABLE contacts_settings (_id INTEGER PRIMARY KEY,hash_contacts TEXT,event_type INTEGER,event_type_label TEXT,id_names INTEGER,flag_exclude_notify INTEGER,flag_exclude_widget INTEGER);";
        }

        public static String allSettingsQuery() {
            return String.format("SELECT * FROM %s", "contacts_settings");
        }

        public static String visibleContactsQuery() {
            // Reads the contacts rows that have the manual names flag or either exclusion flag
            // set, with NULL counted as 0, and renames the columns to the contacts_settings names.
            return String.format("SELECT %s AS %s, %s AS %s, %s AS %s, %s AS %s, %s AS %s, %s AS %s FROM %s WHERE NOT IFNULL(%s,0) = 0 OR NOT IFNULL(%s,0) = 0 OR NOT IFNULL(%s,0) = 0",
                    "Hash", "hash_contacts", "EventType", "event_type", "EventTypeLabel", "event_type_label",
                    "Names_id", "id_names", "FlagExcludeNotify", "flag_exclude_notify", "FlagExcludeWidget", "flag_exclude_widget",
                    "contacts", "Names_id_FlagManualSet", "FlagExcludeNotify", "FlagExcludeWidget");
        }
    }

    public abstract static class ContactsQueries { // contacts

        public static final String columns = String.format("%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s",
                "_id", "Family", "Given", "Middle", "Prefix", "DisplayName", "Photo", "NY", "NM", "ND",
                "Names_id", "Names_NM", "Names_ND", "Names_Gender", "EventType", "EventTypeLabel", "AccountType",
                "Names_id_FlagManualSet", "Hash", "FlagExcludeNotify", "FlagExcludeWidget", "Zodiac_id");

        public static String deleteAllSql() {
            return String.format("DELETE FROM %s", "contacts");
        }

        public static String resetNamesSql(String rowId, int exType, String exLabel) {
            // Sets the names fields to 0, gender to -1 and the manual flag to NULL on rows
            // matching Hash, EventType and label. A NULL label matches an empty exLabel.
            return String.format("UPDATE %s SET %s=0,%s=0,%s=0,%s=-1,%s=NULL WHERE %s='%s' AND %s=%s AND IFNULL(%s,'')='%s'",
                    "contacts", "Names_id", "Names_NM", "Names_ND", "Names_Gender", "Names_id_FlagManualSet", "Hash",
                    quoteLiteral(rowId), "EventType", exType, "EventTypeLabel", quoteLiteral(exLabel));
        }

        public static String allContactsQuery() {
            return String.format("SELECT * FROM %s", "contacts");
        }

    }

    public abstract static class PrefQueries { // pref

        public static final String columns = String.format("%s,%s,%s,%s", "_id", "name", "key", "val");

        public static String createTableSql() {
            return "CREATE TABLE pref (_id INTEGER PRIMARY KEY,name TEXT,key TEXT,val TEXT);";
        }

        public static String prefByNameQuery(String name) {
            return String.format("SELECT * FROM %s WHERE %s = '%s'", "pref", "name", quoteLiteral(name));
        }

        public static String distinctNamesQuery() {
            return String.format("SELECT DISTINCT name FROM %s", "pref");
        }
    }

    public abstract static class WeddingsFilterQueries extends QueryBase {

        private static final String whereClause = "WHERE";

        public static String weddingsLabel() {
            return LocaleHelper.withLocaleSuffix("Weddings");
        }

        // leaves two %s placeholders in the result for a later String.format
        public static String weddingsCountQueryTemplate() {
            // Produces "SELECT NYc AS NY,NM,COUNT(*) AS cnt FROM %s %s GROUP BY NYc,NM", which
            // counts rows for each NYc and NM pair.
            return String.format("SELECT %s AS %s,%s,COUNT(*) AS %s FROM %s %s GROUP BY %s,%s", "NYc", "NY", "NM",
                    "cnt", "%s", "%s", "NYc", "NM");
        }

        public static String appendAccountFilter(String query) {
            AppSettings preferences = AppSettings.getInstance();
            // Only when the Google-accounts-only setting is on: adds AccountType LIKE
            // '%com.google%' or an empty AccountType. The join word is " AND" when the query
            // already contains the substring "WHERE", and "WHERE" otherwise.
            String filterCondition = preferences.isGoogleAccountsOnly() ? String.format("%s (%s LIKE '%s%s%s' OR IFNULL(%s,'') = '')",
                    !TextUtils.isEmpty(query) && query.contains(whereClause) ? " AND" : whereClause, "AccountType", "%", "com.google", "%", "AccountType") : "";
            return "" + query + filterCondition;
        }


        public static String appendLeapFilter(String query) {
            AppSettings preferences = AppSettings.getInstance();
            StringBuilder queryBuilder = new StringBuilder(query);
            if (preferences.isTakeLeap()) {
                // Only when the isTakeLeap setting is on: appends "isTakeLeap = 0" after WHERE for
                // an empty query, or after AND otherwise; no space is added in front, so a
                // non-empty query must end with one.
                queryBuilder.append(String.format("%s %s = 0", TextUtils.isEmpty(query) ? whereClause : "AND", "isTakeLeap"));
            }
            return queryBuilder.toString();
        }

        private static String DatePack = "DatePack";

        public static String firstWeddingQuery() {
            // A bare condition with no WHERE, matching the rows that have the smallest DatePack in
            // v_all.
            return String.format("%s IN (SELECT MIN(%s) FROM %s)", DatePack, DatePack, "v_all");
        }

        public static String weddingIdsQuery() {
            // Gives "idData IN (7,71)".
            return String.format("%s IN (%s)", "idData", SelfQueries.dateTypeIds);
        }

    }

    public abstract static class SelfQueries extends QueryBase {

        public static final String columns = String.format("%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s",
                "_id", "NY", "NM", "ND", "Fam", "Nam", "Otch", "Prefix", "Suffix", "img", "DateType",
                "Names_id", "Names_NM", "Names_ND", "Names_Gender", "FlagExcludeNotify", "FlagExcludeWidget",
                "MoveDate", "FlagImgEmpty", "Zodiac_id", "NY2", "NM2", "ND2");

        /**
         * The same two values that isSelfDateType accepts.
         */
        public static final String dateTypeIds = String.format("%s,%s", 7, 71);

        public static String createTableSql() {
            return "CREATE TABLE self (_id INTEGER PRIMARY KEY,NY INTEGER,NM INTEGER,ND INTEGER,Fam TEXT,Nam TEXT,Otch TEXT,Prefix TEXT,Suffix TEXT,img BLOB,DateType TEXT,Names_id INTEGER,Names_NM INTEGER,Names_ND INTEGER,Names_Gender INTEGER,FlagExcludeNotify INTEGER,FlagExcludeWidget INTEGER,MoveDate TEXT,FlagImgEmpty INTEGER,Zodiac_id INTEGER,NY2 INTEGER,NM2 INTEGER,ND2 INTEGER);";
        }

        public static boolean isSelfDateType(int dateTypeId) {
            return dateTypeId == 7 || dateTypeId == 71;
        }

        public static String allSelfQuery() {
            return String.format("SELECT * FROM %s", "self");
        }

    }

    public abstract static class LinkedContactsQueries { // linked_contacts

        public static final String columns = String.format("%s,%s",
                "id", "hash_contacts");

        public static String createTableSql() {
            return "CREATE TABLE linked_contacts (id INTEGER,hash_contacts TEXT);";
        }

        public static void saveLink(Context context, int linkId) {
            // Deletes every linked_contacts row whose id equals linkId and inserts nothing.
            BirthdaysDatabase.deleteRows(context, "linked_contacts", "id", linkId);
        }

        public static String hashByIdQuery(int id) {
            return String.format("SELECT %s FROM %s WHERE %s=%s",
                    "hash_contacts", "linked_contacts", "id", id);
        }

        public static String allLinksQuery() {
            return String.format("SELECT * FROM %s",
                    "linked_contacts");
        }

        public static String allLinksSortedQuery() {
            return String.format("SELECT * FROM %s ORDER BY %s",
                    "linked_contacts", "id");
        }

    }

    public abstract static class WeddingQueries {

        public static String weddingsLabel() {
            // Returns the localized Comment column, unlike WeddingsFilterQueries.weddingsLabel,
            // which uses Weddings.
            return LocaleHelper.withLocaleSuffix("Comment");
        }

        public static String descriptionLabel() {
            return LocaleHelper.withLocaleSuffix("Description");
        }

        public static String weddingsQuery() {
            return String.format("SELECT * FROM %s", "weddings");
        }

        public static String weddingsByYear(int nowYear) {
            return String.format("SELECT * FROM %s WHERE %s = %s", "weddings", "NY", nowYear);
        }
    }

    public abstract static class SummaryQueries {

        public static String groupedSummaryQuery(String query) {
            // Sums cnt again per NY and NM over an inner query, which must supply NY, NM and cnt
            // columns.
            return String.format("SELECT %s,%s,SUM(%s) AS %s FROM (%s) GROUP BY %s,%s", "NY", "NM", "cnt", "cnt", query, "NY", "NM");
        }

    }

    /**
     * Has no members; WeddingsFilterQueries and SelfQueries extend it.
     */
    public abstract static class QueryBase {
    }

}
