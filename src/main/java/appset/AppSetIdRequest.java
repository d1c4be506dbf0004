package appset;

import com.google.android.gms.appset.zza;

import gmsconnection.RemoteOperation;
import gmstasks.TaskSource;

public final class AppSetIdRequest implements RemoteOperation {

    public final AppSetIdClient client;

    public AppSetIdRequest(AppSetIdClient appSetIdClient) {
        this.client = appSetIdClient;
    }

    @Override
    public final void execute(Object obj, Object obj2) {
        AppSetIdClient appSetIdClient = this.client;
        ((AppSetServiceProxy) ((AppSetClient) obj).C()).requestAppSetId(new zza(null, null), new CallbackAdapter(appSetIdClient, (TaskSource) obj2));
    }
}
