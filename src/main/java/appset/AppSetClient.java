/*
 * Play services connection for the AppSet service: it supplies the start action and descriptor the
 * GmsClient base uses to bind, and createServiceInterface wraps the returned binder in an
 * AppSetServiceProxy. It also declares the minimum Play services version and the features the
 * service must offer.
 */
package appset;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.appset.zze;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

public final class AppSetClient extends GmsClient {
  protected AppSetClient(Context context, Looper looper, ClientSettings clientConfig, ConnectionCallbacks connectionListener, OnConnectionFailedListener failureListener) {
    super(context, looper, 300, clientConfig, connectionListener, failureListener);
  }

  @Override
  protected final IInterface createServiceInterface(IBinder iBinder) {
    if (iBinder == null) {
      return null;
    } else {
      // When the service runs in this process, queryLocalInterface can hand back the object
      // itself; it is reused only if it already is an AppSetServiceProxy, otherwise the binder is
      // wrapped in a new proxy.
      IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
      return queryLocalInterface instanceof AppSetServiceProxy ? (AppSetServiceProxy) queryLocalInterface : new AppSetServiceProxy(iBinder);
    }
  }

  @Override
  public final int getMinApkVersion() {
    // Same version that AppSetIdClient checks before sending a request.
    return 212800000;
  }

  @Override
  public final boolean usesClientTelemetry() {
    return true;
  }

  @Override
  public final Feature[] getApiFeatures() {
    return zze.zzb;
  }

  @Override
  protected final String getServiceDescriptor() {
    return "com.google.android.gms.appset.internal.IAppSetService";
  }

  @Override
  protected final String getStartServiceAction() {
    return "com.google.android.gms.appset.service.START";
  }

  @Override
  protected final boolean getUseDynamicLookup() {
    return true;
  }
}
