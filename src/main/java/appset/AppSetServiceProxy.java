/*
 * Proxy for the AppSet service: requestAppSetId writes the interface token, the request and the
 * callback binder in that order, then sends transaction code 1 through the base class, which also
 * recycles the parcel.
 */
package appset;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.appset.zza;

import app.ipc.ParcelUtils;

public final class AppSetServiceProxy extends AbstractServiceProxy {

   
    AppSetServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.appset.internal.IAppSetService");
    }

    public final void requestAppSetId(zza zza, AppSetIdCallback appSetIdCallback) {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtils.writeParcelable(newRequestParcel, zza);
        ParcelUtils.writeCallback(newRequestParcel, appSetIdCallback);
        transact(1, newRequestParcel);
    }
}
