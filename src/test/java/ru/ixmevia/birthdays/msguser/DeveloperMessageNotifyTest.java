/*
 * Runs the developer-message flow end to end against a local HTTP server. The active network is
 * marked as having internet, DeveloperPrefs is pointed at the server, and MainActivity is started
 * twice. The server answers a query ending in mode=check with "1", and any other query with a JSON
 * list holding one message dated today. The test expects exactly two requests in all and a single
 * posted notification. Tapping that notification must open MsgUserActivity with the message HTML
 * inside the page body.
 */
package ru.ixmevia.birthdays.msguser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import developer.DeveloperPrefs;
import ru.ixmevia.birthdays.MainActivity;
import ru.ixmevia.birthdays.R;

/**
 * The main screen fetches the developer's messages from the server the setting names (here one on
 * 127.0.0.1), notifies them, and the notification opens them in MsgUserActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class DeveloperMessageNotifyTest {

    /**
     * MainActivity fetches on another thread, so the main looper is idled forty times with 25 ms
     * pauses. That gives about one second for the response and its notification to post.
     */
    private static void startMainScreen() throws InterruptedException {
        Robolectric.buildActivity(MainActivity.class).setup();
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void messageIsNotifiedOnceAndItsNotificationShowsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The host's network is up.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The capability is set on the entry for the active network, which is the network the app
        // sees as current.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        // The handler runs on the server's threads while the test reads the list afterwards, hence
        // the synchronized list.
        List<String> queries = Collections.synchronizedList(new ArrayList<>());
        // Port 0 lets the system pick a free port, which is read back through getAddress. The
        // server listens only on the loopback address.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/developer-msg/index.php", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            queries.add(query);
            // A request without a query string would make endsWith throw in the handler, so every
            // request the app makes here must carry one.
            String answer = query.endsWith("mode=check") ? "1"
                    : "[{\"date\":\"" + today + "\",\"msg\":\"<p>A new version is coming</p>\"}]";
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // The URL is set before the first start so that both runs of MainActivity talk to this
            // server.
            DeveloperPrefs.getInstance().setUrl("http://127.0.0.1:" + server.getAddress().getPort());
            startMainScreen();
            // The newest message's date is kept, so a second start today asks nothing.
            startMainScreen();
        } finally {
            server.stop(0);
        }
        // The count covers both starts together; which request came from which start is not
        // checked.
        assertEquals(2, queries.size());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());

        // The notification's content PendingIntent is unwrapped to the intent a tap would send,
        // and that intent then starts the activity.
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(MsgUserActivity.class.getName(), tap.getComponent().getClassName());
        MsgUserActivity shown = Robolectric.buildActivity(MsgUserActivity.class, tap).setup().get();
        WebView webView = shown.findViewById(R.id.webView);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("<body><p>A new version is coming</p>"));
    }
}
