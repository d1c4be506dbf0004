package appset;

import android.content.Context;

import appsetapi.AppSetFeatures;
import appsetapi.AppSetIdSource;
import com.google.android.gms.common.api.Status;
import gmsapi.ApiBase;
import gmsapi.ApiDefinition;
import gmsapi.ApiFailure;
import gmstasks.TaskFactory;

import u1.Task;

public final class AppSetIdClient extends ApiBase implements AppSetIdSource {
    private static final ApiDefinition.ClientFactory CLIENT_FACTORY = new AppSetApiFactory();
    private static final ApiDefinition.ClientToken CLIENT_TOKEN;
    private static final ApiDefinition API;

    static {
        ApiDefinition.ClientToken clientToken = new ApiDefinition.ClientToken();
        CLIENT_TOKEN = clientToken;
        API = new ApiDefinition("AppSet.API", CLIENT_FACTORY, clientToken);
    }

    private final Context context;

    private final com.google.android.gms.common.b_2 availability;

    AppSetIdClient(Context context, com.google.android.gms.common.b_2 availability) {
        super(context, API, ApiDefinition.Options.NONE, ApiBase.ApiSettings.DEFAULT);
        this.context = context;
        this.availability = availability;
    }

    @Override
    public final Task requestId() {
        // 0 means the service is available at the required version.
        if (this.availability.g(this.context, 212800000) == 0) {
            return submit(com.google.android.gms.common.api.internal.c_2.a().d(AppSetFeatures.appSetIdFeature).b(new AppSetIdRequest(this)).c(false).e(27601).a());
        }
        // Fails without connecting; the retry client treats status 17 as a reason to use the local
        // source.
        return TaskFactory.failed(new ApiFailure(new Status(17)));
    }
}
