package appset;

import android.content.Context;

import appsetapi.AppSetIdSource;
import gmsapi.ApiFailure;
import gmstasks.TaskFactory;

import u1.Task;

/**
 * Tries the remote service first and switches to the local client only for the codes listed below.
 */
public final class AppSetIdRetryClient implements AppSetIdSource {
    private final AppSetIdSource primary;
    private final AppSetIdSource fallback;

    public AppSetIdRetryClient(Context context) {
        com.google.android.gms.common.b_2 availability = com.google.android.gms.common.b_2.e();
        this.primary = new AppSetIdClient(context, availability);
        this.fallback = LocalAppSetIdClient.getInstance(context);
    }

    @Override
    public final Task requestId() {
        // Unavailable-service codes fall back to the local source
        return this.primary.requestId().g(task -> {
            if (!task.l() && !task.j()) {
                Exception e = task.h();
                if (e instanceof ApiFailure) {
                    int code = ((ApiFailure) e).getStatusCode();
                    // Codes 43001, 43002, 43003 and 17, which AppSetIdClient produces on failed
                    // availability, use the fallback.
                    if (code != 43001 && code != 43002 && code != 43003 && code != 17) {
                        // 43000 and 15 are replaced by readable failures; any other code, or any
                        // error that isn't an ApiFailure, passes through unchanged.
                        if (code == 43000) {
                            task = TaskFactory.failed(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                        } else if (code == 15) {
                            return TaskFactory.failed(new Exception("The operation to get app set ID timed out. Please try again later."));
                        }
                    } else {
                        task = this.fallback.requestId();
                    }
                }
            }
            return task;
        });
    }
}
