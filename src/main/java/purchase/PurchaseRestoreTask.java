/*
 * A BackgroundTask whose call asks LicenceServer.checkPurchase with the code and account, then
 * passes the Boolean answer to the callback through onResult.
 */
package purchase;

import android.content.Context;

import background.BackgroundTask;

import licenceserver.LicenceServer;

/**
 * Asks the licence server whether buyCode restores the purchase for account. The answer goes to
 * the callback's onResult.
 */
public class PurchaseRestoreTask extends BackgroundTask {
    protected final Context context;
    private final Callback callback;
    private final String buyCode;
    private final String account;

    public PurchaseRestoreTask(Context context, Callback callback, String buyCode, String account) {
        this.context = context;
        this.callback = callback;
        this.buyCode = buyCode;
        this.account = account;
    }

    @Override
    public void onResult(Object result) {
        // The result is expected to be the Boolean that call returned; a null answer is handed on
        // unchanged.
        callback.onResult((Boolean) result);
    }

    @Override
    public Boolean call() {
        return LicenceServer.checkPurchase(buyCode, account);
    }

    public interface Callback {
        void onResult(Boolean success);
        void onError();
    }
}
