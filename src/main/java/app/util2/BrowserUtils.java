package app.util2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;


/**
 * Класс для работы с БРАУЗЕРОМ
 */
public abstract class BrowserUtils {

    /**
     * Returns null on I/O failure; the caller owns the stream and must close it. Only http(s) URLs
     * work, since the connection is cast to HttpURLConnection.
     */
    public static InputStream openUrlStream(String strUrl) {
        try {
            URL url = new URL(strUrl);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            return urlConnection.getInputStream();
        } catch (IOException ignored) {
        }
        return null;
    }

    /**
     * Открыть приложение на сайте
     */
    public static void openSite(Context context, String page) {
        if(TextUtils.isEmpty(page)) page = "";
        // A trailing slash is added unless the page has a fragment. For example, "help" gives
        // .../help/ and "faq#top" gives .../faq#top.
        String slash = page.contains("#")?"":"/";
        BrowserUtils.openUrl(context, String.format("%s/%s/%s%s", "https://www.app-site.example", PackageNameUtils.getAppName(context), page, slash));
    }

    /**
     * Открыть сайт в браузере
     */
    public static void openUrl(Context context, String url) {
        if(TextUtils.isEmpty(url)) return;
        Uri uri = Uri.parse(url);
        if(uri==null) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        // NEW_TASK allows starting from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        IntentLauncher.startActivitySafely(context, intent);
    }

}
