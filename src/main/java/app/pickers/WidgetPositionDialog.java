/*
 * Fills a FilterableListDialog with every stored name and reports the picked name's id. These
 * overrides supply the base dialog's items, adapter, title and tap handling; the result reaches
 * callers only through the listener.
 */
package app.pickers;

import android.content.Context;

import java.util.ArrayList;

import app.adapters.SelectableListAdapter;
import app.birthdays.model.PersonName;
import app.birthdays.sql.NamesRepository;
import app.contacts.list.DefaultListAdapter;
import app.dialogs.FilterableListDialog;
import app.selection.SelectableItem;
import ru.ixmevia.birthdays.R;

/**
 * Picks the name whose name days an entry keeps; a tap hands the name's id to the listener.
 */
public class WidgetPositionDialog extends FilterableListDialog {

    public interface OnPickListener {
        void onPick(int nameId);
    }

    /**
     * Optional; while it is null a tap does nothing here.
     */
    private OnPickListener listener;

    public WidgetPositionDialog(Context context) {
        super(context, true);
    }

    public void setOnPickListener(OnPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected SelectableListAdapter createAdapter() {
        return new DefaultListAdapter(context, items);
    }

    @Override
    protected String getDialogTitle() {
        return context.getString(R.string.cmenuNamesSet);
    }

    @Override
    protected void loadItems() {
        // Rebuilt on every load, so repeated loads do not duplicate rows.
        items = new ArrayList();
        for (Object o : NamesRepository.loadAllNames(context)) {
            // loadAllNames yields untyped elements; anything other than a PersonName throws
            // ClassCastException here.
            PersonName name = (PersonName) o;
            // The group index becomes the item id, so onPick receives that index, not a row
            // position; the raw name is the label and every row starts unselected.
            items.add(new SelectableItem(name.getGroupIndex(), name.getRawName(), false));
        }
    }

    @Override
    protected void onItemSelected(SelectableItem item) {
        if (listener != null) {
            listener.onPick(item.getId());
        }
    }
}
