/*
 * Background task whose call returns the text from ContactsFiller.fill for the context and whose
 * onResult hands it to the callback as a String. A null callback is allowed: the start, finish and
 * result notices are then skipped.
 */
package tasks;

import android.content.Context;

import background.BackgroundTask;
import app.birthdays.sql.ContactsFiller;

public class StringTask extends BackgroundTask {
    protected final Context context;
    private final Callback callback;

    public StringTask(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result) {
        // The cast expects the String returned by call.
        deliverString((String) result);
    }

    @Override
    public String call() {
        return ContactsFiller.fill(context);
    }

    @Override
    public void onStart() {
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    public void onFinish() {
        if (callback != null) {
            callback.onFinish();
        }
    }

    public void deliverString(String string) {
        if (callback != null) {
            callback.onResult(string);
        }
    }

    public interface Callback {
        void onStart();
        void onFinish();
        void onResult(String string);
    }
}
