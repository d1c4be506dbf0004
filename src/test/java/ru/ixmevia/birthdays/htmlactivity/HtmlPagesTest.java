/*
 * Opens the name-day and anniversary pages with the intents that NamesRepository and
 * ContactActions start from a bare host activity. The page text is read from the WebView's content
 * description rather than its HTML. The name page's share menu is checked through the chooser it
 * starts, since the wrapped send intent carries the text.
 */
package ru.ixmevia.birthdays.htmlactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import app.birthdays.sql.ContactActions;
import app.birthdays.sql.NamesRepository;
import ru.ixmevia.birthdays.R;

/**
 * The name-day and anniversary pages, opened with the intents the app builds for them.
 */
@RunWith(RobolectricTestRunner.class)
public class HtmlPagesTest {

    /**
     * Builds the page activity for the given intent and returns the text that the activity set as
     * the WebView's content description.
     */
    private static String page(Class<? extends Activity> type, Intent intent) {
        WebView web = Robolectric.buildActivity(type, intent).setup().get().findViewById(R.id.webView);
        return web.getContentDescription().toString();
    }

    @Test
    public void namePageShowsTheNameAndSharesItsDays() {
        // 7 is Павел, whose name day is 12 July
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        NamesRepository.openNameDetails(list, 7, 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        HtmlActivityNames activity = Robolectric.buildActivity(HtmlActivityNames.class, open).setup().get();
        String text = ((WebView) activity.findViewById(R.id.webView)).getContentDescription().toString();
        assertTrue(text, text.startsWith("Павел"));
        assertTrue(text, text.contains("малый"));

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menuShare));
        // The shared text sits in the send intent wrapped inside the chooser's EXTRA_INTENT, not
        // in the started intent itself.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String shared = send.getStringExtra(Intent.EXTRA_TEXT);
        // The month name is read from the monthr array at index 6, its seventh entry, so the
        // expected line follows whatever locale the resources resolve to.
        String july = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.monthr)[6];
        assertTrue(shared, shared.contains(" Name days: 12 " + july + "\n"));
    }

    @Test
    public void anniversaryPageShowsTheYearsNameAndNoneWithoutOne() {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ContactActions.openLink(list, 10);
        Intent tenth = shadowOf(list).getNextStartedActivity();
        assertEquals(HtmlActivityWeddings.class.getName(), tenth.getComponent().getClassName());
        String text = page(HtmlActivityWeddings.class, tenth);
        assertTrue(text, text.contains("Оловянная"));
        assertTrue(text, text.contains("Десять лет брака"));

        // no anniversary has a name for year 7
        String seventh = page(HtmlActivityWeddings.class, new Intent().putExtra("id", 7));
        assertTrue(seventh, seventh.endsWith(RuntimeEnvironment.getApplication().getString(R.string.emptyValueDialogSimple)));
    }
}
