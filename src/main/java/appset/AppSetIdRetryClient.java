/*
 * Gets the app set ID from Play services and, on some failures, from a local source instead. The
 * primary client's task is chained with continueWithTask, so the fallback is asked only after the
 * primary has failed.
 */
package appset;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AppSetIdRetryClient implements AppSetIdClient {
    private final AppSetIdClient primary;
    private final AppSetIdClient fallback;

    public AppSetIdRetryClient(Context context) {
        GoogleApiAvailabilityLight availability = GoogleApiAvailabilityLight.getInstance();
        this.primary = new appset.AppSetIdClient(context, availability);
        this.fallback = LocalAppSetIdClient.getInstance(context);
    }

    @Override
    public final Task getAppSetIdInfo() {
        // Unavailable-service codes fall back to the local source
        return this.primary.getAppSetIdInfo().continueWithTask(task -> {
            // Successes and cancellations pass through; codes 43001, 43002, 43003 and 17 switch to
            // the fallback, 43000 and 15 become plain exceptions with a message, and any other
            // code or non-ApiException failure is returned as is. For example, when Play services
            // is unavailable the primary fails with 17 and the caller receives the local result.
            if (!task.isSuccessful() && !task.isCanceled()) {
                Exception e = task.getException();
                if (e instanceof ApiException) {
                    int code = ((ApiException) e).getStatusCode();
                    if (code != 43001 && code != 43002 && code != 43003 && code != 17) {
                        if (code == 43000) {
                            task = Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                        } else if (code == 15) {
                            return Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                        }
                    } else {
                        task = this.fallback.getAppSetIdInfo();
                    }
                }
            }
            return task;
        });
    }
}
