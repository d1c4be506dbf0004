/*
 * Checks that sortItems orders by the ids' text: 9, 10 and 2 become 10, 2, 9, because "10" < "2" <
 * "9" when compared character by character.
 */
package app.sort;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SortableItemTest {

    private static SortableItem item(int id) {
        return new SortableItem(id, "item " + id, 0, null) { };
    }

    @Test
    public void sortItemsComparesIdsAsText() {
        List<SortableItem> items = new ArrayList<>(Arrays.asList(item(9), item(10), item(2)));
        SortableItem.sortItems(items);
        assertEquals(10, items.get(0).getId());
        assertEquals(2, items.get(1).getId());
        assertEquals(9, items.get(2).getId());
    }
}
