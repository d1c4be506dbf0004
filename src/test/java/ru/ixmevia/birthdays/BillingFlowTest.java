/*
 * Runs the ad-removal purchase and the purchase restore from MainActivity's menu.
 * PlayBillingClient.setPurchased fixes what the purchase check answers, and the @After hook clears
 * it so a purchase cannot carry into the next test. Paid and unpaid are judged in three places:
 * the llDisableAds banner, the menu item's visibility and the About screen's status text. The
 * restore tests make the network look connected, pick a mode in a dialog found by fragment tag,
 * answer the account chooser, and then wait for the error text, which arrives from background
 * work.
 */
package ru.ixmevia.birthdays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.billing.BillingState;
import billing.ProductCatalog;
import playbilling.PlayBillingClient;

/**
 * The disable-ads purchase and the purchase restore, run from MainActivity's menu against the
 * Play Billing and licence-server stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingFlowTest {
    /**
     * The promo product id, used to set and clear the recorded purchase.
     */
    private final String promo = ProductCatalog.getProductId(ProductCatalog.ProductType.PROMO);

    @After
    public void clearPurchase() {
        PlayBillingClient.setPurchased(promo, false);
    }

    @Before
    public void resetSnackbars() throws ReflectiveOperationException {
        // Runs before every test; a ReflectiveOperationException from it fails the test before it
        // starts.
        Snackbars.reset();
    }

    @Test
    public void purchaseFlowAnsweredUnpaidKeepsTheAds() {
        MainActivity main = start();
        shadowOf(main).clickMenuItem(R.id.menuDisableAds);
        idle();
        // With nothing purchased, the flow ends with billing still inactive.
        assertFalse(new BillingState(main).isActive());
        assertEquals(View.VISIBLE, main.findViewById(R.id.llDisableAds).getVisibility());
        assertTrue(menu(main).findItem(R.id.menuDisableAds).isVisible());
        assertTrue(text(about().getWindow().getDecorView()).contains(main.getString(R.string.BillingMsg_AdStatus_Full)));
    }

    @Test
    public void purchaseSetThroughTheStandInTurnsTheAdsOff() {
        PlayBillingClient.setPurchased(promo, true);
        // The click drives the purchase flow, but the assertions read a fresh activity started
        // afterwards.
        shadowOf(start()).clickMenuItem(R.id.menuDisableAds);
        // The screens read the recorded purchase when they start.
        MainActivity next = start();
        assertEquals(View.GONE, next.findViewById(R.id.llDisableAds).getVisibility());
        assertFalse(menu(next).findItem(R.id.menuDisableAds).isVisible());
        assertFalse(text(about().getWindow().getDecorView()).contains(next.getString(R.string.BillingMsg_AdStatus_Full)));
    }

    @Test
    public void restoreCodeIsRefused() {
        MainActivity main = start();
        // Mode 0 sends the picked account as the buy code.
        restore(main, 0, "code-1234@example.org");
        assertRefused(main);
    }

    @Test
    public void emptyBuyCodeIsRefused() {
        MainActivity main = start();
        // Mode 1 goes on to a dialog asking for the buy code, which is confirmed empty.
        restore(main, 1, "user@example.org");
        confirm(dialog(main, "DLG_RESTORE_PURCHASE_BUYCODE"), "");
        assertRefused(main);
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static AboutActivity about() {
        return Robolectric.buildActivity(AboutActivity.class).setup().get();
    }

    private static Menu menu(MainActivity main) {
        Menu menu = new RoboMenu(main);
        // Create then prepare, the order Android uses, so visibility set in onPrepareOptionsMenu
        // is applied.
        main.onCreateOptionsMenu(menu);
        main.onPrepareOptionsMenu(menu);
        return menu;
    }

    /**
     * Picks the restore mode, then the account in the system chooser, which answers with the
     * account name only.
     */
    private static void restore(MainActivity main, int mode, String account) {
        // The restore runs only online.
        ConnectivityManager manager = main.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Giving the active network the internet capability makes the online check pass.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        shadowOf(main).clickMenuItem(R.id.menuDisableAdsRestorePurchase);
        ListView modes = find(dialog(main, "DLG_MODE_RESTORE_PURCHASE").getWindow().getDecorView(), ListView.class);
        // The mode index is passed as both position and id.
        modes.performItemClick(null, mode, mode);
        idle();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // The chooser is answered with RESULT_OK and only the account name extra.
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, account));
        idle();
    }

    private static void assertRefused(MainActivity main) {
        String error = main.getString(R.string.restore_purchase_error);
        // Up to 300 rounds of idle plus a 10 ms sleep, about 3 seconds, before the final assertion
        // decides.
        for (int i = 0; i < 300 && !text(main.getWindow().getDecorView()).contains(error); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt is rethrown as an AssertionError so the helper needs no throws
                // clause.
                throw new AssertionError(e);
            }
        }
        assertTrue(text(main.getWindow().getDecorView()).contains(error));
        // A refused restore must also leave billing inactive.
        assertFalse(new BillingState(main).isActive());
    }

    private static Dialog dialog(MainActivity main, String tag) {
        idle();
        // The looper is drained first so a just-shown DialogFragment is attached; an unknown tag
        // gives null and the call fails.
        return ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private static void confirm(Dialog dialog, String input) {
        find(dialog.getWindow().getDecorView(), EditText.class).setText(input);
        // android.R.id.button1 is the dialog's positive button.
        dialog.findViewById(android.R.id.button1).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Searches depth-first and returns the first view of the type in child order, or null if
        // there is none.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String text(View view) {
        StringBuilder sb = new StringBuilder();
        // Only shown TextViews add their text, one line each in tree order, so hidden views never
        // count as displayed.
        if (view instanceof TextView && view.isShown()) sb.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) sb.append(text(group.getChildAt(i)));
        }
        return sb.toString();
    }
}
