/*
 * Shows birthday date groups in a RecyclerView, and each group can expand in place to list its
 * person names beneath it. Positions index a flat list that getVisibleItems rebuilds from a locked
 * copy of the items, so item count, view type and binding all read the same group-then-children
 * order. A tap on a group flips its expanded state and reports the child range that was inserted
 * or removed. Taps on a name go to the optional click and long-click listeners. Groups use the
 * card layout and tint when card view is enabled in the inherited settings.
 */
package app.contacts.list;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.birthdays.model.PersonName;

import ru.ixmevia.birthdays.R;
import ru.ixmevia.birthdays.data.BirthdayItem2;

import app.util2.AppUtils;
import app.util2.ColorUtils;
import app.util2.ResourceUtils;

public class ExpandableNamesAdapter extends ThemedListAdapter {

	private final int groupType = 0;

	/**
	 * Loaded once in the constructor from string-array resources and passed to the group when it
	 * formats its date and day name.
	 */
	private final String[] dayNames;
	private final String[] monthNames;

	public interface OnItemClickListener {
		void onItemClick(PersonName child);
	}

	public interface OnItemLongClickListener {
		void onItemLongClick(PersonName child);
	}

	private OnItemClickListener itemClickListener;
	private OnItemLongClickListener itemLongClickListener;

	/**
	 * Guards only the copy of items taken in getVisibleItems; the flattening that follows works on
	 * that copy.
	 */
	private final Object dataLock = new Object();

	public ExpandableNamesAdapter(Context context) {
		super(context);
		monthNames = context.getResources().getStringArray(R.array.monthr);
		dayNames = context.getResources().getStringArray(R.array.dow);
	}

	/**
	 * Must run against the group's current state: the arrow animates to the angle opposite its
	 * present rotation, and the notify call covers the children that appear or vanish right after
	 * the group.
	 */
	private void toggleGroup(BirthdayItem2 group, GroupViewHolder vh) {
		// Rotate the expand arrow
		vh.expandArrow.animate().rotation(vh.expandArrow.getRotation() == 0 ? 180 : 0).start();
		// Expand or collapse
		int pos = getVisibleItems().indexOf(group);
		if (group.isExpanded()) {
			group.collapse();
			notifyItemRangeRemoved(++pos, group.getCount());
		} else {
			group.expand();
			notifyItemRangeInserted(++pos, group.getCount());
		}
		group.bindTo(vh.container);
	}

	private void bindChildView(ChildViewHolder vh, int childPosition) {
		// Returns early when the position holds a group, because getChildAt gives null for
		// anything that is not a PersonName.
		final PersonName child = getChildAt(childPosition);
		if (child == null) return;

		vh.nameText.setText(child.getNameSpanned());

		// Names are drawn 2 units larger than the theme size and in italic. Any failure while
		// setting size or face is swallowed so binding goes on.
		try { vh.nameText.setTextSize(textSize + 2); } catch (Exception e) {}
		try { vh.nameText.setTypeface(tf, Typeface.ITALIC); } catch (Exception e) {}
		// The color resource is looked up by name, so each gender key needs a matching cComment
		// resource.
		vh.nameText.setTextColor(ResourceUtils.getColorByName(context, "cComment" + child.getGenderKey()));

		vh.container.setOnClickListener(view -> onChildClick(child, view));
		vh.container.setOnLongClickListener(view -> onChildLongClick(child, view));
	}

	private void bindGroupView(GroupViewHolder vh, int groupPosition) {
		BirthdayItem2 group = getGroupAt(groupPosition);
		if (group == null) return;

		vh.dateText.setText(AppUtils.toSpanned(group.formatDate(monthNames).toUpperCase() + " " + group.formatDayName(dayNames).toUpperCase()));
		vh.namesText.setText(AppUtils.toSpanned(group.getGenderColoredNames()));
		vh.restOfDaysText.setText(AppUtils.toSpanned(group.getFullText()));

		// The date and days-left texts shrink from the theme size by dimension resources, while
		// the names keep the full size.
		try { vh.dateText.setTextSize(textSize - context.getResources().getDimension(R.dimen.date));
			vh.namesText.setTextSize(textSize);
			vh.restOfDaysText.setTextSize(textSize - context.getResources().getDimension(R.dimen.datediff)); } catch (Exception e) {}
		try { vh.dateText.setTypeface(tf);
			vh.namesText.setTypeface(tf);
			vh.restOfDaysText.setTypeface(tf); } catch (Exception e) {}
		// Each relation value picks its own date, comment and days-left colors by resource name.
		vh.dateText.setTextColor(ResourceUtils.getColorByName(context, "cDate" + group.getRelation()));
		vh.namesText.setTextColor(ResourceUtils.getColorByName(context, "cComment" + group.getRelation()));
		vh.restOfDaysText.setTextColor(ResourceUtils.getColorByName(context, "cDateDiff" + group.getRelation()));

		// Today's group gets its own days-left background, with card and plain variants chosen by
		// useCardView.
		int dbg =  group.isToday() ? R.drawable.bg_datediff_today_cardview : R.drawable.bg_datediff_cardview;
		if(!useCardView)
			dbg = group.isToday() ? R.drawable.bg_datediff_today : R.drawable.bg_datediff;
		vh.restOfDaysText.setBackgroundResource(dbg);
		if (group.isExpanded())
			vh.expandArrow.setImageResource(R.drawable.arrow_up);
		else
			vh.expandArrow.setImageResource(R.drawable.arrow_down);
		// Rotation is reset because holders are recycled and toggleGroup may have left the arrow
		// at 180. The arrow image alone then shows the state.
		vh.expandArrow.setRotation(0);
		group.bindTo(vh.container);

		vh.container.setOnClickListener(view -> onGroupClick(group, vh, view));
	}

