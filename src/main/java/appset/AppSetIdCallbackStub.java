/*
 * Receiving side of the AppSet callback, registered under the callback descriptor, which unpacks
 * incoming binder calls into onResult.
 */
package appset;

import android.os.Parcel;

import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;

import app.ipc.ParcelUtils;
import app.ipc.RemoteStub;

public abstract class AppSetIdCallbackStub extends RemoteStub implements AppSetIdCallback {

   
    public AppSetIdCallbackStub() {
        super("com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override
    protected final boolean onDispatch(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Only transaction code 1 is handled, reading Status first and then zzc; other codes
        // return false.
        if (i != 1) {
            return false;
        }
        onResult((Status) ParcelUtils.readParcelable(parcel, Status.CREATOR), (zzc) ParcelUtils.readParcelable(parcel, zzc.CREATOR));
        return true;
    }
}
