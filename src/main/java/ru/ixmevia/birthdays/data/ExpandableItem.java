/*
 * Declares the expanded-state query that ItemBackgrounds uses to choose a background.
 */
package ru.ixmevia.birthdays.data;

interface ExpandableItem {
    boolean isExpanded();
}
