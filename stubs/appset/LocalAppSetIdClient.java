// Stand-in for Play services' local app set ID client (internal to the served AAR): an ID for this
// app, kept in its own preferences for a year from when it is made, then made anew.
package appset;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.util.SystemTimeSource;

final class LocalAppSetIdClient implements AppSetIdClient {
    private static LocalAppSetIdClient instance;
    private final Context context;

    private LocalAppSetIdClient(Context context) {
        this.context = context;
    }

    static synchronized LocalAppSetIdClient getInstance(Context context) {
        if (instance == null) {
            instance = new LocalAppSetIdClient(context.getApplicationContext());
        }
        return instance;
    }

    static Context contextOf(LocalAppSetIdClient client) {
        return client.context;
    }

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences("app_set_id", Context.MODE_PRIVATE);
    }

    /**
     * When the ID stops being valid, or -1 while there is none.
     */
    long getExpiry() {
        return store(context).getLong("expiry", -1);
    }

    static void cleanUp(Context context) {
        store(context).edit().clear().apply();
    }

    @Override
    public Task<AppSetIdInfo> getAppSetIdInfo() {
        String id = store(context).getString("id", null);
        long now = SystemTimeSource.getInstance().currentTimeMillis();
        if (id == null || now > getExpiry()) {
            id = UUID.randomUUID().toString();
            store(context).edit().putString("id", id).putLong("expiry", now + TimeUnit.DAYS.toMillis(365)).apply();
        }
        return Tasks.forResult(new AppSetIdInfo(id, AppSetIdInfo.SCOPE_APP));
    }
}
