/*
 * Shows page type 3 from PageAdapter as a names list read with SQL through NamesGroupDataSource,
 * loaded in full by getItems and extended backwards a day at a time by getMoreItems. Loads use the
 * base refreshCallback, and after each load or insertion the adapter's items are re-sorted by key
 * and the list scrolls to the top. A tap opens a name; a long press shows the one-entry share
 * menu.
 */
package app.birthday.list;

import android.content.Context;
import android.content.DialogInterface;

import app.dialogs.AlertDialogFragment;

import app.contacts.list.ExpandableNamesAdapter;

import app.birthdays.model.ListItem;
import app.birthdays.model.PersonName;
import app.birthdays.sql.NamesRepository;
import app.birthdays.sql.SqlQueries;
import app.loader.NamesGroupDataSource;
import app.resources2.ShareHelper;
import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.List;

import ru.ixmevia.birthdays.R;
import ru.ixmevia.birthdays.data.BirthdayItem2;

import tasks.ListLoadTask;

import app.async.AsyncExecutor;

public class BirthdaysFragment extends BaseListFragment<BirthdayItem2,ExpandableNamesAdapter> {
	private final ExpandableNamesAdapter.OnItemClickListener birthdayListener = contact -> openBirthday(contact);
	private final ExpandableNamesAdapter.OnItemLongClickListener birthdayMenuListener = contact -> showBirthdayMenu(contact);
	private final DialogInterface.OnClickListener menuItemListener = (dialog, which) -> onMenuItemSelected(dialog, which);

	private void openBirthday(PersonName item) {
		NamesRepository.openPersonName(context, item);
		if (getActivity() != null) {
			getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		}
	}

	private void showBirthdayMenu(PersonName item) {
		prepareMenu(item);
		AlertDialogFragment.createWithListener(menuItemListener).setTitle(item.getNameHtml())
				.setAdapter(menuAdapter).showDialog(getActivity(), "DLG_MENU");
	}

	private void onMenuItemSelected(DialogInterface dialog, int which) {
		dialog.dismiss();
		PersonName item = ((ListItem) menuItems.get(which)).getPersonName();
		if (item == null) {
			return;
		}
		if (menuAdapter.getItemKey(which) == 10) {
			ShareHelper.shareItem(context, item);
		}
	}

	/**
	 * filter must not be null. Any filter other than "Prev" uses the all-names query plus ORDER BY
	 * NY,NM,ND,name; "Prev" uses the previous-names query unordered. A null where clause becomes
	 * empty, so getItems gets the full ordered list.
	 */
	private List queryBirthdays(String where, String filter) {
		String SQL = !filter.equals("Prev") ? SqlQueries.NamesQueries.allNamesViewQuery()
				: SqlQueries.NamesQueries.prevNamesViewQuery();
		String[] query = new String[1];
		if (where == null) {
			where = "";
		}
		query[0] = new StringBuilder().append(SQL).append(where).append(!"Prev".equals(filter) ? " ORDER BY NY,NM,ND,name" : "").toString();
		return new NamesGroupDataSource(context, filter).query(context, query);
	}

	@Override
	protected void showListContent() {
		super.showListContent();
		refreshAdapter();
	}

	@Override
	public void onItemsInserted(int count){
		// A zero or negative count changes nothing.
		if(adapter==null || count<=0){
			return;
		}
		BirthdayItem2.sortByKey(adapter.getItems());
		// Any exception from notifying or scrolling is ignored.
		try {
			adapter.notifyItemRangeInserted(0,count);
			recyclerView.scrollToPosition(0);
		}catch(Exception ignored){}
	}

	@Override
	public void addItemDecoration() {
		super.addItemDecoration();
		// The adapter is null here when the view is re-created after onDestroyView, so the restyle
		// is skipped that time.
		if (adapter != null) {
			adapter.updateStyle();
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void reloadData() {
		super.reloadData();
		// Without a view no load starts, though the base part has already reset offset and the
		// hint.
		if (recyclerView == null) {
			return;
		}
		new AsyncExecutor().execute(new ListLoadTask(refreshCallback, this));
	}

	@Override
	public List getItems() {
		return queryBirthdays(null, "");
	}

	/**
	 * Steps back one day per query from offset-1 until some day has rows or 10 days were tried.
	 * offset keeps its last value, so from 0 the first call checks -1 to -10 at most and the next
	 * continues at -11.
	 */
	@Override
	public List getMoreItems() {
		List items = new ArrayList();
		int counter = 10;
		do {
			this.offset--;
			int counter2 = counter - 1;
			int[] date = DateUtils.addUnits(DateUtils.CalendarUnit.DAY_OF_MONTH, DateUtils.getNowMillisFields(), this.offset);
			// Packs the three date fields as first*10000 + second*100 + third and matches the same
			// packing of NY, NM, ND, so one exact day matches.
			String where = String.format(" WHERE NY*10000+NM*100+ND = %s*10000+%s*100+%s", new Object[]{Integer.valueOf(date[0]), Integer.valueOf(date[1]), Integer.valueOf(date[2])});
			items.addAll(items.size(), queryBirthdays(where, "Prev"));
			counter = counter2;
		} while (items.size() == 0 && counter > 0);
		return items;
	}

	public void prepareMenu(PersonName item) {
		super.setupMenu(item);
	}

	@Override
	protected ExpandableNamesAdapter createAdapter(Context context) {
		adapter = new ExpandableNamesAdapter(context);
		adapter.setOnChildClickListener(birthdayListener);
		adapter.setOnChildLongClickListener(birthdayMenuListener);
		return adapter;
	}

	/**
	 * Runs after each ListLoadTask result via showListContent; the in-place sort precedes the
	 * redraw so rows show in key order.
	 */
	public void refreshAdapter() {
		if (adapter == null || recyclerView == null) {
			return;
		}
		BirthdayItem2.sortByKey(adapter.getItems());
		adapter.notifyItemRangeChanged(0, adapter.getItemCount());  // обновляем изменения
		recyclerView.scrollToPosition(0);
	}
}
