/*
 * Re-exports layout resource ids of the app's R class as static constants, some under other names.
 */
package app.resources3;

import ru.ixmevia.birthdays.R;

public abstract class LayoutIds {
    public static final int item_row = R.layout.item_row;
    public static final int dialogItemList = R.layout.dialog_item_list;
    public static final int htmlMessage = R.layout.activity_html;
    public static final int tabTitle = R.layout.tab_title;
}
