/*
 * Binds the display settings held in AppSettings (first) to the preferences activity (second).
 * Each setter compares the new value with the stored one, writes it only when it differs and then
 * calls notifyPropertyChanged with that property's fixed id, while each getter reads straight from
 * the settings. Picker results arrive through onValuePicked and always go to the background
 * season. Methods that use the activity check second for null first, except
 * resolveBackgroundColor.
 */
package app.prefs2;

import app.prefs.AppSettings;
import app.resources2.LocaleHelper;
import app.util2.ColorUtils;
import app.util2.DateUtils;
import app.util2.ResourceUtils;

import ru.ixmevia.birthdays.R;
import ru.ixmevia.birthdays.prefactivity.PreferencesActivity;

// Presenter группы настроек вида
public class DisplayPrefsPresenter extends BasePrefsPresenter {

    public DisplayPrefsPresenter(
            final AppSettings settings,
            final PreferencesActivity activity
    ) {
        super(settings, activity);
    }

    @Override
    protected void onValuePicked(final int key, final int value) {
        // key is ignored, so any picker opened through showPicker on this presenter updates the
        // background season, whatever key it was opened with.
        setBackgroundSeason(value);
    }

    public void setCompactLayout(final boolean value) {
        // When the value is unchanged the method returns without writing or notifying, so setting
        // the same value twice fires one change event; the other setters follow the same rule,
        // each with its own id.
        if (first.isCompactLayout() != value) {
            first.setCompactLayout(value);
            notifyPropertyChanged(13);
        }
    }

    public void setHighContrast(final boolean value) {
        if (first.isHighContrast() != value) {
            first.setHighContrast(value);
            notifyPropertyChanged(33);
        }
    }

    public void setAnimations(final boolean value) {
        if (first.isAnimations() != value) {
            first.setAnimations(value);
            notifyPropertyChanged(34);
        }
    }

    public void setBackgroundSeason(final int value) {
        if (first.getBackgroundSeason() != value) {
            first.setBackgroundSeason(value);
            notifyPropertyChanged(40);
        }
    }

    public void setLocaleTag(final String value) {
        // The comparison ignores case, so changing only the letter case, e.g. "en-US" to "en-us",
        // is neither stored nor notified. getLocaleTag must not return null because
        // equalsIgnoreCase is called on it.
        if (!first.getLocaleTag().equalsIgnoreCase(value)) {
            first.setLocaleTag(value);
            notifyPropertyChanged(51);
        }
    }

    public void setDateFormat(final int value) {
        if (first.getDateFormat() != value) {
            first.setDateFormat(value);
            notifyPropertyChanged(60);
        }
    }

    public void setTimeFormat(final int value) {
        if (first.getTimeFormat() != value) {
            first.setTimeFormat(value);
            notifyPropertyChanged(61);
        }
    }

    public void setSortOrder(final int value) {
        if (first.getSortOrder() != value) {
            first.setSortOrder(value);
            notifyPropertyChanged(62);
        }
    }

    public void setGroupBy(final int value) {
        if (first.getGroupBy() != value) {
            first.setGroupBy(value);
            notifyPropertyChanged(63);
        }
    }

    public void setListStyle(final int value) {
        if (first.getListStyle() != value) {
            first.setListStyle(value);
            notifyPropertyChanged(67);
        }
    }

    public void setCardStyle(final int value) {
        if (first.getCardStyle() != value) {
            first.setCardStyle(value);
            notifyPropertyChanged(68);
        }
    }

    public void setStartPage(final int value) {
        if (first.getStartPage() != value) {
            first.setStartPage(value);
            notifyPropertyChanged(76);
            // The title update needs the activity, so with second null it is skipped, while the
            // setting is still saved and notified.
            if (second != null) {
                second.setActionBarTitle(value);
            }
        }
    }

    public void setAccentIndex(final int value) {
        if (first.getAccentIndex() != value) {
            first.setAccentIndex(value);
            notifyPropertyChanged(77);
        }
    }

    // Значение здесь не сохраняется в настройках, а применяется через LocaleHelper
    public void setThemeIndex(final int value) {
        // The check compares against the stored index, which this method leaves as it is, so any
        // differing value notifies with id 78 and is then passed through
        // LocaleHelper.languageForCode to setLocale.
        if (first.getThemeIndex() != value) {
            notifyPropertyChanged(78);
            LocaleHelper.setLocale(LocaleHelper.languageForCode(value));
        }
    }

    /**
     * Getters keep no copy of their own and read first on every call, so they reflect writes made
     * elsewhere to the same AppSettings.
     */
    public boolean isCompactLayout() {
        return first.isCompactLayout();
    }

    public boolean isHighContrast() {
        return first.isHighContrast();
    }

    public boolean isAnimations() {
        return first.isAnimations();
    }

    public int getBackgroundSeason() {
        return first.getBackgroundSeason();
    }

    // 0 = цвет текущего сезона, 1 = цвет из настроек, 2 = цвет bgSeason0;
    // иначе используется переданный цвет. Результат получает альфу из третьего параметра
    public int resolveBackgroundColor(
            final int type,
            final int color,
            final int season
    ) {
        // Types 0, 1 and 2 read resources through second with no null check, so callers need the
        // activity to be present for those types.
        int resolved = color;
        if (type == 0) {
            // Builds a color resource name from the current season; a season of 2, for example,
            // gives "bgSeason2", which is then looked up by name in the activity.
            final String name = String.format("bgSeason%s", DateUtils.currentSeason());
            resolved = ResourceUtils.getColorByName(second, name);
        } else if (type == 2) {
            resolved = ResourceUtils.getColor3(second, R.color.bgSeason0);
        } else if (type == 1) {
            resolved = first.getBackgroundColor(second);
        }

        // The alpha is applied after every branch, so the passed-in color for unknown types gets
        // it too.
        return ColorUtils.withAlpha(resolved, season);
    }

    public String getLocaleTag() {
        return first.getLocaleTag();
    }

    public int getDateFormat() {
        return first.getDateFormat();
    }

    public int getTimeFormat() {
        return first.getTimeFormat();
    }

    public int getSortOrder() {
        return first.getSortOrder();
    }

    public int getGroupBy() {
        return first.getGroupBy();
    }

    public int getListStyle() {
        return first.getListStyle();
    }

    public int getCardStyle() {
        return first.getCardStyle();
    }

    public int getStartPage() {
        return first.getStartPage();
    }

    public int getAccentIndex() {
        return first.getAccentIndex();
    }

    public int getThemeIndex() {
        return first.getThemeIndex();
    }

    public void openThemePicker() {
        // Delegates to the activity's openFilePicker and does nothing when second is null.
        if (second != null) {
            second.openFilePicker();
        }
    }
}
