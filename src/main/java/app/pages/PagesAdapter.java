/*
 * ViewPager2 adapter whose pages come from SettingsPreferenceItems and are sorted once in the
 * constructor by PageItem.sortItems. Each position maps to a page type. createFragment stores that
 * type in the fragment's arguments and chooses the fragment class by it. getItemId returns the
 * type as well, so fragment identity follows the page type rather than the position.
 */
package app.pages;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.settings.SettingsPreferenceItems;

import pages.PageItem;

import java.util.List;

public class PagesAdapter extends FragmentStateAdapter {
    private final List<PageItem> pages;

    public PagesAdapter(FragmentActivity activity) {
        super(activity);
        pages = new SettingsPreferenceItems(activity.getApplicationContext()).buildSettings();
        PageItem.sortItems(pages);
    }

    public String getPageTitle(int position) {
        // Positions past the end return a fixed fallback title instead of reaching List.get.
        if (position < getItemCount()) {
            return pages.get(position).getTitle();
        }
        return "Элемент не найден";
    }

    @Override
    public Fragment createFragment(int position) {

        final Bundle bundle = new Bundle();
        if (position < getItemCount()) {
            PageItem pageItem = pages.get(position);
            bundle.putInt(BasePageFragment.PAGE_DATA_PREF, pageItem.getType());
        }
        Fragment fragment = createPageFragment(position);
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public int getItemCount() {
        return pages.size();
    }


    @Override
    public long getItemId(int position) {
        return getItemPageType(position);
    }

    public int getItemPageType(int position) {
        // An empty list yields type 0, which createPageFragment maps to HeaderPageFragment.
        return (getItemCount() == 0) ? 0 : pages.get(position).getType();
    }


    // выбор фрагмента по типу страницы
    private BasePageFragment createPageFragment(int position) {
        // Types 0, 2 and 3 have their own fragments; any other type, for example 1, gets
        // PlaceholderPageFragment.
        switch (getItemPageType(position)) {
            case 0:
                return new HeaderPageFragment();
            case 2:
                return new ListPageFragment();
            case 3:
                return new NotificationsPageFragment();
            default:
                return new PlaceholderPageFragment();
        }
    }

    /**
     * Returns the index of the first page whose type equals id, or 0 when none matches; for
     * example, id 3 on types [0, 2, 3] gives 2, and id 5 gives 0.
     */
    public int findPositionById(int id) {
        for (PageItem item : pages) {
            if (item.getType() == id)
                return pages.indexOf(item);
        }

        return 0;
    }

}
