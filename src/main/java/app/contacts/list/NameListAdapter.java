/*
 * Shows PersonName entries in a RecyclerView, as cards or plain rows, and filters them by name. On
 * its first run, NameFilter copies the current items into a snapshot. Each run then filters a
 * fresh copy of that snapshot on a worker thread, by lowercase substring match through
 * NameQueryPredicate. publishResults replaces the shown list, sorts it by name and refreshes the
 * view. Clicks and long clicks on a row go to the two optional listeners.
 */
package app.contacts.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;

import app.birthdays.model.PersonName;

import ru.ixmevia.birthdays.R;

import app.util2.ColorUtils;

public class NameListAdapter extends ThemedListAdapter
{
    private OnNameClickListener clickListener;
    private OnNameLongClickListener longClickListener;
    private NameFilter nameFilter;
    /**
     * Guards the snapshot copies made in performFiltering. Because it is per instance, it only
     * orders filtering within this adapter.
     */
    private final Object lock3 = new Object();  // NON-STATIC

    public interface OnNameClickListener
    {
        void onClick(final PersonName name);
    }

    public interface OnNameLongClickListener
    {
        void onLongClick(final PersonName name);
    }

    public void setLongClickListener(final OnNameLongClickListener listener)
    {
        longClickListener = listener;
    }

    public void setClickListener(final OnNameClickListener listener)
    {
        clickListener = listener;
    }

    public NameListAdapter(Context context)
    {
        super(context);
    }

    @Override
    public Filter getFilter()
    {
        // Created lazily and reused, so repeated getFilter calls share one filter.
        if (nameFilter == null)
        {
            nameFilter = new NameFilter();
        }

        return nameFilter;
    }

    @Override
    public NameViewHolder onCreateViewHolder(ViewGroup viewGroup, int type)
    {
        // useCardView picks the card layout; the plain layout is the case where cardView may be
        // null below.
        int resId = useCardView ? R.layout.item_name_cardview : R.layout.item_name;
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(resId, viewGroup, false);
        return new NameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position)
    {
        NameViewHolder holder = (NameViewHolder) viewHolder;
        PersonName item = getItem2(position);

        holder.nameView.setText(item.getNameSpannedUpper());
        holder.descriptionView.setText(item.getDescriptionSpanned());

        try {
            holder.nameView.setTextSize(textSize);
            // The description is drawn 4 units smaller than the name, and failures setting either
            // size are ignored.
            holder.descriptionView.setTextSize(textSize - 4);
        } catch (Exception ignored) { }

        try {
            holder.nameView.setTypeface(tf);
            holder.descriptionView.setTypeface(tf);
        } catch (Exception ignored) { }

        // click listeners
        holder.rootView.setOnClickListener(b -> onItemClick(item, b));
        holder.rootView.setOnLongClickListener(b -> onItemLongClick(item, b));

        // card view
        if (holder.cardView != null) {
            // The plain layout may have no card view, which leaves cardView null. Gender 0 uses
            // cM, and any other value uses cF, shown at 25 percent alpha.
            cardAlpha = useCardView ? 25 : 0;
            int color = item.getGender() == 0 ? cM : cF;
            color = ColorUtils.withAlphaPercent(color, cardAlpha);
            holder.cardView.setCardBackgroundColor(color);
        }
    }

    public PersonName getItem2(final int index)
    {
        return (PersonName) getItem(index);
    }

    private void onItemClick(PersonName name, View view)
    {
        if (clickListener != null)
        {
            clickListener.onClick(name);
        }
    }

    /**
     * Returns true only when a listener handled the long press; without one, the press is reported
     * as unconsumed.
     */
    private boolean onItemLongClick(PersonName name, View view)
    {
        if (longClickListener != null)
        {
            longClickListener.onLongClick(name);
            return true;
        }

        return false;
    }

    static class NameViewHolder extends RecyclerView.ViewHolder
    {
        TextView nameView;
        TextView descriptionView;
        ViewGroup rootView;
        CardView cardView;

        public NameViewHolder(View view)
        {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.tvName);
            this.descriptionView = (TextView) view.findViewById(R.id.tvNameDescription);
            this.rootView = (ViewGroup) view.findViewById(R.id.parentView);
            this.cardView = (CardView) view.findViewById(R.id.cardView);
        }
    }

    class NameFilter extends Filter
    {
        public static boolean matches(String query, PersonName item)
        {
            return matchesLowerCase(query, item);
        }

        /**
         * Expects the query already lowercased, as performFiltering does. The query "ann" matches
         * the raw name "Anna" because "anna" contains "ann".
         */
        private static boolean matchesLowerCase(String query, PersonName item)
        {
            String name = item.getRawName().toLowerCase();
            return name.contains(query);
        }

        private NameFilter() { }

        @Override
        protected FilterResults performFiltering(CharSequence constraint)
        {
            FilterResults results = new FilterResults();

            // The snapshot is taken only once, from whatever items hold at the first filtering.
            // Every later query filters that same base list rather than the previous result.
            if(snapshot == null) {
                synchronized (lock3) {
                    snapshot = new ArrayList(items);
                }
            }

            final List<PersonName> list1;
            synchronized (lock3)
            {
                list1 = new ArrayList(snapshot);
            }

            String lowerCaseQuery;

            // An empty or null constraint returns a copy of the whole snapshot.
            if (TextUtils.isEmpty(constraint))
            {
                results.values = list1;
                results.count = list1.size();

                return results;
            }
            else
            {
                lowerCaseQuery = constraint.toString().toLowerCase();
            }

            List<PersonName> filteredItems = (List<PersonName>) list1.stream().filter(new NameQueryPredicate(lowerCaseQuery)).collect(Collectors.toList());

            results.values = filteredItems;
            results.count = filteredItems.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results)
        {
            // Runs on the UI thread after performFiltering, so the list is swapped and sorted
            // there before the change is announced.
            items = (List<PersonName>) results.values; // has the filtered values

            PersonName.sortByName(items);
            notifyDataSetChanged();
        }
    }
}
