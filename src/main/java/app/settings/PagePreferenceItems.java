/*
 * Builds the serialized item list for ItemListSource: six page entries joined by ";" with "#"
 * between fields. Each entry holds an id, the localized page name, a number and a flag. Pages 1
 * and 2 always carry 1 as the last field. Pages 3 to 6 carry "1" only when
 * LocaleHelper.isRussian(), e.g. "3#<page3 name>#30#0;" otherwise.
 */
package app.settings;

import android.content.Context;

import app.itemlists.ItemListSource;
import app.resources2.LocaleHelper;

import ru.ixmevia.birthdays.R;

public class PagePreferenceItems extends ItemListSource {

    public PagePreferenceItems(Context context) {
        super(context, "#");
    }

    @Override
    protected String buildItems() {
        String str = LocaleHelper.isRussian() ? "1" : "0";

        return String.format("1#%s#10#1;2#%s#20#1;3#%s#30#%s;4#%s#40#%s;5#%s#25#%s;6#%s#60#%s;",
                context.getResources().getString(R.string.page1),
                context.getResources().getString(R.string.page2),
                context.getResources().getString(R.string.page3),
                str,
                context.getResources().getString(R.string.page4),
                str,
                context.getResources().getString(R.string.page5),
                str,
                context.getResources().getString(R.string.page6),
                str);
    }
}
