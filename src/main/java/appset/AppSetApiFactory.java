package appset;

import android.content.Context;
import android.os.Looper;

import gmsapi.ApiDefinition;
import gmsclient.ClientConfig;
import gmsconnection.ConnectionFailureListener;
import gmsconnection.ConnectionListener;

final class AppSetApiFactory extends ApiDefinition.ClientFactory {

   
    AppSetApiFactory() {
    }

    @Override
    public final ApiDefinition.ApiClient buildClient(Context context, Looper looper, ClientConfig clientConfig, Object obj, ConnectionListener connectionListener, ConnectionFailureListener failureListener) {
        return new AppSetClient(context, looper, clientConfig, connectionListener, failureListener);
    }
}
