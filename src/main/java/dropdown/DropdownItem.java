/*
 * Wraps an int id and a display title for a spinner. Equality and hash code depend only on the id,
 * and toString returns the title, so a list that renders items by toString shows the title.
 */
package dropdown;

/**
 * One choice of a spinner: the id it stands for and its title (html). Two items are equal when
 * their ids are, so a list can be searched with new DropdownItem(id).
 */
public class DropdownItem {
    private final int id;
    private final String title;

    public DropdownItem(int id) {
        // A search key only: the empty title never affects equals or hashCode.
        this(id, "");
    }

    public DropdownItem(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DropdownItem && ((DropdownItem) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return title;
    }
}
