package dropdown;

/**
<<<<<<< HEAD
 * An entry of a drop-down list: an id and its title (HTML). Entries are equal when their ids are.
=======
 * One choice of a spinner: the id it stands for and its title (html). Two items are equal when
 * their ids are, so a list can be searched with new DropdownItem(id).
>>>>>>> insert8
 */
public class DropdownItem {
    private final int id;
    private final String title;

<<<<<<< HEAD
=======
    public DropdownItem(int id) {
        this(id, "");
    }

>>>>>>> insert8
    public DropdownItem(int id, String title) {
        this.id = id;
        this.title = title;
    }

<<<<<<< HEAD
    public DropdownItem(int id) {
        this(id, "");
    }

=======
>>>>>>> insert8
    public int getId() {
        return id;
    }

<<<<<<< HEAD
    public String getTitle() {
        return title;
    }

=======
>>>>>>> insert8
    @Override
    public boolean equals(Object o) {
        return o instanceof DropdownItem && ((DropdownItem) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
<<<<<<< HEAD
=======

    @Override
    public String toString() {
        return title;
    }
>>>>>>> insert8
}
