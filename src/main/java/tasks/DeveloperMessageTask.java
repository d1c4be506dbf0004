/*
 * Background task that fetches developer messages from a web script. The constructor builds a
 * check URL and a get URL from the host preference, the app name and the stored date. call asks
 * the check URL for a count and downloads and parses messages only when that count is positive;
 * onResult hands the list to the callback.
 */
package tasks;

import android.content.Context;

import background.BackgroundTask;
import app.log.AppLogger;
import messages.DeveloperMessageParser;
import developer.DeveloperPrefs;
import app.util2.AppUtils;
import app.util2.BrowserUtils;
import app.util2.PackageNameUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class DeveloperMessageTask extends BackgroundTask {
    protected final Context context;
    private final Callback callback;
    private final List list;
    private final String urlCheck;
    private final String urlGet;

    public DeveloperMessageTask(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
        this.list = new ArrayList(0);
        final String project = PackageNameUtils.getAppName(context);
        final String date = DeveloperPrefs.getInstance().getDate();
        final String devHostPrefix = DeveloperPrefs.getInstance().getUrl("https://www.devhost.example");
        final String script = "/developer-msg/index.php";
        final boolean isDebugVersion = false;
        final String format = "%s%s?debug=%s&project=%s&date=%s";
        // For prefix P, app X and date D this gives
        // P/developer-msg/index.php?debug=0&project=X&date=D, and the two fields below append
        // &mode=check or &mode=get.
        final String urlGet = String.format(format, devHostPrefix, script, isDebugVersion ? 1 : 0, project, date);
        this.urlCheck = String.format("%s&mode=check", urlGet);
        this.urlGet = String.format("%s&mode=get", urlGet);
    }

    /**
     * Reads the first line of the response as an integer; a null stream or an IOException leaves
     * the result at 0.
     */
    private int readCount(String url) {
        InputStream is = BrowserUtils.openUrlStream(url);
        int result = 0;

        if (is != null) {
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                String line = reader.readLine();
                result = AppUtils.parseInt(line);
                reader.close();
            } catch (IOException ignored) {}
        }

        return result;
    }

    @Override
    public void onResult(Object result) {
        deliverList((List) result);
    }

    @Override
    public List call() {
        AppLogger log = AppLogger.getInstance();
        log.logInfo("urlCheck = " + urlCheck);
        int resultCheck = readCount(urlCheck);
        log.logInfo("resultCheck = " + resultCheck);

        // A count of 0, including a failed check, skips the download.
        if (resultCheck > 0) {
            log.logInfo("urlGet = " + urlGet);
            DeveloperMessageParser parser = new DeveloperMessageParser(context);
            InputStream is = BrowserUtils.openUrlStream(urlGet);
            List list = parser.parse(is);
            // Messages accumulate in the field, so calling call twice on one task appends them
            // again.
            this.list.addAll(list);
        }

        return this.list;
    }

    public void deliverList(List list) {
        callback.onLoaded(list);
    }

    public interface Callback {
        void onLoaded(List list);
    }
}
