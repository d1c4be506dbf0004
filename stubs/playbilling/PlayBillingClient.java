// Stand-in for the Google Play Billing client (com.android.billingclient:billing), which no registry
// reachable here serves. It sells nothing: every purchase flow answers unpaid. Only a test's own call
// to setPurchased records a product as bought.
package playbilling;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class PlayBillingClient {
    private static final Set<String> purchased = new HashSet<>();

    private PurchaseListener listener;

    public PlayBillingClient(Context context, PurchaseListener listener) {
        this.listener = listener;
    }

    /** For tests only. */
    public static void setPurchased(String productId, boolean bought) {
        if (bought) purchased.add(productId); else purchased.remove(productId);
    }

    /** Answers at once with whether the product is bought; after endConnection nothing answers. */
    public void launchBillingFlow(Activity activity, String productId) {
        // The real client shows Play's purchase screen and reports the outcome later through its
        // listener.
        if (listener != null) {
            listener.onPurchaseResult(productId, purchased.contains(productId));
        }
    }

    public void endConnection() {
        listener = null;
    }

    public interface PurchaseListener {
        void onPurchaseResult(String productId, boolean purchased);
    }
}
