/*
 * Orders SortableItem objects by the text of their ids, so 10 sorts before 9.
 */
package app.sort;

import java.util.Comparator;

public class ItemComparator implements Comparator {

    public int compareIdText(SortableItem item1, SortableItem item2) {
        try {
            return item1.formatId().compareTo(item2.formatId());
        } catch (NullPointerException ignored) { }
        return 0;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareIdText((SortableItem) o1, (SortableItem) o2);
    }
}
