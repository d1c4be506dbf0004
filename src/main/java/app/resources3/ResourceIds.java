/*
 * Groups four int constants: two fixed literals and two taken from generated R colour fields.
 */
package app.resources3;

import ru.ixmevia.birthdays.R;

public abstract class ResourceIds {
    public static final int stringRes = 2131100574;
    public static final int colorRes = 2131099742;
    public static final int snackbarAction = R.color.snackbarAction;
    public static final int tabBackground = R.color.tabBackground;
}
