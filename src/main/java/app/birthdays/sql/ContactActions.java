/*
 * Opens the wedding anniversary page for a given number of years.
 */
package app.birthdays.sql;

import android.content.Context;
import android.content.Intent;

import ru.ixmevia.birthdays.htmlactivity.HtmlActivityWeddings;

public abstract class ContactActions {

    /**
     * Opens the page of the wedding anniversary reached after the given number of years.
     */
    public static void openLink(Context context, int years) {
        Intent intent = new Intent(context, HtmlActivityWeddings.class);
        // The years go under the extra key "id"; for example, 25 years puts 25 there.
        intent.putExtra("id", years);
        context.startActivity(intent);
    }
}
