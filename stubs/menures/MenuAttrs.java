// Stand-in for the overflow-menu resources of the layout engine shipped inside the ads SDK (not served): AppCompat's popup-menu style and light overlay.
package menures;

public final class MenuAttrs {
    public static final int styleRes = androidx.appcompat.R.style.Widget_AppCompat_PopupMenu;
    public static final int themeRes = androidx.appcompat.R.style.ThemeOverlay_AppCompat_Light;
}
