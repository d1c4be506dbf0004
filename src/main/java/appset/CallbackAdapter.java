/*
 * Turns the service's callback into a task result: the zzc payload becomes an AppSetIdInfo, or
 * null when absent, and TaskUtil sets it as the result on a successful status or fails the task
 * with an ApiException otherwise.
 */
package appset;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

final class CallbackAdapter extends AppSetIdCallbackStub {

    final TaskCompletionSource source;

    CallbackAdapter(AppSetIdClient appSetIdClient, TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    public final void onResult(Status status, zzc zzc) {
        AppSetIdInfo appSetIdInfo;
        if (zzc != null) {
            appSetIdInfo = new AppSetIdInfo(zzc.zzb(), zzc.zza());
        } else {
            appSetIdInfo = null;
        }
        TaskUtil.setResultOrApiException(status, appSetIdInfo, this.source);
    }
}
