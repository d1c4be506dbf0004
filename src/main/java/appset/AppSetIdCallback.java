/*
 * Binder callback through which the AppSet service returns a Status and its result payload.
 */
package appset;

import android.os.IInterface;

import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;

public interface AppSetIdCallback extends IInterface {
    void onResult(Status status, zzc zzc);
}
