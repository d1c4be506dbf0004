/*
 * Reads the purchase flag from the private "billing" preferences file, keyed by the promo product
 * id.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;

import billing.ProductCatalog;

/**
 * The recorded purchase state. It is active once the promo product (disable ads) has been recorded
 * as purchased, by a purchase through the billing service or a confirmed restore.
 */
public class BillingState {
    protected final SharedPreferences prefs;

    public BillingState(Context context) {
        this.prefs = context.getSharedPreferences("billing", Context.MODE_PRIVATE);
    }

    public boolean isActive() {
        // Returns false when nothing was ever stored under that key. prefs is protected so
        // subclasses can write to it.
        return prefs.getBoolean(ProductCatalog.getProductId(ProductCatalog.ProductType.PROMO), false);
    }
}
