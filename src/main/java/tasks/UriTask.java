/*
 * Background task that saves data to the file at a Uri through BackupTask.saveToFile, calling the
 * callback's onStart and onFinish around the work and passing the Boolean result to onResult. The
 * callback must not be null, since every notice calls it without a check.
 */
package tasks;

import android.content.Context;
import android.net.Uri;

import background.BackgroundTask;
import app.backup.BackupTask;

public class UriTask extends BackgroundTask {
    protected final Context context;
    private final Callback callback;
    private final Uri uri;

    public UriTask(Context context, Callback callback, Uri uri) {
        this.context = context;
        this.callback = callback;
        this.uri = uri;
    }

    @Override
    public void onResult(Object result) {
        deliverResult((Boolean) result);
    }

    @Override
    public Boolean call() {
        return BackupTask.saveToFile(context, uri);
    }

    @Override
    public void onStart() {
        callback.onStart();
    }

    @Override
    public void onFinish() {
        callback.onFinish();
    }

    public void deliverResult(Boolean result) {
        this.callback.onResult(result);
    }

    public interface Callback {
        void onStart();
        void onFinish();
        void onResult(Boolean result);
    }
}
