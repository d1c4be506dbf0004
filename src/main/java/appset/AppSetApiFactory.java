/*
 * Builds the AppSetClient connection for the AppSet Api entry that AppSetIdClient registers; the
 * options object obj is not passed on, since that client takes no options.
 */
package appset;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

final class AppSetApiFactory extends Api.AbstractClientBuilder {

   
    AppSetApiFactory() {
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientConfig, Object obj, ConnectionCallbacks connectionListener, OnConnectionFailedListener failureListener) {
        return new AppSetClient(context, looper, clientConfig, connectionListener, failureListener);
    }
}
