package appset;

import appsetapi.AppSetIdResult;
import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;
import gmsconnection.TaskResults;
import gmstasks.TaskSource;

final class CallbackAdapter extends AppSetIdCallbackStub {

    final TaskSource source;

    CallbackAdapter(AppSetIdClient appSetIdClient, TaskSource source) {
        this.source = source;
    }

    @Override
    public final void onResult(Status status, zzc zzc) {
        AppSetIdResult appSetIdInfo;
        if (zzc != null) {
            appSetIdInfo = new AppSetIdResult(zzc.i(), zzc.h());
        } else {
            appSetIdInfo = null;
        }
        TaskResults.setResultOrError(status, appSetIdInfo, this.source);
    }
}
