/*
 * Re-exports view ids as public static ints under names that match R.id, so the adapters, dialogs
 * and screens reach them through one class.
 */
package app.resources3;

import ru.ixmevia.birthdays.R;

/**
 * View ids by the names the adapters, dialogs and screens look them up under.
 */
public abstract class IdRes {
    public static final int item_title = R.id.item_title;
    public static final int item_icon = R.id.item_icon;
    public static final int itemList = R.id.itemList;
    public static final int searchLayout = R.id.searchLayout;
    public static final int root = R.id.root;
    public static final int webView = R.id.webView;
    public static final int title = R.id.title;
    public static final int subtitle = R.id.subtitle;
    /**
     * Ids of the link views.
     */
    public static final int siteLink = R.id.siteLink;
    public static final int telegramLink = R.id.telegramLink;
    public static final int vkLink = R.id.vkLink;
}
