/*
 * Binds SortItem entries to drawer rows in a RecyclerView. Each bound row stores its item in a
 * DrawerItemTag on the root view. A click reads that tag back in dispatchClick and hands the item
 * to the listener set through setItemClickListener. The listener is read at click time, so it may
 * be set before or after binding.
 */
package app.contacts.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.birthdays.model.SortItem;

import ru.ixmevia.birthdays.R;

public class DrawerAdapter extends ThemedListAdapter
{
    private OnDrawerItemClickListener itemClickListener;

    public interface OnDrawerItemClickListener
    {
        void onClick(final SortItem item);
    }

    public void setItemClickListener(final OnDrawerItemClickListener i)
    {
        itemClickListener = i;
    }

    public DrawerAdapter(Context context)
    {
        super(context);
    }

    @Override
    public DrawerViewHolder onCreateViewHolder(ViewGroup viewGroup, int type)
    {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_drawer_list, viewGroup, false);
        return new DrawerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position)
    {
        // check type
        if (!(viewHolder instanceof DrawerViewHolder)) { return; }

        DrawerViewHolder holder = (DrawerViewHolder) viewHolder;
        SortItem item = itemAt(position);
        DrawerItemTag tag = new DrawerItemTag(item);

        holder.titleView.setText(item.getLabel());
        // Failures while applying the shared typeface are ignored, so the row still shows its
        // label.
        try { holder.titleView.setTypeface(tf); } catch (Exception ignored) { }
        // The item's weight is passed as the icon's drawable resource id.
        holder.iconView.setImageResource(item.getWeight());
        holder.iconView.setContentDescription(item.getLabel());
        holder.rootView.setTag(tag);
        holder.rootView.setOnClickListener(view -> dispatchClick(view));
    }

    public SortItem itemAt(final int index)
    {
        return (SortItem) getItem(index);
    }

    private void dispatchClick(View view)
    {
        // Clicks are dropped when no listener is set or when the view carries no DrawerItemTag.
        if (itemClickListener != null && view.getTag() instanceof DrawerItemTag)
        {
            DrawerItemTag tag = (DrawerItemTag) view.getTag();
            itemClickListener.onClick(tag.item);
        }
    }

    static class DrawerItemTag
    {
        SortItem item;

        DrawerItemTag(final SortItem item)
        {
            this.item = item;
        }
    }

    static class DrawerViewHolder extends RecyclerView.ViewHolder
    {
        TextView titleView;
        ImageView iconView;
        ViewGroup rootView;

        public DrawerViewHolder(View view)
        {
            super(view);
            titleView = view.findViewById(R.id.txtItem);
            iconView = view.findViewById(R.id.ivIcon);
            rootView = view.findViewById(R.id.parentView);
        }
    }
}
