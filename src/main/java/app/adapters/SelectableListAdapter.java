/*
 * Shows SelectableItem rows and filters them by title. data holds every row and shown holds the
 * rows on screen; the filter builds a new shown list from data without changing data. Taps flip
 * checked on the shared item objects, so a check made under one query is still there after the
 * query changes. isCheckable picks both the row layout and whether taps toggle; subclasses
 * override it.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.selection.SelectableItem;

/**
 * Rows of SelectableItem titles in the on-background colour; checked rows take the theme colour.
 * A tap checks or unchecks the row on a checkable list and is reported to the listener either way.
 * The filter keeps the rows whose title contains the query, ignoring case.
 */
public class SelectableListAdapter extends RecyclerView.Adapter<SelectableListAdapter.ViewHolder> implements Filterable {

    public interface OnItemCheckedListener {
        void onItemChecked(SelectableItem item);
    }

    private final List data;
    /**
     * Starts as the same list object as data; the filter replaces it with a fresh list.
     */
    private List shown;
    private final int textColor;
    private final int checkedColor;
    private OnItemCheckedListener listener;

    public SelectableListAdapter(List data, int onBackgroundColor, int themeColor) {
        this.data = data;
        this.shown = data;
        this.textColor = onBackgroundColor;
        this.checkedColor = themeColor;
    }

    /**
     * A checkable list shows a check mark on each row and is confirmed with the dialog's buttons.
     */
    public boolean isCheckable() {
        return false;
    }

    public void setOnItemCheckedListener(OnItemCheckedListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The multiple-choice layout is a CheckedTextView, which is what draws the check mark.
        // Both layouts contain text1.
        int layout = isCheckable() ? android.R.layout.simple_list_item_multiple_choice : android.R.layout.simple_list_item_1;
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SelectableItem item = (SelectableItem) shown.get(position);
        holder.text.setText(item.getTitle());
        holder.text.setTextColor(item.isChecked() ? checkedColor : textColor);
        if (holder.text instanceof CheckedTextView) {
            ((CheckedTextView) holder.text).setChecked(item.isChecked());
        }
        // The holder is passed so the row's current position is looked up at tap time, not at bind
        // time.
        holder.itemView.setOnClickListener(view -> onItemClick(item, holder));
    }

    private void onItemClick(SelectableItem item, ViewHolder holder) {
        if (isCheckable()) {
            item.setChecked(!item.isChecked());
            // Redraws only this row, so its colour and check mark follow the new state.
            notifyItemChanged(holder.getBindingAdapterPosition());
        }
        if (listener != null) {
            listener.onItemChecked(item);
        }
    }

    @Override
    public int getItemCount() {
        return shown == null ? 0 : shown.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence query) {
                // A null or empty query matches every row, since every title contains the empty
                // string. Matching is done in lower case for the default locale, so the query "an"
                // keeps "Anna" and "Dan".
                String text = query == null ? "" : query.toString().toLowerCase();
                List found = new ArrayList();
                for (Object o : data) {
                    if (((SelectableItem) o).getTitle().toLowerCase().contains(text)) {
                        found.add(o);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence query, FilterResults results) {
                // Runs on the main thread after performFiltering, and redraws all rows.
                shown = (List) results.values;
                notifyDataSetChanged();
            }
        };
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(View view) {
            super(view);
            text = view.findViewById(android.R.id.text1);
        }
    }
}
