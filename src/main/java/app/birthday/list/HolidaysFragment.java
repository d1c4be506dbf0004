/*
 * Shows page type 6: rows come from WeddingDataSource with the weddings query, are sorted by day
 * of year after each load, and open through ContactActions by row id. A long press offers the base
 * share menu, whose entry holds the Birthday. Pull-to-refresh is off for this page type, so loads
 * come from reloadData.
 */
package app.birthday.list;

import android.content.Context;
import android.content.DialogInterface;

import app.dialogs.AlertDialogFragment;

import app.contacts.list.WeddingsAdapter;

import app.birthdays.model.Birthday;
import app.birthdays.model.ListItem;
import app.birthdays.sql.ContactActions;
import app.birthdays.sql.SqlQueries;
import app.loader.WeddingDataSource;
import app.resources2.ShareHelper;

import java.util.List;

import ru.ixmevia.birthdays.R;

import tasks.ListLoadTask;

import app.async.AsyncExecutor;

public class HolidaysFragment extends BaseListFragment<Birthday,WeddingsAdapter> {
	private final WeddingsAdapter.OnWeddingClickListener holidayListener = birthday -> openHoliday(birthday);
	private final WeddingsAdapter.OnWeddingLongClickListener holidayMenuListener = birthday -> showHolidayMenu(birthday);
	private final DialogInterface.OnClickListener menuItemListener = (dialog, which) -> onMenuItemSelected(dialog, which);

	private void openHoliday(Birthday item) {
		ContactActions.openLink(context, item.getRowId());
		if (getActivity() != null) {
			getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		}
	}

	private void showHolidayMenu(Birthday item) {
		prepareMenu(item);
		AlertDialogFragment.createWithListener(menuItemListener).setTitle(item.getFullTitle())
		.setAdapter(menuAdapter).showDialog(getActivity(), "DLG_MENU");
	}

	private void onMenuItemSelected(DialogInterface dialog, int which) {
		dialog.dismiss();
		// The share entry keeps the Birthday as its other item; null ends the handler.
		Birthday item = ((ListItem) menuItems.get(which)).getOtherItem();
		if (item == null) {
			return;
		}
		if (menuAdapter.getItemKey(which) == 10) {
			ShareHelper.shareItem(context, item);
		}
	}

	@Override
	protected void showListContent() {
		super.showListContent();
		refreshAdapter();
	}

	@Override
	public void addItemDecoration() {
		super.addItemDecoration();
		// Only restyles; unlike the names pages it forces no full redraw.
		if(adapter!=null){adapter.updateStyle();}
	}

	@Override
	public void reloadData() {
		super.reloadData();
		// Without a view no load starts.
		if (recyclerView == null) {
			return;
		}
		new AsyncExecutor().execute(new ListLoadTask(refreshCallback, this));
	}

	@Override
	public List getItems() {
		return new WeddingDataSource().query(context, SqlQueries.WeddingQueries.weddingsQuery());
	}

	public void prepareMenu(Birthday item) {
		super.setupMenu(item);
	}

	@Override
	protected WeddingsAdapter createAdapter(Context context) {
		adapter = new WeddingsAdapter(context);
		adapter.setOnWeddingClickListener(holidayListener);
		adapter.setOnWeddingLongClickListener(holidayMenuListener);
		return adapter;
	}

	/**
	 * Sorts the adapter's list in place by day of year, then redraws every row and scrolls to the
	 * top.
	 */
	public void refreshAdapter() {
		if (adapter == null || recyclerView == null) {
			return;
		}
		Birthday.sortByDayOfYear(adapter.getItems());
		adapter.notifyItemRangeChanged(0, adapter.getItemCount());  // обновляем изменения
		recyclerView.scrollToPosition(0);
	}
}
