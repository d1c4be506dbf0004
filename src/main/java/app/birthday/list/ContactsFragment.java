/*
 * Rows open on tap with a fade transition and are re-sorted by sort key after each load. A long
 * press builds the base share menu for that name and shows it in an AlertDialogFragment; choosing
 * the entry with key 10 shares the name.
 */
package app.birthday.list;

import android.content.Context;
import android.content.DialogInterface;

import app.dialogs.AlertDialogFragment;

import app.contacts.list.NameListAdapter;

import app.birthdays.model.ListItem;
import app.birthdays.model.PersonName;
import app.birthdays.sql.NamesRepository;
import app.resources2.ShareHelper;

import java.util.List;

import ru.ixmevia.birthdays.R;

import tasks.ListLoadTask;

import app.async.AsyncExecutor;

/**
 * Page of type 4. Rows come from NamesRepository.loadAllNamesFlagged, and the base class disables
 * pull-to-refresh for this type.
 */
public class ContactsFragment extends BaseListFragment<PersonName, NameListAdapter> {
	private final NameListAdapter.OnNameClickListener contactListener = contact -> openContact(contact);
	private final NameListAdapter.OnNameLongClickListener contactMenuListener = contact -> showContactMenu(contact);
	private final DialogInterface.OnClickListener menuItemListener = (dialog, which) -> onMenuItemSelected(dialog, which);

	private void openContact(PersonName item) {
		NamesRepository.openPersonName(context, item);
		if (getActivity() != null) {
			getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		}
	}

	private void showContactMenu(PersonName item) {
		prepareMenu(item);
		AlertDialogFragment.createWithListener(menuItemListener).setTitle(item.getNameHtml())
				.setAdapter(menuAdapter).showDialog(getActivity(), "DLG_MENU");
	}

	private void onMenuItemSelected(DialogInterface dialog, int which) {
		dialog.dismiss();
		// which indexes menuItems as setupMenu just rebuilt it for this name; a missing PersonName
		// ends the handler.
		PersonName item = ((ListItem) menuItems.get(which)).getPersonName();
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
		// Beyond the base divider step, restyles the adapter and redraws every row.
		if (adapter != null) {
			adapter.updateStyle();
			adapter.notifyDataSetChanged();
		}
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
		return NamesRepository.loadAllNamesFlagged(context);
	}

	public void prepareMenu(PersonName item) {
		super.setupMenu(item);
	}

	@Override
	protected NameListAdapter createAdapter(Context context) {
		// Stores the adapter in the field as well as returning it, and wires tap and long-press
		// handlers.
		adapter = new NameListAdapter(context);
		adapter.setClickListener(contactListener);
		adapter.setLongClickListener(contactMenuListener);
		return adapter;
	}

	/**
	 * Called after every load through showListContent; sorts the adapter's list in place before
	 * redrawing every row and scrolling to the top.
	 */
	public void refreshAdapter() {
		if (adapter == null || recyclerView == null) {
			return;
		}
		PersonName.sortBySortKey(adapter.getItems());
		adapter.notifyItemRangeChanged(0, adapter.getItemCount());  // обновляем изменения
		recyclerView.scrollToPosition(0);
	}
}
