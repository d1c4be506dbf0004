package ru.ixmevia.birthdays.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;

import app.prefs.AppSettings;
import app.prefs.ListWidgetPreferences;

import java.util.List;
import java.util.Locale;

import app.resources2.LocaleHelper;

import widget.BaseWidget;

import ru.ixmevia.birthdays.ContactIdActivity;
import ru.ixmevia.birthdays.R;
import ru.ixmevia.birthdays.StartActivity;
import ru.ixmevia.birthdays.data.DataContacts4Widget;
import ru.ixmevia.birthdays.service.Service_Widget_4x1_ListView;

import app.util2.AppUtils;
import app.util2.BitmapUtil;
import app.util2.DateUtils;
import app.util2.IntentFactory;
import app.util2.IntentLauncher;
import app.util2.ToastUtils;

/**
 * 4х1
 * ListView
 */
public class Widget_4x1_ListView extends BaseWidget {

    public Widget_4x1_ListView() {
        super("ActionWidget41ListView");
    }

    /**
     * Modes 2 and 3 have light backgrounds, so their text is black; every other mode uses white.
     */
    private static int getTextColor(ListWidgetPreferences preferences) {
        int themeMode = preferences.getBgId();
        return themeMode == 2 || themeMode == 3 ?
                Color.BLACK :
                Color.WHITE;
    }

    private static void applyStyle(RemoteViews views, ListWidgetPreferences preferences) {
        // Размер шрифта
        views.setFloat(R.id.txtTitul, "setTextSize", preferences.getRowHeight());

        // Альфа
        views.setInt(R.id.iv_widget, "setImageAlpha", BitmapUtil.toAlpha(preferences.getWidgetAlphaId()));

        // фон в зависимости от цвета
        int bgRes;
        // Uses the same mode numbers as the text color; unknown modes fall back to the rounded
        // dark background.
        switch (preferences.getBgId()) {
            case 1 /*dark-nostroke bg*/ -> bgRes = R.drawable.bg_dark_widget_nostroke;
            case 2 /*light (green) bg*/ -> bgRes = R.drawable.bg_light_widget;
            case 3 /*light-nostroke bg*/ -> bgRes = R.drawable.bg_light_widget_nostroke;
            default /*темно-синий фон со скруглением*/ -> bgRes = R.drawable.bg_dark_widget;
        }
        views.setImageViewResource(R.id.iv_widget, bgRes);

        // цвета текста
        views.setTextColor(R.id.txtTitul, getTextColor(preferences));
    }

    private static void bindListAdapter(Context context, RemoteViews views) {
        // Адаптер для показа ListView на виджете
        Intent adapterIntent = new Intent(context, Service_Widget_4x1_ListView.class);

        // When intents are compared, the extras are ignored, so we need to embed the extras
        // into the data so that the extras will not be ignored.
        adapterIntent.setData(Uri.parse(adapterIntent.toUri(Intent.URI_INTENT_SCHEME)));
        // The service builds the rows; this widget's own loadItems is not used for the list.
        views.setRemoteAdapter(R.id.lvW, adapterIntent);
    }

