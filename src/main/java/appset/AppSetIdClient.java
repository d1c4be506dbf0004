/*
 * Client that asks Play services for the app set ID. The static block registers the API under one
 * client key with AppSetApiFactory, which creates the connection. getAppSetIdInfo first checks
 * that Play services of version 212800000 or later is available, then runs AppSetIdRequest over
 * that connection as a read call.
 */
package appset;

import android.content.Context;

import com.google.android.gms.appset.zze;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AppSetIdClient extends GoogleApi implements com.google.android.gms.appset.AppSetIdClient {
    private static final Api.AbstractClientBuilder CLIENT_FACTORY = new AppSetApiFactory();
    private static final Api.ClientKey CLIENT_TOKEN;
    private static final Api API;

    static {
        Api.ClientKey clientToken = new Api.ClientKey();
        CLIENT_TOKEN = clientToken;
        API = new Api("AppSet.API", CLIENT_FACTORY, clientToken);
    }

    private final Context context;

    private final GoogleApiAvailabilityLight availability;

    AppSetIdClient(Context context, GoogleApiAvailabilityLight availability) {
        super(context, API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
        this.context = context;
        this.availability = availability;
    }

    @Override
    public final Task getAppSetIdInfo() {
        // isGooglePlayServicesAvailable returns 0 for success; any other result fails at once with
        // status code 17, which AppSetIdRetryClient answers with its local fallback.
        if (this.availability.isGooglePlayServicesAvailable(this.context, 212800000) == 0) {
            return doRead(TaskApiCall.builder().setFeatures(zze.zza).run(new AppSetIdRequest(this)).setAutoResolveMissingFeatures(false).setMethodKey(27601).build());
        }
        return Tasks.forException(new ApiException(new Status(17)));
    }
}
