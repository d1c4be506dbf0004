// Stand-in for the item list of the layout engine shipped inside the ads SDK (not served): a read-only view of the given items.
package app.view.binding;

import java.util.AbstractList;
import java.util.List;

public final class ItemList extends AbstractList {
    private final List items;

    public ItemList(List items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
