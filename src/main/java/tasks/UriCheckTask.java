/*
 * Background task that restores data from the file at a Uri in the given file form through
 * BackupTask.restoreFromFile, with the callback's onStart and onFinish around the work. The
 * Boolean result reaches the callback together with the file form it was asked for. The callback
 * must not be null, since every notice calls it directly.
 */
package tasks;

import android.content.Context;
import android.net.Uri;

import background.BackgroundTask;
import app.backup.BackupTask;

public class UriCheckTask extends BackgroundTask {
    protected final Context context;
    private final Callback callback;
    private final Uri uri;
    private final String fileForm;

    public UriCheckTask(Context context, Callback callback, Uri uri, String fileForm) {
        this.context = context;
        this.callback = callback;
        this.uri = uri;
        this.fileForm = fileForm;
    }

    @Override
    public void onResult(Object result) {
        deliverResult((Boolean) result);
    }

    @Override
    public Boolean call() {
        return BackupTask.restoreFromFile(context, uri, fileForm);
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
        this.callback.onResult(result, fileForm);
    }

    public interface Callback {
        void onStart();
        void onFinish();
        void onResult(Boolean result, String fileForm);
    }
}
