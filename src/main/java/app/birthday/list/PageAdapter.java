/*
 * Feeds ViewPager2 with one list fragment per configured page, read once from PagePreferenceItems.
 * Item ids are page types, not positions, so getItemId and containsItem agree when pages are
 * reordered. Each new fragment gets its type in the PAGE_DATA argument, which BaseListFragment
 * reads in onCreate.
 */
package app.birthday.list;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.settings.PagePreferenceItems;

import java.util.List;

import pages.PageItem;

public class PageAdapter extends FragmentStateAdapter {

	private final List items;

	public PageAdapter(FragmentActivity fragmentActivity) {
		super(fragmentActivity);
		items = new PagePreferenceItems(fragmentActivity.getApplicationContext()).getPages();
	}

	// page type -> fragment shown on that page
	private BaseListFragment createPageFragment(int listType) {
		// Types 3, 4 and 6 get dedicated fragments; any other type, including 0 from an empty page
		// list, gets BirthdayListFragment.
		BaseListFragment fragment;
		switch (listType) {
			case 3:
				fragment =  new BirthdaysFragment(); break;
			case 4:
				fragment =  new ContactsFragment(); break;
			case 6:
				fragment =  new HolidaysFragment(); break;
			default:
				fragment =  new BirthdayListFragment(); break;
		}
		return fragment;
	}

	public String getTitle(int i) {
		return i < getItemCount() ? ((PageItem) items.get(i)).getTitle() : "Элемент не найден";
	}

	@Override
	public Fragment createFragment(int i) {
		Bundle args = new Bundle();
		// PAGE_DATA is set only for positions inside the list; otherwise the fragment's pageType
		// stays 0.
		if (i < getItemCount()) {
			args.putInt("PAGE_DATA", ((PageItem) items.get(i)).getType());
		}
		Fragment f = createPageFragment(getPageType(i));
		f.setArguments(args);
		return f;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public long getItemId(int i) {
		return getPageType(i);
	}

	@Override
	public boolean containsItem(long itemId) {
		// Ids are page types, not positions, so the default position range check does not apply.
		for (PageItem item : (List<PageItem>) items) {
			if (item.getType() == itemId) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns 0 for an empty list; otherwise i must be a valid position.
	 */
	public int getPageType(int i) {
		return getItemCount() == 0 ? 0 : ((PageItem) items.get(i)).getType();
	}

	/**
	 * Returns the first position with a matching type, or 0 when none matches, so an unknown type
	 * lands on the first page.
	 */
	public int findPositionOfType(int i) {
		for (PageItem item : (List<PageItem>) items) {
			if (item.getType() == i) {
				return items.indexOf(item);
			}
		}
		return 0;
	}
}
