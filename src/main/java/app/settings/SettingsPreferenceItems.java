/*
 * Supplies ItemListSource with four settings categories in the same form: ";" between entries and
 * "#" between fields. Each entry holds an index, a localized label, the index again and the flag
 * 1, e.g. "2#<contacts label>#2#1;".
 */
package app.settings;

import android.content.Context;
import android.content.res.Resources;

import app.itemlists.ItemListSource;

import ru.ixmevia.birthdays.R;

public class SettingsPreferenceItems extends ItemListSource {

    public SettingsPreferenceItems(Context context) {
        super(context, "#");
    }

    @Override
    protected String buildItems() {
        Resources resources = context.getResources();

        return String.format("0#%s#0#1;1#%s#1#1;2#%s#2#1;3#%s#3#1;",
                resources.getString(R.string.txtSettingsDecoration),
                resources.getString(R.string.txtSettingsOther),
                resources.getString(R.string.txtSettingsContacts),
                resources.getString(R.string.txtSettingsNotify));
    }
}