	/**
	 * Binds like a plain group, then tints the card with the relation's card color at cardAlpha
	 * percent opacity.
	 */
	private void bindCardGroupView(CardGroupViewHolder vh, int groupPosition) {

		bindGroupView(vh, groupPosition);

		BirthdayItem2 group = getGroupAt(groupPosition);
		if(vh.cardView != null && group != null) {
			int cx = ColorUtils.withAlphaPercent(ResourceUtils.getColorByName(context, "cCardView" + group.getRelation()), cardAlpha);
			vh.cardView.setCardBackgroundColor(cx);
		}

	}

	// Groups in order, each expanded group followed by its children
	@Override
	protected List getVisibleItems() {
		// Rebuilt on every call, so each count, type or lookup costs a pass over all groups. A
		// null group stays in the list as its own entry.
		List items_bd;
		synchronized (dataLock) {
			items_bd = new ArrayList(items);
		}
		List visible = new ArrayList();
		for (BirthdayItem2 group : (List<BirthdayItem2>) items_bd) {
			visible.add(group);
			if (group != null && group.isExpanded()) {
				final List<PersonName> children = group.getItems();
				if (children != null) {
					visible.addAll(children);
				}
			}
		}
		return visible;
	}

	private Object getItemAt(int position) {
		return getVisibleItems().get(position);
	}

	public PersonName getChildAt(int position) {
		Object o = getItemAt(position);
		if (!(o instanceof PersonName)) return null;
		return (PersonName) o;
	}

	public BirthdayItem2 getGroupAt(int position) {
		Object o = getItemAt(position);
		if (!(o instanceof BirthdayItem2)) return null;
		return (BirthdayItem2) o;
	}

	private void onChildClick(PersonName child, View view) {
		if (itemClickListener != null) {
			itemClickListener.onItemClick(child);
		}
	}

	/**
	 * Returns true, which consumes the long press, only when a listener is set; otherwise the
	 * press falls through.
	 */
	private boolean onChildLongClick(PersonName child, View view) {
		if (itemLongClickListener != null) {
			itemLongClickListener.onItemLongClick(child);
			return true;
		}
		return false;
	}

	private void onGroupClick(BirthdayItem2 group, GroupViewHolder vh, View view) {
		toggleGroup(group, vh);
	}

	public void setOnChildLongClickListener(OnItemLongClickListener listener) {
		this.itemLongClickListener = listener;
	}

	public void setOnChildClickListener(OnItemClickListener listener) {
		this.itemClickListener = listener;
	}

	@Override
	public int getItemCount() {
		return getVisibleItems().size();
	}

	@Override
	public int getItemViewType(int position) {
		Object o = getVisibleItems().get(position);
		// Type 0 marks a group and 1 marks anything else; onCreateViewHolder and onBindViewHolder
		// rely on these values.
		return o instanceof BirthdayItem2 ? 0 : 1;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		int type = holder.getItemViewType();
		if (type == 0) {
			// The card holder is tested first because it subclasses GroupViewHolder and would
			// otherwise be bound without its tint.
			if(holder instanceof CardGroupViewHolder) {
				bindCardGroupView((CardGroupViewHolder) holder, position);
			} else if (holder instanceof GroupViewHolder) {
				bindGroupView((GroupViewHolder) holder, position);
			}
		} else if (holder instanceof ChildViewHolder) {
			bindChildView((ChildViewHolder) holder, position);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == 0) {
			// Only group rows switch layout with useCardView; child rows always use the same
			// layout.
			if(useCardView) {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_names_group_cardview, parent, false);
				return new CardGroupViewHolder(view);
			} else {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_names_group, parent, false);
				return new GroupViewHolder(view);
			}
		} else {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_names_child, parent, false);
			return new ChildViewHolder(view);
		}
	}

	static class ChildViewHolder extends RecyclerView.ViewHolder {

		RelativeLayout container;
		TextView nameText;

		public ChildViewHolder(View itemView) {
			super(itemView);

			/**
			 * Find all children here
			 * */
			container = (RelativeLayout) itemView.findViewById(R.id.rlItemNamesChild);
			nameText = (TextView) itemView.findViewById(R.id.txtName);
		}
	}

	static class GroupViewHolder extends RecyclerView.ViewHolder {

		RelativeLayout container;
		TextView dateText;
		TextView namesText;
		TextView restOfDaysText;
		ImageView expandArrow;

		public GroupViewHolder(View itemView) {
			super(itemView);

			/**
			 * Find all children here
			 * */
			container = (RelativeLayout) itemView.findViewById(R.id.rlItemNamesGroup);
			dateText = (TextView) itemView.findViewById(R.id.txtDate);
			namesText = (TextView) itemView.findViewById(R.id.txtNames);
			restOfDaysText = (TextView) itemView.findViewById(R.id.txtRestOfDays);
			expandArrow = (ImageView) itemView.findViewById(R.id.expandArrow);
		}
	}

	static class CardGroupViewHolder extends GroupViewHolder {

		CardView cardView;

		public CardGroupViewHolder(View itemView) {
			super(itemView);
			cardView = (CardView) itemView.findViewById(R.id.cardView);
		}
	}
}
