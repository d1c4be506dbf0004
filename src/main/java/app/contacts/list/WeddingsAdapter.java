/*
 * Lists wedding entries, with each holder showing a title and an HTML description styled with the
 * theme typeface and size. Every row uses one layout, the card layout when card view is enabled,
 * and card rows are also tinted with the wedding card color at cardAlpha percent. Taps and long
 * presses pass the row's Birthday to optional listeners.
 */
package app.contacts.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ru.ixmevia.birthdays.R;

import app.birthdays.model.Birthday;

import app.util2.AppUtils;
import app.util2.ColorUtils;

public class WeddingsAdapter extends ThemedListAdapter {

	public interface OnWeddingClickListener {
		void onWeddingClick(Birthday wed);
	}

	public interface OnWeddingLongClickListener {
		void onWeddingLongClick(Birthday wed);
	}

	private OnWeddingClickListener clickListener;
	private OnWeddingLongClickListener longClickListener;

	public WeddingsAdapter(Context context) {
		super(context);
	}

	private void bindWeddingView(WeddingViewHolder vh, int position) {
		final Birthday wed = getWeddingAt(position);
		// Title and description are turned from markup into spanned text before display.
		vh.titleText.setText(AppUtils.toSpanned(wed.getFullTitle()));
		vh.descriptionText.setText(AppUtils.toSpanned(wed.getHtmlDescription()));

		try { vh.titleText.setTextSize(textSize);
			// The description is 4 units smaller than the title, and any failure while setting
			// size or typeface is swallowed.
			vh.descriptionText.setTextSize(textSize - 4); } catch (Exception e) {}
		try {
			vh.titleText.setTypeface(tf);
			vh.descriptionText.setTypeface(tf); } catch (Exception e) {}

		vh.parentView.setOnClickListener(view -> onWeddingClick(wed, view));
		vh.parentView.setOnLongClickListener(view -> onWeddingLongClick(wed, view));
	}

	private void bindCardWeddingView(CardWeddingViewHolder vh, int position) {

		bindWeddingView(vh, position);

		if(vh.cardView != null) {
			int cx = ColorUtils.withAlphaPercent(cWed, cardAlpha);
			vh.cardView.setCardBackgroundColor(cx);
		}

	}

	public Birthday getWeddingAt(int position) {
		// Expects every item to be a Birthday; any other type fails the cast.
		return (Birthday) getItem(position);
	}

	private void onWeddingClick(Birthday wed, View view) {
		if (clickListener != null) {
			clickListener.onWeddingClick(wed);
		}
	}

	/**
	 * Returns true, which consumes the long press, only when a listener is set.
	 */
	private boolean onWeddingLongClick(Birthday wed, View view) {
		if (longClickListener != null) {
			longClickListener.onWeddingLongClick(wed);
			return true;
		}
		return false;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Card holders are checked first because they subclass WeddingViewHolder. The fallback
		// cast holds for any holder made by onCreateViewHolder.
		if(holder instanceof CardWeddingViewHolder) {
			bindCardWeddingView((CardWeddingViewHolder) holder, position);
		} else {
			bindWeddingView((WeddingViewHolder) holder, position);
		}
	}

	@Override
	public WeddingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// viewType is ignored: useCardView alone picks the layout, so all rows share one holder
		// kind while the flag stays the same.
		if(useCardView) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wedding_cardview, parent, false);
			return new CardWeddingViewHolder(view);
		} else {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wedding, parent, false);
			return new WeddingViewHolder(view);
		}
	}

	public void setOnWeddingLongClickListener(OnWeddingLongClickListener listener) {
		this.longClickListener = listener;
	}

	public void setOnWeddingClickListener(OnWeddingClickListener listener) {
		this.clickListener = listener;
	}

	static class WeddingViewHolder extends RecyclerView.ViewHolder {
		ViewGroup parentView;
		TextView titleText;

		TextView descriptionText;

		public WeddingViewHolder(View itemView) {
			super(itemView);

			/**
			 * Find all children here
			 * */
			titleText = itemView.findViewById(R.id.tvWedding);
			descriptionText = itemView.findViewById(R.id.tvWeddingDescription);
			parentView = itemView.findViewById(R.id.parentView);
		}
	}

	static class CardWeddingViewHolder extends WeddingViewHolder {
		CardView cardView;

		public CardWeddingViewHolder(View itemView) {
			super(itemView);
			cardView = (CardView)itemView.findViewById(R.id.cardView);
		}
	}
}
