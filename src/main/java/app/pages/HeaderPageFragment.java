/*
 * Page fragment that inflates PrefDecorationBinding, binds a DisplayPrefsPresenter as model and
 * the shared AppSettings as secondary model, and lets callers set its label text.
 */
package app.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.PrefDecorationBinding;

import app.prefs2.DisplayPrefsPresenter;

public class HeaderPageFragment extends BasePageFragment {

    private PrefDecorationBinding binding;


    /**
     * Only usable after onCreateView, since binding stays null until then.
     */
    public void setTitleText(String text) {
        binding.labelText.setText(text);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PrefDecorationBinding.inflate(inflater, container, false);
        binding.setModel(new DisplayPrefsPresenter(appSettings, preferencesActivity));
        binding.setSecondaryModel(appSettings);
        return binding.getRoot();
    }

}
