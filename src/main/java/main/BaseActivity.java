/*
 * Gives every screen one Up-button behaviour: the home menu id routes to closeActivity, which
 * subclasses may override, and other items fall through to AppCompatActivity.
 */
package main;

import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens (also imported as activities.BaseActivity): the Up button closes the
 * screen.
 */
public abstract class BaseActivity extends AppCompatActivity {
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            closeActivity();
            // Returning true marks the item consumed, so the default handling doesn't also run.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void closeActivity() {
        finish();
    }

    /**
     * Closes every screen of the app.
     */
    protected void exitApp() {
        finishAffinity();
    }
}
