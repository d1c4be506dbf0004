/*
 * Page fragment that inflates PrefContactsBinding and binds a GeneralPrefsPresenter built from the
 * shared settings and host activity. It then applies LinkUtils.enableLinks to the title text.
 */
package app.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.PrefContactsBinding;

import app.prefs2.GeneralPrefsPresenter;

import app.util2.LinkUtils;

public class ListPageFragment extends BasePageFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PrefContactsBinding binding = PrefContactsBinding.inflate(inflater, container, false);
        binding.setModel(new GeneralPrefsPresenter(appSettings, preferencesActivity));
        LinkUtils.enableLinks(binding.titleText);
        return binding.getRoot();
    }

}
