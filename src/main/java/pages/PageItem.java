/*
 * Immutable description of one pager page. Pages are kept in a list and put in sequence by their
 * order field with sortItems.
 */
package pages;

import java.util.Collections;
import java.util.List;

/**
 * One page of a pager: its type (also its id), title and place in the order.
 */
public class PageItem {

    private final int type;
    private final String title;
    private final int order;

    public PageItem(int type, String title, int order) {
        this.type = type;
        this.title = title;
        this.order = order;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getOrder() {
        return order;
    }

    /**
     * Sorts in place by order.
     */
    public static void sortItems(List<PageItem> items) {
        // Integer.compare avoids the overflow of subtracting orders. Collections.sort is stable,
        // so pages with equal order keep their list order.
        Collections.sort(items, (a, b) -> Integer.compare(a.order, b.order));
    }
}
