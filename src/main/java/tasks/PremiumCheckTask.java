/*
 * Background task that brings the database version up to date through DbVersionCreator. onStart
 * reports to onPremium whether an update is needed; call performs the update and returns TRUE when
 * one was needed, FALSE otherwise, and onResult passes that value on.
 */
package tasks;

import android.content.Context;

import background.BackgroundTask;
import app.db.DbVersionCreator;

public class PremiumCheckTask extends BackgroundTask {
    protected final Context context;
    private final Callback callback;
    private final DbVersionCreator billing;

    public PremiumCheckTask(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
        this.billing = DbVersionCreator.create(context);
    }

    @Override
    public void onResult(Object result) {
        deliverResult((Boolean) result);
    }

    @Override
    public Boolean call() {
        if (billing.needsUpdate()) {
            billing.update();
            return Boolean.TRUE;
        }

        return Boolean.FALSE;
    }

    @Override
    public void onStart() {
        // needsUpdate is asked again in call, so the two answers can differ if the state changes
        // in between.
        callback.onPremium(billing.needsUpdate());
    }

    @Override
    public void onFinish() {

    }

    public void deliverResult(Boolean result) {
        this.callback.onResult(result);
    }

    public interface Callback {
        void onPremium(Boolean premium);
        void onResult(Boolean result);
    }
}
