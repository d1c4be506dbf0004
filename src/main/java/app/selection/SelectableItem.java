package app.selection;

/**
 * One row of a FilterableListDialog: the id it stands for and its title. Checkable lists keep the
 * checked state here.
 */
public class SelectableItem {
    private final int id;
    private final String title;
    private boolean checked;

    public SelectableItem(int id, String title, boolean checked) {
        this.id = id;
        this.title = title == null ? "" : title;
        this.checked = checked;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
