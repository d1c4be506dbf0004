package appset;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import appsetapi.AppSetFeatures;
import com.google.android.gms.common.Feature;
import gmsclient.ClientConfig;
import gmsconnection.ConnectionFailureListener;
import gmsconnection.ConnectionListener;

public final class AppSetClient extends com.google.android.gms.common.internal.c_2 {
  protected AppSetClient(Context context, Looper looper, ClientConfig clientConfig, ConnectionListener connectionListener, ConnectionFailureListener failureListener) {
    super(context, looper, 300, clientConfig, connectionListener, failureListener);
  }

  @Override
  protected final IInterface r(IBinder iBinder) {
    if (iBinder == null) {
      return null;
    } else {
      IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
      return queryLocalInterface instanceof AppSetServiceProxy ? (AppSetServiceProxy) queryLocalInterface : new AppSetServiceProxy(iBinder);
    }
  }

  @Override
  public final int g() {
    // The same version number is passed to the availability check in AppSetIdClient.
    return 212800000;
  }

  @Override
  public final boolean Q() {
    return true;
  }

  @Override
  public final Feature[] u() {
    return AppSetFeatures.allFeatures;
  }

  @Override
  protected final String D() {
    return "com.google.android.gms.appset.internal.IAppSetService";
  }

  @Override
  protected final String E() {
    return "com.google.android.gms.appset.service.START";
  }

  @Override
  protected final boolean H() {
    return true;
  }
}
