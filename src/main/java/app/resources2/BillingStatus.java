/*
 * Builds a status line from the stored update date and appends the full-ad status text only when
 * billing is not active; the two parts are joined with no separator.
 */
package app.resources2;

import android.content.Context;

import ru.ixmevia.birthdays.R;

import app.billing.BillingState;
import app.db.DbVersionCreator;

public abstract class BillingStatus {

    public static String getStatusText(Context appContext) {
        DbVersionCreator dbh = DbVersionCreator.create(appContext);
        String dateUpdated = dbh.getDateUpdated();
        String result = appContext.getResources().getString(R.string.BillingMsg_AdStatus_Full);
        return String.format("%s%s", dateUpdated, new BillingState(appContext).isActive() ? "" : result);
    }

}
