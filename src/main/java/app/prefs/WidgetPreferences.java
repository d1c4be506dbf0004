/*
 * Holds the common display settings of a widget as fields and moves them between three places:
 * SharedPreferences through loadPrefs and savePrefs, a raw settings map through readFromMap, and
 * callers through getters and setters. The constructor binds the named preferences through
 * updateWidget and then sets the defaults. Subclasses may change defaults with the protected
 * setters, but only before loadPrefs or readFromMap runs. onPrefsLoaded imports a non-empty map
 * and saves it at once, so an imported map ends up stored.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public abstract class WidgetPreferences extends AbstractWidgetSettings {

    /**
     * The value 5 is both the starting row-count default and the alpha id used when a map has no
     * alpha key.
     */
    private final int defaultCount = 5;
    /**
     * These defaults fill in for absent keys on load or import. Changing them later has no effect
     * on values already loaded.
     */
    private int defaultQuantRow;
    private int defaultSymbols;
    private int defaultFontSize;
    private int defaultColor1;
    private int defaultColor2;
    final String fontSizeKey = "sb_font_size";
    final String color1Key = "color1";
    final String color2Key = "color2";
    final String colorScntKey = "color_scnt";
    final String titleOffKey = "cb_tituloff";
    final String quantRowKey = "quantrow";
    final String quantSymbolsKey = "quantsymbols";
    final String widgetAlphaKey = "spn_widgetalpha_id";
    final String bgKey = "spn_bg_id";
    final String modeDateKey = "spn_modedate_id";
    final String selectColorTodayKey = "cb_select_color_notify_today";
    final String selectColorTodayIdKey = "spn_select_color_notify_today";
    final String topOffKey = "cb_topoff";
    final String bottomOffKey = "cb_bottomoff";

    int quantRow;
    int quantSymbols;
    int modeDateId;
    int fontSize;
    boolean titleOff;
    boolean bottomOff;
    int color1;
    int color2;
    int colorScnt;
    int bgId;
    int widgetAlphaId;
    boolean selectColorNotifyToday;
    int selectColorNotifyTodayId;
    boolean topOff;

    public WidgetPreferences(Context context, String preferencesName) {
        super();
        updateWidget(context, preferencesName);
        // Defaults are set after updateWidget, so loads that happen later see them.
        initDefaults();
    }

    private void initDefaults() {
        defaultQuantRow = defaultCount;
        defaultSymbols = 30;
        defaultFontSize = 4;
        // -1 is the int with all bits set (0xFFFFFFFF). colorScnt uses the same fallback in
        // loadPrefs and readFromMap.
        defaultColor1 = -1;
        defaultColor2 = -1;
    }

    /**
     * The setters take Object and convert with asInt or asBoolean, so raw map values and boxed
     * numbers can both be passed.
     */
    protected void setDefaultQuantRow(Object val) {
        defaultQuantRow = asInt(val);
    }

    protected void setDefaultSymbols(Object val) {
        defaultSymbols = asInt(val);
    }

    protected void setDefaultColor1(Object val) {
        defaultColor1 = asInt(val);
    }

    protected void setDefaultColor2(Object val) {
        defaultColor2 = asInt(val);
    }

    public void setQuantRow(Object val) {
        quantRow = asInt(val);
    }

    public void setQuantSymbols(Object val) {
        quantSymbols = asInt(val);
    }

    public void setColor1(Object obj) {
        color1 = asInt(obj);
    }

    public void setColor2(Object obj) {
        color2 = asInt(obj);
    }

    public void setColorScnt(Object obj) {
        colorScnt = asInt(obj);
    }

    public void setBottomOff(Object val) {
        bottomOff = asBoolean(val);
    }

    public void setSelectColorNotifyToday(Object val) {
        selectColorNotifyToday = asBoolean(val);
    }

    public void setTitleOff(Object val) {
        titleOff = asBoolean(val);
    }

    public void setTopOff(Object val) {
        topOff = asBoolean(val);
    }

    public void setFontSize(Object val) {
        fontSize = asInt(val);
    }

    public void setBgId(Object val) {
        bgId = asInt(val);
    }

    public void setModeDateId(Object val) {
        modeDateId = asInt(val);
    }

    public void setSelectColorNotifyTodayId(Object val) {
        selectColorNotifyTodayId = asInt(val);
    }

    public void setWidgetAlphaId(Object obj) {
        widgetAlphaId = asInt(obj);
    }

    @Override
    public void onPrefsLoaded(Map rawSettings) {
        // An empty map means nothing to import: the method returns without touching fields or
        // stored values.
        if (rawSettings.size() == 0) return;

        readFromMap(rawSettings);
        // Saving right after reading persists the imported values. Because savePrefs is
        // overridable, subclass overrides also store their own keys here.
        savePrefs();
    }

    public float getRowHeight() {
        // The row height is the font size plus 8. For example, a fontSize of 4 gives 12.0.
        return getFontSize() + 8;
    }

    public int getQuantRow() {
        return quantRow;
    }

    public int getQuantSymbols() {
        return quantSymbols;
    }

    public int getColor1() {
        return color1;
    }

    public int getColor2() {
        return color2;
    }

    public int getColorScnt() {
        return colorScnt;
    }

    public boolean isBottomOff() {
        return bottomOff;
    }

    public boolean isSelectColorNotifyToday() {
        return selectColorNotifyToday;
    }

    public boolean isTitleOff() {
        return titleOff;
    }

    public boolean isTopOff() {
        return topOff;
    }

    public int getFontSize() {
        return fontSize;
    }

    public int getBgId() {
        return bgId;
    }

    public int getModeDateId() {
        return modeDateId;
    }

    public int getSelectColorNotifyTodayId() {
        return selectColorNotifyTodayId;
    }

    public int getWidgetAlphaId() {
        return widgetAlphaId;
    }

    public void loadPrefs() {
        // A stored value of the wrong type throws ClassCastException and ends the reads at that
        // key. For example, if color2 is stored as a string, bgId, widgetAlphaId and color1 are
        // updated, and colorScnt onward keep their previous values (0 or false on a fresh object).
        try {
            bgId = preferences.getInt(bgKey, 0);
            // The alpha default of 5 equals defaultCount, which readFromMap uses for the same key.
            widgetAlphaId = preferences.getInt(widgetAlphaKey, 5);
            color1 = preferences.getInt(color1Key, defaultColor1);
            color2 = preferences.getInt(color2Key, defaultColor2);
            colorScnt = preferences.getInt(colorScntKey, -1);
            selectColorNotifyTodayId = preferences.getInt(selectColorTodayIdKey, 0);
            selectColorNotifyToday = preferences.getBoolean(selectColorTodayKey, false);
            fontSize = preferences.getInt(fontSizeKey, defaultFontSize);
            quantRow = preferences.getInt(quantRowKey, defaultQuantRow);
            quantSymbols = preferences.getInt(quantSymbolsKey, defaultSymbols);
            modeDateId = preferences.getInt(modeDateKey, 0);
            titleOff = preferences.getBoolean(titleOffKey, false);
            topOff = preferences.getBoolean(topOffKey, false);
            bottomOff = preferences.getBoolean(bottomOffKey, false);
        } catch (ClassCastException ignored) {
        }
    }

    public void savePrefs() {
        // Every field is written under its key in one editor, and apply commits them
        // asynchronously.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(bgKey, bgId);
        editor.putInt(widgetAlphaKey, widgetAlphaId);
        editor.putInt(color1Key, color1);
        editor.putInt(color2Key, color2);
        editor.putInt(colorScntKey, colorScnt);
        editor.putBoolean(selectColorTodayKey, selectColorNotifyToday);
        editor.putInt(selectColorTodayIdKey, selectColorNotifyTodayId);
        editor.putInt(fontSizeKey, fontSize);
        editor.putInt(quantRowKey, quantRow);
        editor.putInt(quantSymbolsKey, quantSymbols);
        editor.putInt(modeDateKey, modeDateId);
        editor.putBoolean(titleOffKey, titleOff);
        editor.putBoolean(topOffKey, topOff);
        editor.putBoolean(bottomOffKey, bottomOff);
        editor.apply();
    }

    /**
     * For each key missing from the map, getOrDefault supplies the same default that loadPrefs
     * uses. Values pass through the setters so their types are converted.
     */
    protected void readFromMap(Map rawSettings) {
        setBgId(rawSettings.getOrDefault(bgKey, 0));
        setWidgetAlphaId(rawSettings.getOrDefault(widgetAlphaKey, defaultCount));
        setColor1(rawSettings.getOrDefault(color1Key, defaultColor1));
        setColor2(rawSettings.getOrDefault(color2Key, defaultColor2));
        setColorScnt(rawSettings.getOrDefault(colorScntKey, -1));
        setSelectColorNotifyToday(rawSettings.getOrDefault(selectColorTodayKey, false));
        setSelectColorNotifyTodayId(rawSettings.getOrDefault(selectColorTodayIdKey, 0));
        setFontSize(rawSettings.getOrDefault(fontSizeKey, defaultFontSize));
        setQuantRow(rawSettings.getOrDefault(quantRowKey, defaultQuantRow));
        setQuantSymbols(rawSettings.getOrDefault(quantSymbolsKey, defaultSymbols));
        setModeDateId(rawSettings.getOrDefault(modeDateKey, 0));
        setTitleOff(rawSettings.getOrDefault(titleOffKey, false));
        setTopOff(rawSettings.getOrDefault(topOffKey, false));
        setBottomOff(rawSettings.getOrDefault(bottomOffKey, false));
    }
}
