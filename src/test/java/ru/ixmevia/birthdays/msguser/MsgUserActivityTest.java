/*
 * Starts MsgUserActivity with and without the "MSG" extra and checks the HTML it hands to the
 * WebView, from the body tag onward.
 */
package ru.ixmevia.birthdays.msguser;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.ixmevia.birthdays.R;

@RunWith(RobolectricTestRunner.class)
public class MsgUserActivityTest {

    /**
     * Cuts the loaded page at its first "<body>", so any header the activity writes before it is
     * ignored. Without that tag, indexOf returns -1 and substring throws.
     */
    private static String shownBody(Intent intent) {
        MsgUserActivity activity = Robolectric.buildActivity(MsgUserActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        String page = shadowOf(webView).getLastLoadDataWithBaseURL().data;
        return page.substring(page.indexOf("<body>"));
    }

    @Test
    public void showsTheMessageHtmlAndAnEmptyPageWithoutOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MsgUserActivity.class);
        // Without extras the page is empty, not the text "null".
        assertTrue(shownBody(intent).startsWith("<body></body>"));

        // Only the start of the body is compared, so the trailing markup in the message is not
        // checked.
        intent.putExtra("MSG", "<p>Hello from the developer</p><br/><hr/><br>");
        assertTrue(shownBody(intent).startsWith("<body><p>Hello from the developer</p>"));
    }
}
