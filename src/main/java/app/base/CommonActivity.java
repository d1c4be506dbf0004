package app.base;

import main.BaseActivity;

/**
 * Base of the small picker screens; the same contract as BaseActivity.
 */
public abstract class CommonActivity extends BaseActivity {
}
