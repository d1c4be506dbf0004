/*
 * Shows a list of SortableItem objects as rows with a title and an icon. The constructor passes
 * the list to SortableItem.sortItems, and all later lookups read that list by position. getView
 * reuses recycled rows through a ViewHolder tag, and getItemId turns a position into the item's
 * own id, or 0 outside the list.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources3.IdRes;
import app.resources3.LayoutIds;
import app.sort.SortableItem;

import java.util.List;

public abstract class ItemAdapter extends ArrayAdapter {
    private final List items;

    public ItemAdapter(Context ctx, List items) {
        super(ctx, LayoutIds.item_row, IdRes.item_title, items);
        this.items = items;
        SortableItem.sortItems(items);
    }

    public SortableItem getItem(int position) {
        return (SortableItem)items.get(position);
    }

    public int getItemKey(int position) {
        return (int)getItemId(position);
    }

    public int getCount() {
        return items != null ? items.size() : 0;
    }

    public long getItemId(int position) {
        // With 3 items, position 3 returns 0 here; a negative position passes this check, and the
        // IndexOutOfBoundsException from get is caught and also gives 0.
        if (getCount() - 1 < position) {
            return 0;
        }

        try {
            SortableItem item = (SortableItem)items.get(position);
            return item.getId();
        } catch (IndexOutOfBoundsException e) {
            return 0;
        }
    }

    private static class ViewHolder {
        int position;
        TextView title;
        ImageView icon;
    }

    public View getView(int position, View v, ViewGroup parent) {
        Context ctx = parent.getContext();
        ViewHolder holder;

        if (v == null) {
            LayoutInflater vi = LayoutInflater.from(ctx);
            v = vi.inflate(LayoutIds.item_row, parent, false);
            holder = new ViewHolder();
            holder.title = (TextView) v.findViewById(IdRes.item_title);
            holder.icon = (ImageView) v.findViewById(IdRes.item_icon);
            // The tag lets a recycled row skip the findViewById calls.
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        if (holder == null)
            return v;

        SortableItem item = (SortableItem) items.get(position);

        if (item == null)
            return v;

        holder.position = position;
        holder.title.setText(item.getText());
        // The item's flags value is used as the drawable resource id.
        holder.icon.setImageResource(item.getFlags());
        holder.icon.setContentDescription(item.getText());
        return v;
    }
}
