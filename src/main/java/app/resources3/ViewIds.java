/*
 * Re-exports the tab title text view id from R.
 */
package app.resources3;

import ru.ixmevia.birthdays.R;

public abstract class ViewIds {
    public static final int tabTitleText = R.id.tabTitleText;
}
