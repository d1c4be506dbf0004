/*
 * Holds a list adapter's rows and maps list positions onto them. getItem, indexOf, removeAt and
 * replaceItem go through getVisibleItems, while the row count and additions use items itself.
 * refresh re-runs initialize through updateStyle and then redraws everything. setItems replaces
 * the rows with a copy and drops any filter snapshot.
 */
package app.adapters;

import android.content.Context;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import app.log.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters: holds the rows in items. A filter keeps the full list in snapshot,
 * taken on its first run, and sets items to the rows that match; setItems starts afresh.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    protected final Context context;
    protected final AppLogger logger;
    protected List items = new ArrayList();
    /**
     * Null until a filter first runs, and null again after setItems.
     */
    protected List snapshot;

    public BaseListAdapter(Context context, AppLogger logger) {
        this.context = context;
        this.logger = logger;
    }

    /**
     * Reads the display settings; subclasses override it.
     */
    public void initialize() {
    }

    public void updateStyle() {
        initialize();
    }

    public void refresh() {
        updateStyle();
        notifyDataSetChanged();
    }

    /**
     * The rows as the list shows them, which positions count in. An adapter that shows extra rows
     * under an expanded one returns those too.
     */
    protected List getVisibleItems() {
        return items;
    }

    public Object getItem(int position) {
        return getVisibleItems().get(position);
    }

    public List getItems() {
        return items;
    }

    public void setItems(List list) {
        // Copied, so later changes to the caller's list don't reach the adapter.
        items = new ArrayList(list);
        snapshot = null;
        notifyDataSetChanged();
    }

    /**
     * True when rows were added.
     */
    public boolean addAll(List list) {
        // Neither addAll nor add notifies the RecyclerView; callers do that themselves.
        return items.addAll(list);
    }

    public void add(Object item) {
        items.add(item);
    }

    public void removeAt(int position) {
        // Removes by value: the visible row at position is looked up, and its first equal entry in
        // items is removed.
        items.remove(getVisibleItems().get(position));
    }

    public int indexOf(Object item) {
        return getVisibleItems().indexOf(item);
    }

    /**
     * False, and nothing changes, when position is outside the list.
     */
    public boolean replaceItem(int position, Object item) {
        if (position < 0 || position >= getVisibleItems().size()) {
            return false;
        }
        // Turns a visible position into an items index. With items [A, B] and visible rows [A, A1,
        // B], position 2 is B, which is found at index 1 of items and replaced there.
        items.set(items.indexOf(getVisibleItems().get(position)), item);
        return true;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Adapters without a filter of their own keep all their rows.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence query) {
                // Returns empty results (null values), and publishResults does nothing, so items
                // is left untouched.
                return new FilterResults();
            }

            @Override
            protected void publishResults(CharSequence query, FilterResults results) {
            }
        };
    }
}
