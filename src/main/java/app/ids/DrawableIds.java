/*
 * Holds three icon int constants (normal, disabled and selected), set once in a static
 * initializer.
 */
package app.ids;

public abstract class DrawableIds {
    public final static int iconRes;
    public final static int iconDisabledRes;
    public final static int iconSelectedRes;

    static {
        iconRes = 2131165431;
        iconDisabledRes = 2131165432;
        iconSelectedRes = 2131165433;
    }
}
