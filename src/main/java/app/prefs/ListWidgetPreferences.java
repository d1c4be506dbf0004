/*
 * Adds three list-layout flags to the shared widget settings and stores them under fixed keys
 * beside the inherited ones. create sets the default row count to 5 before calling loadPrefs,
 * because defaults only apply to reads made after they are set. loadPrefs, savePrefs and
 * readFromMap each run the superclass version first and then handle the three flags. So stored
 * data, imported maps and the fields stay in step for both the inherited settings and these flags.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class ListWidgetPreferences extends WidgetPreferences {
    private boolean selectColorNotifySelf;
    private boolean hideImageBirthday;
    private boolean showAgeBelowImage;
    private final String selfColorKey = "cb_select_color_notify_self";
    private final String hideBirthdayKey = "cb_hide_image_birthday";
    private final String ageBelowImageKey = "cb_show_age_bellow_image";

    public ListWidgetPreferences(Context context) {
        super(context, "widget_preferences_4x1_listview");
    }

    public static ListWidgetPreferences create(Context context) {
        ListWidgetPreferences preferences = new ListWidgetPreferences(context);
        preferences.setDefaultQuantRow(5);
        preferences.loadPrefs();
        return preferences;
    }

    public boolean isHideImageBirthday() {
        return hideImageBirthday;
    }

    public boolean isSelectColorNotifySelf() {
        return selectColorNotifySelf;
    }

    public boolean isShowAgeBelowImage() {
        return showAgeBelowImage;
    }

    public void setHideImageBirthday(Object obj) {
        hideImageBirthday = asBoolean(obj);
    }

    public void setSelectColorNotifySelf(Object obj) {
        selectColorNotifySelf = asBoolean(obj);
    }

    public void setShowAgeBelowImage(Object obj) {
        showAgeBelowImage = asBoolean(obj);
    }

    @Override
    public void loadPrefs() {
        super.loadPrefs();
        // When no preferences object is held, the flags are not read and keep their current
        // values.
        if (preferences == null) return;
        // A key that holds a non-boolean throws ClassCastException and stops the reads at that
        // key. For example, if hideBirthdayKey holds a string, selectColorNotifySelf is updated,
        // while hideImageBirthday and showAgeBelowImage keep their previous values.
        try {
            selectColorNotifySelf = preferences.getBoolean(selfColorKey, false);
            hideImageBirthday = preferences.getBoolean(hideBirthdayKey, false);
            // Unlike the other two flags, showAgeBelowImage is on when nothing is stored.
            showAgeBelowImage = preferences.getBoolean(ageBelowImageKey, true);
        } catch (ClassCastException ignored) {
        }

    }

    @Override
    public void savePrefs() {
        super.savePrefs();
        if (preferences == null) return;
        SharedPreferences.Editor editor = preferences.edit();

        editor.putBoolean(selfColorKey, selectColorNotifySelf);
        editor.putBoolean(hideBirthdayKey, hideImageBirthday);
        editor.putBoolean(ageBelowImageKey, showAgeBelowImage);

        // This is a separate editor from the one the superclass applied, so the flags are
        // committed in their own asynchronous write.
        editor.apply();
    }

    @Override
    protected void readFromMap(Map rawSettings) {
        super.readFromMap(rawSettings);
        // The defaults here match those in loadPrefs, so a missing key in an imported map gives
        // the same result as a missing stored key. Raw values go through asBoolean.
        setSelectColorNotifySelf(rawSettings.getOrDefault(selfColorKey, false));
        setHideImageBirthday(rawSettings.getOrDefault(hideBirthdayKey, false));
        setShowAgeBelowImage(rawSettings.getOrDefault(ageBelowImageKey, true));
    }

}
