// Stand-in for the overflow-menu style attribute of the layout engine shipped inside the ads SDK (not served): AppCompat's popup-menu style.
package menures;

public final class MenuStyles {
    public static final int defaultStyle = androidx.appcompat.R.attr.popupMenuStyle;
}
