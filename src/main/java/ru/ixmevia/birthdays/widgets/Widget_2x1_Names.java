package ru.ixmevia.birthdays.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import app.prefs.AppSettings;
import app.prefs.NameSortWidgetPrefs;
import app.prefs.WidgetPreferences;

import java.util.List;

import app.resources2.LocaleHelper;

import widget.BaseWidget;

import ru.ixmevia.birthdays.R;
import ru.ixmevia.birthdays.StartActivity;
import ru.ixmevia.birthdays.data.BirthdayItem2;

import app.birthdays.sql.NamesRepository;
import app.birthdays.sql.SqlQueries;

import app.util2.AppUtils;
import app.util2.BitmapUtil;
import app.util2.IntentLauncher;
import app.util2.ToastUtils;

/**
 * Виджет 2x1: дата с днём недели, текст и разница в днях для ближайшего события.
 * Вне русской локали показывает только сообщение о том, что виджет работает лишь на русском.
 */
public class Widget_2x1_Names extends BaseWidget {

    /**
     * The string passed up names this widget kind; populate logs under the same name.
     */
    public Widget_2x1_Names() {
        super("ActionWidget21Names");
    }

    /**
     * Выбираем данные для виджета.
     * @param context контекст
     */
    @Override
    public List loadItems(Context context) {
        // populate shows only the first returned item; any further rows are discarded.
        return NamesRepository.searchNames(context, SqlQueries.NamesQueries.firstNameQuery());
    }

