package billing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.billing.BillingState;
import playbilling.PlayBillingClient;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingManagerTest {
    private final String promo = ProductCatalog.getProductId(ProductCatalog.ProductType.PROMO);

    @After
    public void clearPurchase() {
        PlayBillingClient.setPurchased(promo, false);
    }

    @Test
    public void purchaseFlowAnsweredUnpaidRecordsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        new BillingManager(activity).launchPurchase();
        assertFalse(new PurchaseManager(activity).isPurchased());
        assertFalse(new BillingState(activity).isActive());
    }

    @Test
    public void purchaseSetByTheTestIsRecordedUntilRelease() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        PlayBillingClient.setPurchased(promo, true);
        BillingManager released = new BillingManager(activity);
        released.release();
        released.launchPurchase();
        assertFalse(new BillingState(activity).isActive());
        new BillingManager(activity).launchPurchase();
        assertTrue(new BillingState(activity).isActive());
    }
}
