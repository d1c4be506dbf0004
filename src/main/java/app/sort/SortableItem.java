/*
 * Holds a fixed id, text, flags and payload, with a static helper that sorts a list by id text
 * through ItemComparator.
 */
package app.sort;

import java.util.Collections;
import java.util.List;

abstract public class SortableItem {
    private final String text;
    private final int id;
    private final int flags;
    private final Object payload;

    public static void sortItems(List items) {
        try {
            // A non-SortableItem element or an out-of-bounds error stops sorting without any
            // exception reaching the caller.
            Collections.sort(items, new ItemComparator());
        } catch (ClassCastException ignored) {
        } catch (ArrayIndexOutOfBoundsException ignored) {
        }
    }

    public SortableItem(int id, String text, int flags, Object payload) {
        this.id = id;
        this.text = text;
        this.flags = flags;
        this.payload = payload;
    }

    protected String formatId() {
        // Subclasses may override this to change the sort key; the default is the decimal id.
        return String.format("%s", getId());
    }

    public Object getPayload() {
        return payload;
    }

    public int getFlags() {
        return flags;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
