/*
 * Remote call run once the AppSetClient is connected: accept gets the client and the task's
 * completion source, sends requestAppSetId with an empty zza request, and passes a CallbackAdapter
 * that completes the task when the service answers.
 */
package appset;

import android.os.RemoteException;

import com.google.android.gms.appset.zza;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AppSetIdRequest implements RemoteCall {

    public final AppSetIdClient client;

    public AppSetIdRequest(AppSetIdClient appSetIdClient) {
        this.client = appSetIdClient;
    }

    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        AppSetIdClient appSetIdClient = this.client;
        ((AppSetServiceProxy) ((AppSetClient) obj).getService()).requestAppSetId(new zza(null, null), new CallbackAdapter(appSetIdClient, (TaskCompletionSource) obj2));
    }
}
