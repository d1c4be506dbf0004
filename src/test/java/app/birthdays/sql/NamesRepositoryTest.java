/*
 * Robolectric tests run name-day lookups and grouping against the app's names database. One test
 * looks up a full name from a reference date and checks the person id, gender and month-day
 * result. Another checks that a lookup by id 0 leaves no database open. A third checks how rows
 * from v_names are split into groups.
 */
package app.birthdays.sql;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import app.loader.NamesGroupDataSource;
import ru.ixmevia.birthdays.data.BirthdayItem2;

@RunWith(RobolectricTestRunner.class)
public class NamesRepositoryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void findsTheNextNameDayOfAName() {
        NamesRepository names = NamesRepository.create(context, "Татьяна Иванова", 2024, 3, 1);
        assertEquals(17, names.getPersonId());
        assertEquals(1, names.getGender());
        // The first element is the month and the second the day, since 25 cannot be a month.
        assertArrayEquals(new int[]{1, 25}, names.getMonthDay());
    }

    @Test
    public void aLookupWithoutANameClosesTheDatabaseItOpened() {
        // an entry without a name day has name id 0
        List<?> open = ReflectionHelpers.callStaticMethod(SQLiteDatabase.class, "getActiveDatabases");
        NamesRepository names = NamesRepository.create(context, 0, 2024, 3, 1);
        List<?> now = ReflectionHelpers.callStaticMethod(SQLiteDatabase.class, "getActiveDatabases");
        // Removing the databases that were open before leaves only those the lookup opened and
        // never closed.
        now.removeAll(open);
        assertEquals(0, now.size());
        assertEquals(0, names.getPersonId());
    }

    @Test
    public void groupsKeepTheLastDateWhenItStartsANewGroup() {
        // 30 September has four names, 22 December one: the last row starts the last group
        List groups = new NamesGroupDataSource(context, "").query(context,
                "SELECT * FROM v_names WHERE (NM = 9 AND ND = 30) OR (NM = 12 AND ND = 22) ORDER BY NM,ND,name");
        assertEquals(2, groups.size());
        // The second group holds only the 22 December row, so its count is one.
        assertEquals(1, ((BirthdayItem2) groups.get(1)).getCount());
    }
}
