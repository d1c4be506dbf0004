package dropdown;

/**
 * An entry of a drop-down list: an id and its title (HTML). Entries are equal when their ids are.
 */
public class DropdownItem {
    private final int id;
    private final String title;

    public DropdownItem(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public DropdownItem(int id) {
        this(id, "");
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DropdownItem && ((DropdownItem) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
