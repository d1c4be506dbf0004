package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the splash screen, which closes itself once it has started the next one.
 */
public abstract class BaseStartActivity extends AppCompatActivity {
    protected void closeScreen() {
        finish();
    }
}
