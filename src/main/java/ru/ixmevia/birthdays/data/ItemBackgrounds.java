/*
 * Sets a view group's background to the expanded drawable when the item reports expanded, and
 * otherwise clears it with resource 0.
 */
package ru.ixmevia.birthdays.data;

import android.view.ViewGroup;

import ru.ixmevia.birthdays.R;

public abstract class ItemBackgrounds {
    public static void applyExpandedBackground(ExpandableItem item, ViewGroup button) {
        button.setBackgroundResource(item.isExpanded() ? R.drawable.bg_item_expanded : 0);
    }
}