    /**
     * Отрисовка виджетов.
     * @param context context
     * @param appWidgetId id - код виджета
     */
    @Override
    public void populate(Context context, int appWidgetId, List birthdayEvents) {
        logWidget(context, "ActionWidget21Names"); // лог

        AppSettings appSettings = AppSettings.getInstance();
        WidgetPreferences preferences = NameSortWidgetPrefs.load(context);


        /* Названия дней недели и месяцев */
        String[] arrayDOW = context.getResources().getStringArray(R.array.dow);
        String[] arrayMonths = context.getResources().getStringArray(R.array.monthr);

        // Empty defaults, so the three labels get blank text when the query returns nothing.
        String[] arrNames = {"", "", ""};

        if (birthdayEvents.size() > 0) { // есть данные для заполнения

            // Дата, ДеньНедели
            arrNames[0] = String.format("%s %s",
                    ((BirthdayItem2) birthdayEvents.get(0)).formatDate(arrayMonths),
                    ((BirthdayItem2) birthdayEvents.get(0)).formatDayName(arrayDOW));
            // Комментарий
            arrNames[1] = ((BirthdayItem2) birthdayEvents.get(0)).getColoredNames();
            // разница в днях
            arrNames[2] = ((BirthdayItem2) birthdayEvents.get(0)).getCelebrateText();
        }

        // Empties the caller's list once the first item's three strings have been copied out.
        birthdayEvents.clear(); // избавляемся от лишнего

        int[] labels = {R.id.txtDate, R.id.txtComment, R.id.txtDateDiff};

        setLayout(context, R.layout.widget_layout_2x1_names);

        // Only the date line is upper-cased; the comment goes through toSpanned so its markup is
        // kept.
        views.setTextViewText(labels[0], arrNames[0].toUpperCase());
        views.setTextViewText(labels[1], AppUtils.toSpanned(arrNames[1]));
        views.setTextViewText(labels[2], arrNames[2]); // дни до

        boolean isRu = LocaleHelper.isRussian();
        boolean notRu = !isRu;
        // Outside the Russian locale, the comment label shows the info message and both side
        // labels are hidden below.
        if (notRu) {
            views.setTextViewText(labels[1], context.getResources().getString(R.string.Widget_2x1_Names_InfoUseOnlyRu));
        }

        // Padding order is left, top, right, bottom. Top and bottom start at zero and get the
        // padding only when the label next to them is hidden.
        int[] viewAlignment = new int[4];
        int paddingDP = Math.round(context.getResources().getDimension(R.dimen.padding_widget));
        viewAlignment[0] = paddingDP;
        viewAlignment[1] = 0;
        viewAlignment[2] = paddingDP;
        viewAlignment[3] = 0;

        if (preferences.isTopOff() || notRu) {
            views.setViewVisibility(labels[0], View.GONE);
            // не нужно top-выравнивать, т.к. надпись отсутствует
            // иначе текст плохо центрируется
            viewAlignment[1] = paddingDP;
        } else {
            views.setViewVisibility(labels[0], View.VISIBLE);
        }

        if (preferences.isBottomOff() || notRu) {
            views.setViewVisibility(labels[2], View.GONE);
            // не нужно bottom-выравнивать, т.к. надпись отсутствует
            // иначе текст плохо центрируется
            viewAlignment[3] = paddingDP;
        } else {
            views.setViewVisibility(labels[2], View.VISIBLE);
        }

        views.setViewPadding(labels[1],
                viewAlignment[0],
                viewAlignment[1],
                viewAlignment[2],
                viewAlignment[3]);


        // One size from preferences is applied to all three labels so the rows stay uniform.
        float sz = preferences.getRowHeight();
        views.setFloat(labels[0], "setTextSize", sz);
        views.setFloat(labels[1], "setTextSize", sz);
        views.setFloat(labels[2], "setTextSize", sz);

        // Установка альфы прозрачности
        views.setInt(R.id.iv_widget, "setAlpha", BitmapUtil.toAlpha(preferences.getWidgetAlphaId()));

        // Установка цветов
        int iBc = preferences.getBgId();
        int iColor = Color.WHITE;

        int iWbkgr;
        // Background ids: 0 or any unknown value gives the rounded dark one. 2 and 3 are light, so
        // the text switches from white to black.
        switch (iBc) {
            case 1: // dark-nostroke bg
                iWbkgr = R.drawable.bg_dark_widget_nostroke;
                break;
            case 2: // light (green) bg
                iWbkgr = R.drawable.bg_light_widget;
                iColor = Color.BLACK;
                break;
            case 3: // light-nostroke bg
                iWbkgr = R.drawable.bg_light_widget_nostroke;
                iColor = Color.BLACK;
                break;
            case 0:
            default:
                iWbkgr = R.drawable.bg_dark_widget; //темно-синий фон со скруглением
                break;
        }

        try {
            views.setImageViewResource(R.id.iv_widget, iWbkgr);
        } catch (Exception x) {
        }

        try {
            views.setTextColor(labels[0], iColor);
            views.setTextColor(labels[1], iColor);
            views.setTextColor(labels[2], iColor);
        } catch (Exception x) {
        }

        // нажатие на картинку/Запуск основной программы
        Intent intentNames = new Intent(context, StartActivity.class);
        intentNames.setAction("ActionWidgetNames");
        PendingIntent pIntentNames = AppUtils.createActivityPendingIntent(context, intentNames, 0);
        // Taps open the app only in the Russian locale; otherwise the background has no click
        // action.
        if (pIntentNames != null && isRu) views.setOnClickPendingIntent(R.id.iv_widget, pIntentNames);

        // Настройки по нажатию кнопки, если показываются кнопки на виджете
        if (appSettings.isShowButtons() && isRu) {
            Intent intentBtWidgetPref = new Intent(context, Widget_2x1_Names.class);
            intentBtWidgetPref.setAction("btn_widget_pref");
            PendingIntent piWidgetPref = AppUtils.createBroadcastPendingIntent(context, intentBtWidgetPref, 0);
            if (piWidgetPref != null) views.setOnClickPendingIntent(R.id.ivBtnPref, piWidgetPref);

            // The same intent is reused with a new action; because the actions differ, the two
            // pending intents stay distinct.
            intentBtWidgetPref.setAction("btn_widget_update");
            PendingIntent piWidgetUpdate = AppUtils.createBroadcastPendingIntent(context, intentBtWidgetPref, 0);
            if (piWidgetUpdate != null) views.setOnClickPendingIntent(R.id.ivBtnUpd, piWidgetUpdate);
        }
    }

    /**
     * Нужен для отрисовки виджета при редактировании его настроек.
     * После закрытия активити-настроек нужно заново нарисовать сущность.
     * @param context контекст
     */
    public void refresh(Context context) {
        updateWidget(context,0);
    }

    /**
     * Прием широковещательных сообщений.
     * @param context контекст
     * @param intent данные из широковещательного сообщения
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        String strAction = intent.getAction();
        // Base handling runs first; intents without an action stop here.
        if (strAction == null) return;

        if (strAction.equalsIgnoreCase("btn_widget_pref")) { // Кнопка настройки нажата
            Intent intentSt = new Intent(context, StartActivity.class);
            intentSt.putExtra("ActionWidgetPref", "ActionWidget21Names");
            IntentLauncher.startActivitySafely(context, intentSt);
        } else if (strAction.equalsIgnoreCase("btn_widget_update")) { // Кнопка обновления нажата
            // Redraws first, then confirms with a toast.
            refresh(context);
            ToastUtils.show(context, context.getResources().getString(R.string.btnwidgetupd));
        }
    }

    /**
     * Перерисовка виджета при обновлении.
     *
     * @param context контекст
     * @param appWidgetManager менеджер виджетов
     * @param appWidgetIds номера виджетов
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds){

        super.onUpdate(context, appWidgetManager, appWidgetIds);

        refresh(context);
    }
}
