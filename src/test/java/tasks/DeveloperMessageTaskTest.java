/*
 * Tests DeveloperMessageTask against a local HttpServer that answers one path. A query ending in
 * mode=check gets checkAnswer, any other query gets getAnswer, and every query string is recorded
 * in order. Before each test, startServer takes a free loopback port and points DeveloperPrefs at
 * it; stopServer stops the server after the test. fetch runs the task as the app does and polls
 * the main looper until its callback hands over a list.
 */
package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.async.AsyncExecutor;
import developer.DeveloperPrefs;
import ru.ixmevia.lib.msguser.MsgUserData;

/**
 * The message server is a local one on 127.0.0.1 that the DeveloperPrefs setting points at.
 */
@RunWith(RobolectricTestRunner.class)
public class DeveloperMessageTaskTest {
    private HttpServer server;
    /**
     * Synchronized because the server thread adds to it while the test thread clears and reads it.
     */
    private final List<String> queries = Collections.synchronizedList(new ArrayList<>());
    /**
     * Both answers are read by the handler at request time, so a test can change them between
     * fetches.
     */
    private String checkAnswer;
    private String getAnswer;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which setUrl reads back below; a backlog of 0
        // means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/developer-msg/index.php", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            queries.add(query);
            // The body is chosen by how the query ends: mode=check gets the count answer, and
            // everything else gets the message list.
            byte[] body = (query.endsWith("mode=check") ? checkAnswer : getAnswer).getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the character count, so non-ASCII answers
            // are sent whole.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        DeveloperPrefs.getInstance().setUrl("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Runs the task as MainActivity does and waits for the list on the main looper. */
    private List fetch() throws InterruptedException {
        // A one-element array lets the callback lambda hand the list out.
        final List[] result = new List[1];
        new AsyncExecutor().execute(new DeveloperMessageTask(RuntimeEnvironment.getApplication(), list -> result[0] = list));
        // Waits at most about 500 × 10 ms = 5 s, idling the main looper each time so that a
        // callback posted there can run. On time-out it returns null.
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }

    @Test
    public void messageIsFetchedFromTheServerTheSettingNames() throws Exception {
        checkAnswer = "1\n";
        getAnswer = "[{\"date\":\"2024-05-01\",\"id\":7,\"msg\":\"<p>Hello</p>\"}]";

        List list = fetch();

        assertEquals(1, list.size());
        MsgUserData message = (MsgUserData) list.get(0);
        assertEquals("2024-05-01", message.getDate());
        assertEquals("<p>Hello</p>", message.getText());
        // The check names the app and the date of the newest message had so far.
        String query = "debug=0&project=birthdays&date=1900-01-01";
        // Exactly two requests, the check and then the get, with nothing more.
        assertEquals(List.of(query + "&mode=check", query + "&mode=get"), queries);
    }

    @Test
    public void malformedOrMissingMessagesGiveAnEmptyList() throws Exception {
        // One bad entry drops the whole answer, the good entry before it too.
        checkAnswer = "2";
        // The count 2 is followed by a list whose second entry has a null msg.
        getAnswer = "[{\"date\":\"2024-05-01\",\"msg\":\"<p>ok</p>\"},{\"date\":\"2024-05-02\",\"msg\":null}]";
        assertTrue(fetch().isEmpty());

        // A count that is not a number means no messages: the messages are not asked for.
        queries.clear();
        checkAnswer = "<html>busy</html>";
        assertTrue(fetch().isEmpty());
        assertEquals(1, queries.size());

        // No server at all.
        server.stop(0);
        // With the server stopped the connection fails. The task must still call back, with an
        // empty list; fetch would return null if it never did.
        assertTrue(fetch().isEmpty());
    }
}
