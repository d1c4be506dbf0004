/*
 * Fallback page fragment that PagesAdapter uses for any page type without its own fragment. It
 * inflates PrefOtherBinding and binds a ReminderPrefsPresenter built from the shared settings and
 * host activity.
 */
package app.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.PrefOtherBinding;

import app.prefs2.ReminderPrefsPresenter;

public class PlaceholderPageFragment extends BasePageFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PrefOtherBinding binding = PrefOtherBinding.inflate(inflater, container, false);
        binding.setModel(new ReminderPrefsPresenter(appSettings, preferencesActivity));
        return binding.getRoot();
    }

}
