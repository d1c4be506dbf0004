/*
 * Builds an account picker intent from an Options value made by its Builder. The Builder's fields
 * are copied into Options when build is called, so later setter calls leave an Options already
 * built unchanged. Left unset, the Builder gives false and a null title.
 */
package accounts;

import android.accounts.AccountManager;
import android.content.Intent;

/**
 * Builds the system account chooser intent. Its result carries the picked account name in the
 * "authAccount" extra.
 */
public final class AccountChooser {
    private AccountChooser() {}

    @SuppressWarnings("deprecation")
    public static Intent newChooseAccountIntent(Options options) {
        // In this overload the first three nulls leave no account preselected and put no limit on
        // which accounts or types are listed. The title replaces the picker's description text,
        // and the last three nulls concern adding a new account.
        return AccountManager.newChooseAccountIntent(null, null, null, options.alwaysShowPicker, options.title, null, null, null);
    }

    public static final class Options {
        final boolean alwaysShowPicker;
        final String title;

        Options(boolean alwaysShowPicker, String title) {
            this.alwaysShowPicker = alwaysShowPicker;
            this.title = title;
        }

        public static final class Builder {
            private boolean alwaysShowPicker;
            private String title;

            public Builder setAlwaysShowPicker(boolean alwaysShowPicker) {
                this.alwaysShowPicker = alwaysShowPicker;
                return this;
            }

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Options build() {
                return new Options(alwaysShowPicker, title);
            }
        }
    }
}
