/*
 * Sends both system Back and the action bar Up button through onLeave, which subclasses can
 * extend. onLeave ends in saveAndFinish.
 */
package activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

/**
 * A settings screen: Back and Up save the settings and close it (saveAndFinish).
 */
public abstract class ThemedActivity extends AppCompatActivity {
    protected abstract void saveAndFinish();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback is created enabled, so it replaces the default Back handling; the screen
        // closes only if saveAndFinish finishes it.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onLeave();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onLeave();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void onLeave() {
        saveAndFinish();
    }

    /**
     * Finishes without going through onLeave, so nothing is saved.
     */
    protected void close() {
        finish();
    }
}
