package billing;

import android.content.Context;

import app.billing.BillingState;

/**
 * Records purchased products in the billing state that the screens read.
 */
public class PurchaseManager extends BillingState {

    public PurchaseManager(Context context) {
        super(context);
    }

    public void setProductPurchased(String sku, boolean purchased) {
        prefs.edit().putBoolean(sku, purchased).apply();
    }

    public boolean isPurchased() {
        return isActive();
    }
}
