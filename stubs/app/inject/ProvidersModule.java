// Stand-in for the providers module of an SDK's dependency graph (not served): a deep-link handler that opens the link, and the data source.
package app.inject;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

import java.util.Map;

import deeplink.LinkParams;
import deeplink.UrlHandler;
import retry.RetryScope;
import source.DataSource;

public final class ProvidersModule {
    public static UrlHandler urlHandler(Context context, LinkParams params) {
        return new UrlHandler() {
            @Override
            public void handle(Uri target, Map map, JSONObject jsonObject) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        };
    }

    public static DataSource dataSource(RetryScope scope) {
        return new DataSource(scope);
    }
}
