package billing;

import android.app.Activity;
import android.content.Context;

import app.events.EventDispatcher;

import playbilling.PlayBillingClient;

/**
 * Runs the disable-ads purchase through the billing service. A purchase it reports is recorded
 * through PurchaseManager, which the screens read on their next start.
 */
public class BillingManager implements PlayBillingClient.PurchaseListener {
    private final Activity activity;
    private PlayBillingClient client;
    private EventDispatcher.Listener listener;
    private EventDispatcher.Callback callback;

    public BillingManager(Activity activity) {
        this.activity = activity;
        this.client = new PlayBillingClient(activity, this);
    }

    public void setListener(EventDispatcher.Listener listener) {
        this.listener = listener;
    }

    public void setCallback(EventDispatcher.Callback callback) {
        this.callback = callback;
    }

    /**
     * True once the promo product is recorded as purchased.
     */
    public boolean isAvailable(Context context) {
        return new PurchaseManager(context).isPurchased();
    }

    /**
     * Does nothing after release.
     */
    public void launchPurchase() {
        if (client != null) {
            client.launchBillingFlow(activity, ProductCatalog.getProductId(ProductCatalog.ProductType.PROMO));
        }
    }

    @Override
    public void onPurchaseResult(String productId, boolean purchased) {
        if (purchased) {
            new PurchaseManager(activity).setProductPurchased(productId, true);
        }
    }

    public void release() {
        if (client != null) {
            client.endConnection();
            client = null;
        }
        listener = null;
        callback = null;
    }
}