    private static void bindClickIntents(Context context, RemoteViews views, int appWidgetId) {
        // нажатие на картинку/Запуск основной программы
        Intent intentSt = new Intent(context, StartActivity.class);
        PendingIntent pIntent = AppUtils.createActivityPendingIntent(context, intentSt, 0);

        if (pIntent != null) views.setOnClickPendingIntent(R.id.iv_widget, pIntent);

        AppSettings appSettings = AppSettings.getInstance();

        // Кнопки
        if (appSettings.isShowButtons()) {
            Intent intentBtWidget = new Intent(context, Widget_4x1_ListView.class);
            intentBtWidget.setAction("btn_widget_pref");
            // номер виджета передаём в extras
            intentBtWidget.putExtra("WID", appWidgetId);

            // When intents are compared, the extras are ignored, so we need to embed the extras
            // into the data so that the extras will not be ignored.
            intentBtWidget.setData(Uri.parse(intentBtWidget.toUri(Intent.URI_INTENT_SCHEME)));

            PendingIntent piWidgetPref = AppUtils.createBroadcastPendingIntent(
                    context,
                    intentBtWidget,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            if (piWidgetPref != null) {
                views.setOnClickPendingIntent(R.id.ivBtnPref, piWidgetPref);
            }

            // Обновление
            intentBtWidget = new Intent(context, Widget_4x1_ListView.class);
            intentBtWidget.setAction("btn_widget_update");
            // номер виджета передаём в extras
            intentBtWidget.putExtra("WID", appWidgetId);
            // As with the settings intent, the data URI makes each widget's update intent
            // distinct, so instances do not share one WID extra.
            intentBtWidget.setData(Uri.parse(intentBtWidget.toUri(Intent.URI_INTENT_SCHEME)));

            PendingIntent piWidgetUpdate = AppUtils.createBroadcastPendingIntent(
                    context,
                    intentBtWidget,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            if (piWidgetUpdate != null) {
                views.setOnClickPendingIntent(R.id.ivBtnUpd, piWidgetUpdate);
            }
        }

        // настройка события по нажатию на ячейку для ListView
        // это будет "шаблон настроек"
        Intent templateIntent = new Intent(context, Widget_4x1_ListView.class);
        templateIntent.setAction("ActionClickListView");
        // The template must be mutable because each row's fill-in intent adds extras, such as the
        // clicked view id and the contact.
        PendingIntent templatePendingIntent = AppUtils.createMutableBroadcastPendingIntent(
                context,
                templateIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        if (templatePendingIntent != null) {
            views.setPendingIntentTemplate(R.id.lvW, templatePendingIntent);
        }
    }

    private static void setTitle(Context context, RemoteViews views, ListWidgetPreferences preferences) {
        // поля текущей даты: [0] год, [1] месяц, [2] день
        int[] d0 = DateUtils.getNowFields();

        String[] arrDows = context.getResources().getStringArray(R.array.dowfull);

        // The weekday index comes from today's date fields and selects from the full-name array.
        String dowFullStr = arrDows[DateUtils.dayOfWeek(d0)];

        String sTitul;

        // Russian order is weekday, day, month in the genitive, year, then a year word; otherwise
        // it is "weekday, month day, year".
        if (LocaleHelper.isRussian()) {
            sTitul = String.format("%s %s %s %s %s",
                    dowFullStr,
                    d0[2],
                    DateUtils.monthName(d0[1], DateUtils.GrammaticalCase.GENITIVE, context),
                    d0[0],
                    context.getResources().getString(R.string.titul_4x1_year));
        } else {
            sTitul = String.format("%s, %s %s, %s",
                    dowFullStr,
                    DateUtils.monthName(d0[1], DateUtils.GrammaticalCase.GENITIVE, context),
                    d0[2],
                    d0[0]);
        }

        // Upper-cased with the default locale, the same locale that chose the title format.
        views.setTextViewText(R.id.txtTitul, sTitul.toUpperCase(Locale.getDefault()));

        int spaceDP = Math.round(context.getResources().getDimension(R.dimen.padding_widget)); // Отступы для списка

        int spaceTopDP;

        if (preferences.isTitleOff()) {
            // Скрываем, Установим размеры
            views.setViewVisibility(R.id.txtTitul, View.GONE);
            spaceTopDP = spaceDP;
        } else {
            // Показываем заголовок
            views.setViewVisibility(R.id.txtTitul, View.VISIBLE);
            spaceTopDP = 0;
        }

        // The list gets top padding only when the title is hidden, so a visible title leaves no
        // extra gap above the list.
        views.setViewPadding(R.id.lvW, spaceDP, spaceTopDP, spaceDP, spaceDP);
    }

    /**
     * В данном случае не используется.
     * @param context контекст
     */
    @Override
    public List loadItems(Context context) {
        // Returns null because the rows come from the list service and drawWidget is overridden
        // here.
        return null;
    }

    /**
     * Отрисовка виджетов.
     * @param context контекст
     * @param appWidgetId номер виджета
     */
    @Override
    public void drawWidget(Context context, int appWidgetId) {
        logWidgetId(context, "ActionWidget41ListView", appWidgetId);

        setLayout(context, R.layout.widget_layout_4x1_listview);

        ListWidgetPreferences preferences = ListWidgetPreferences.create(context);

        // установка заголовка
        setTitle(context, views, preferences);

        // установим размеры шрифта и цвета
        applyStyle(views, preferences);

        // обработчики кнопок
        bindClickIntents(context, views, appWidgetId);

        // биндинг адаптера
        bindListAdapter(context, views);

        AppWidgetManager mgr = getWidgetManager(context);
        // Pushes the layout first, then asks the list to reload its data from the factory.
        mgr.updateAppWidget(appWidgetId, views);

        // Указывает, что нужно перерисовать
        mgr.notifyAppWidgetViewDataChanged(appWidgetId, R.id.lvW);
    }

    /**
     * Нужно обновить все экземпляры данного класса.
     * @param context контекст
     */
    public void refreshAll(Context context) {
        AppWidgetManager widgetManager = getWidgetManager(context);
        ComponentName widgetList = new ComponentName(context, getClass());

        // Redraws every placed instance of this class, each under its own id.
        for (int nWid : widgetManager.getAppWidgetIds(widgetList)) {
            refreshWidget(context, nWid);
        }
    }

    /**
     * Прием широковещательных сообщений.
     * @param context контекст
     * @param intent данные из широковещательного сообщения
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (intent == null) {
            return;
        }
        String sAction = intent.getAction();

        if (sAction == null) {
            return;
        }

        if (sAction.equalsIgnoreCase("btn_widget_pref")) { // Нажатие настроек

            Intent intentSt = new Intent(context, StartActivity.class);
            // Passes the widget id on; it is 0 when the extra is absent.
            intentSt.putExtra("WID", intent.getIntExtra("WID", 0));
            intentSt.putExtra("ActionWidgetPref", "ActionWidget41ListView");
            IntentLauncher.startActivitySafely(context, intentSt);

        } else if (sAction.equalsIgnoreCase("btn_widget_update")) { // нажатие кнопки обновления

            int nId = intent.getIntExtra("WID", 0);
            // Only positive ids are redrawn; a missing extra yields 0 and is ignored.
            if (nId > 0) {
                refreshWidget(context, nId);
                ToastUtils.show(context, context.getResources().getString(R.string.btnwidgetupd));
            }

        } else if (sAction.equalsIgnoreCase("ActionClickListView")) {  // нажатие на элемент списка

            // контакт берём, только если нажали на фото
            DataContacts4Widget dContact = null;

            // The contact is read only for taps on the photo; taps on other cells open the app.
            if (intent.getIntExtra("ItemListViewViewId", 0) == R.id.ivPhoto) {
                dContact = IntentFactory.getParcelable(intent, DataContacts4Widget.class);
            }


            // без контакта запускаем приложение
            if (dContact == null) {
                Intent intentSt = new Intent(context, StartActivity.class);

                IntentLauncher.startActivitySafely(context, intentSt);
            } else {
                ContactIdActivity.startForWidget(context, dContact);
            }
        }
    }

    /**
     * Перерисовка указанных виджетов.
     * @param context контекст
     * @param appWidgetManager набор записей всех виджетов
     * @param appWidgetIds номера виджетов, которые нужно обновить
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // Redraws only the ids passed in, not every instance.
        for (int nWid : appWidgetIds) {
            refreshWidget(context, nWid);
        }
    }

    /**
     * Перерисовка данного класса(не всех) по номеру appWidgetId.
     * @param context контекст
     * @param appWidgetId номер виджета для редактирования
     */
    public void refreshWidget(Context context, int appWidgetId) {
        // Draws just this one instance; 0 (no id, e.g. settings opened from the app menu) draws
        // every instance.
        updateWidget(context, appWidgetId);
    }
}
