/*
 * Base fragment for the pages. On attach it stores the context, the AppLogger instance and the
 * host activity if it is a PreferencesActivity. On create it reads the page type from the
 * arguments under PAGE_DATA_PREF. Subclasses build their views from these fields, which are only
 * filled once onAttach has run.
 */
package app.pages;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.log.AppLogger;
import app.prefs.AppSettings;

import ru.ixmevia.birthdays.prefactivity.PreferencesActivity;

public abstract class BasePageFragment extends Fragment {

    //текущий тип отображения
    protected int pageType; //тип, поставленный в бандл
    protected Context context; //контекст
    protected final AppSettings appSettings = AppSettings.getInstance(); //настройки
    protected AppLogger preferences;
    /**
     * Null when the host activity is not a PreferencesActivity; subclasses pass it to their
     * presenters as is.
     */
    protected PreferencesActivity preferencesActivity;

    /**
     * Bundle key under which PagesAdapter stores the page type.
     */
    static final String PAGE_DATA_PREF = "PAGE_DATA_PREF";


    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.preferences = AppLogger.getInstance();
        preferencesActivity = getPreferencesActivity();
    }


    private PreferencesActivity getPreferencesActivity() {
        if (getActivity() instanceof PreferencesActivity) {
            return (PreferencesActivity) getActivity();
        } else {
            return null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, pageType keeps its default of 0.
        if (getArguments() != null) {
            pageType = getArguments().getInt(PAGE_DATA_PREF);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public int getPageType() {
        return pageType;
    }

}
