package ru.ixmevia.birthdays.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import app.prefs.AppSettings;
import app.prefs.BirthdayWidgetPrefs;
import app.prefs.ContactsVersionTracker;

import java.util.ArrayList;
import java.util.List;

import widget.BaseWidget;

import ru.ixmevia.birthdays.ContactIdActivity;
import ru.ixmevia.birthdays.R;
import ru.ixmevia.birthdays.StartActivity;
import ru.ixmevia.birthdays.data.DataContacts4Widget;
import ru.ixmevia.birthdays.data.DataBirthdays;

import app.birthdays.sql.BirthdayQuery;

import app.resources2.CollageRenderer;

import app.util2.AppUtils;
import app.util2.BitmapUtil;
import app.util2.DateUtils;
import app.util2.HtmlColorizer;
import app.util2.HtmlFormatter;
import app.util2.IntentFactory;
import app.util2.IntentLauncher;
import app.util2.PermissionRequester;
import app.util2.ResourceUtils;
import app.util2.ToastUtils;

/**
 * Widget_4x1:
 * 4х1
 *
 * Список ближайших событий с датами, комментариями и коллажем фото.
 */
public class Widget_4x1 extends BaseWidget {

    public Widget_4x1() {
        super("ActionWidget41Birthday");
    }

    /**
     * Заполним данными список.
     * @param context контекст
     */
    @Override
    public List loadItems(Context context) {
        // Builds a WHERE that drops rows flagged out of the widget, with null counted as not
        // flagged. It also builds ORDER BY DatePack with the LIMIT appended, e.g. limit 5 gives
        // "ORDER BY DatePack LIMIT 5".
        BirthdayWidgetPrefs s = BirthdayWidgetPrefs.create(context);

        //where предложение
        String where = String.format("IFNULL(%s,0)=0", "FlagExcludeWidget"); // выбираем не исключенные данные

        // Unless all event types are enabled, only rows with EventType 3 are kept.
        if (!s.isShowAllEventTypes()) where += String.format(" AND %s=%s", "EventType", 3); //добавляем - только для ДР

        //order by предложение, закончим предложением Limit
        String orderBy = String.format("%s %s", String.format("ORDER BY %s", "DatePack"), String.format("LIMIT %s", s.getQuantRow())); // дополнительное Ограничение количества записей

        //делаем запрос
        return new BirthdayQuery(context).setWhere(where).setOrderBy(orderBy).loadBirthdays();
    }

    @Override
    public void populate(Context context, int appWidgetId, List birthdayEvents) {
        logWidget(context, "ActionWidget41Birthday"); // лог
        BirthdayWidgetPrefs preferences = BirthdayWidgetPrefs.create(context);

        StringBuilder spanOutputName = new StringBuilder(); // для текста
        StringBuilder spanOutputDate = new StringBuilder(); // для даты

        ArrayList<DataContacts4Widget> dataContacts4Widgets = new ArrayList<>();
        // With no rows, both text builders stay empty and no collage entries are collected.
        boolean hasData = birthdayEvents.size() > 0;

        // есть праздники
        if (hasData) {
            // получим код даты для текущего события, по которой собирается каллаж
            int monthDay = ((DataBirthdays) birthdayEvents.get(0)).getMonthDayKey();

            // Вид разметки
            String[] openCloseSymbols = new String[]{"", ""}; // символы открытия и закрытия

            // The tags wrap each comment separately, so every line gets its own bold span.
            if (preferences.isUseBoldComment()) { // Нужен жирный шрифт для комментария
                openCloseSymbols = new String[]{"<b>", "</b>"};
            }

            // добавление дней до в виджет
            String howOldStr; // строка для вывода дня недели
            String dayStr; // строка для вывода даты праздника
            for (DataBirthdays ev : (List<DataBirthdays>) birthdayEvents) {

                // каллаж собирается только по одной дате. здесь код даты проверяется
                if (ev.getMonthDayKey() == monthDay) {
                    // Only events that share the first event's month-day key go into the collage;
                    // the rest still appear as text lines.
                    dataContacts4Widgets.add(new DataContacts4Widget(ev));
                }

                String commentStr = ev.getWidgetLabel();

                // Cuts the label to the limit, e.g. a limit of 20 and a 25-character label keeps
                // the first 20. A label exactly at the limit is unchanged.
                if (commentStr.length() >= preferences.getQuantSymbols()) commentStr = commentStr.substring(0, preferences.getQuantSymbols()); // обрезаем комментарий

                String dayBeforeStr = ""; // для разделения дат
                // Days-before text comes first, then the date, e.g. day 12 with month number 5
                // gives "(3) 12.5 ", followed by the weekday text.
                if (preferences.isShowDaysBefore()) dayBeforeStr = String.format("(%s) ", ev.getDaysLeftShort());

                String monthStr = preferences.isShowMonthAsNumber() ?
                        String.format(".%s", ev.getMonthTwoDigit())  // числовое значение месяца с ТОЧКОЙ
                        : String.format(" %s", ev.getMonthName()); // ФОРМа месяца с пробелом

                //Показать день?
                dayStr = preferences.isShowDay() ? String.format("%s%s ", ev.getDay(), monthStr) : ""; // даем пробел после месяца

                // день недели, например "(Пт)"
                howOldStr = preferences.isShowDayOfWeek() ?
                        ev.getRelativeAge(DateUtils.TextLength.SHORT) :
                        "";

                // собираем строку для вывода даты
                dayStr = String.format("%s%s%s", dayBeforeStr, dayStr, howOldStr);

                // Подсветка того, что сегодня
                if (preferences.isSelectColorNotifyToday() && ev.isDateToday()) {

                    // Dead contacts always take the death-color branch. Others use the configured
                    // style, and any style other than 0 or 1 leaves the text uncolored.
                    int iColorMarker = ev.isDead() ? -1 : preferences.getSelectColorNotifyTodayId();

                    switch (iColorMarker) {
                        case 0 -> {
                            // выделяем акцентным цветом
                            int colDate = preferences.getColorScnt();
                            dayStr = HtmlFormatter.applyStyle(
                                    dayStr, colDate, HtmlFormatter.SpanStyle.COLOR);
                            commentStr = HtmlFormatter.applyStyle(
                                    commentStr, preferences.getColorScnt(), HtmlFormatter.SpanStyle.COLOR);
                        }
                        case 1 -> { // раскраска с учётом темы
                            // The dark backgrounds 0 and 1 map to night colors; the light ones use light colors.
                            HtmlColorizer.ThemeMode themeMode = preferences.getBgId() <= 1 ?
                                    HtmlColorizer.ThemeMode.NIGHT :
                                    HtmlColorizer.ThemeMode.LIGHT;

                            dayStr = HtmlColorizer.colorizeChars(context, dayStr, themeMode);
                            commentStr = HtmlColorizer.colorizeChars(context, commentStr, themeMode);
                        }
                        case -1 -> {
                            dayStr = HtmlFormatter.applyStyle(
                                    dayStr,
                                    ResourceUtils.getColor3(context, R.color.colorDeath),
                                    HtmlFormatter.SpanStyle.COLOR);
                            commentStr = HtmlFormatter.applyStyle(
                                    commentStr,
                                    ResourceUtils.getColor3(context, R.color.colorDeath),
                                    HtmlFormatter.SpanStyle.COLOR);
                        }
                    }

                }

                spanOutputDate.append(dayStr); // Дата
                spanOutputName.append(openCloseSymbols[0]); // открываем шрифт
                spanOutputName.append(commentStr); // Непосредственно комментарий
                spanOutputName.append(openCloseSymbols[1]); // закрываем шрифт

                // Every row ends with a break; the trailing one is stripped after the loop.
                spanOutputDate.append("<br>");
                spanOutputName.append("<br>");
            }
        }

        // уберем последний перенос строки
        int lastBrPosDate = spanOutputDate.lastIndexOf("<br>");
        // Removes only the final break, e.g. "a<br>b<br>" becomes "a<br>b"; an empty builder is
        // left alone.
        if (lastBrPosDate > -1) {
            try {
                spanOutputDate.delete(lastBrPosDate, lastBrPosDate + "<br>".length());
            } catch (StringIndexOutOfBoundsException ignored) {
            }
        }
        // уберем последний перенос строки
        int lastBrPosName = spanOutputName.lastIndexOf("<br>");
        if (lastBrPosName > -1) {
            try {
                spanOutputName.delete(lastBrPosName, lastBrPosName + "<br>".length());
            } catch (StringIndexOutOfBoundsException ignored) {
            }
        }


        // Slot 0 is a placeholder so label indexes line up with the colors array, whose slot 0 is
        // never applied.
        int[] labels = {0, R.id.txtDate, R.id.txtComment}; //массив заполнений TextView

        setLayout(context, R.layout.widget_layout_4x1_birthday);

        //Устанавливаем размеры текста дней и события
        float sz = preferences.getRowHeight();
        views.setFloat(labels[1], "setTextSize", sz);
        views.setFloat(labels[2], "setTextSize", sz);

        // Установка альфы прозрачности
        views.setInt(R.id.iv_widget, "setAlpha", BitmapUtil.toAlpha(preferences.getWidgetAlphaId()));

        // Background: 0 or an unknown mode gives the rounded dark one; 2 and 3 select light
        // backgrounds and the light color set.
        int iWbkgr; // фон
        int[] colors = {Color.WHITE, preferences.getColor1(), preferences.getColor2()}; // цвет для TextView

        // цвета, для светлого фона

        int[] colorsL = {Color.BLACK, preferences.getColor1(), preferences.getColor2()};

        // Установка цветов
        switch (preferences.getBgId()) {
            case 1: // dark-nostroke bg
                iWbkgr = R.drawable.bg_dark_widget_nostroke;
                break;
            case 2: // light (green) bg
                iWbkgr = R.drawable.bg_light_widget;
                colors = colorsL;
                break;
            case 3: // light-nostroke bg или белый цвет оформления
                iWbkgr = R.drawable.bg_light_widget_nostroke;
                colors = colorsL;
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
            views.setTextColor(labels[1], colors[1]);
            views.setTextColor(labels[2], colors[2]);
        } catch (Exception x) {
        }

        //Нет доступа к контактам
        boolean isDeniedPermission = PermissionRequester.isReadContactsDenied(context);

        // With permission denied and no rows, the comment column becomes the permission message
        // and the date column is blanked.
        if (isDeniedPermission && !hasData) {
            spanOutputName = new StringBuilder(context.getResources().getString(R.string.message_denied_permission_read_contacts_widget));
            spanOutputDate = new StringBuilder(); // ЗАНОВО создаем пустую строку
        }

        // нажатие на картинку/Запуск основной программы
        PendingIntent pIntent = AppUtils.createActivityPendingIntent(context, new Intent(context, StartActivity.class), 0);// Нажатие на пиктограмму


        // Hidden by default on every draw; shown only when contacts have changed and the launch
        // intent exists.
        views.setInt(R.id.ivBtnRefreshContacts, "setVisibility", View.GONE);

        // если контакты изменились, показываем кнопку запуска программы
        if (preferences.isShowSymbol()) {
            ContactsVersionTracker versionTracker = new ContactsVersionTracker(context);
            if (versionTracker.hasChanged() && pIntent != null) {
                views.setInt(R.id.ivBtnRefreshContacts, "setVisibility", View.VISIBLE);
                views.setOnClickPendingIntent(R.id.ivBtnRefreshContacts, pIntent);
            }
        }

        views.setTextViewText(labels[1], AppUtils.toSpanned(spanOutputDate.toString())); // дата
        views.setTextViewText(labels[2], AppUtils.toSpanned(spanOutputName.toString())); // Комментарий

        AppSettings appSettings = AppSettings.getInstance();
        // Показ картинки
        // Сейчас поддерживается только для 1 вида. без пролистывания
        views.setInt(R.id.ivPhoto, "setVisibility", (preferences.isHidePhoto() || isDeniedPermission ? View.GONE : View.VISIBLE));
        // The photo is hidden when disabled or when contacts cannot be read; with no collage
        // entries, no image is set.
        if (!preferences.isHidePhoto() && !isDeniedPermission) {
            if (dataContacts4Widgets.size() > 0) {
                Bitmap bmp = CollageRenderer.renderCollage(
                        context,
                        dataContacts4Widgets,
                        BitmapUtil.IconStyle.values()[appSettings.getIconStyleIndex()]);

                // A null collage falls back to the no-photo drawable.
                if (bmp != null) {
                    views.setImageViewBitmap(R.id.ivPhoto, bmp);
                } else {
                    views.setImageViewResource(R.id.ivPhoto, R.drawable.no_photo);
                }
            }
        }

        if (pIntent != null) views.setOnClickPendingIntent(R.id.iv_widget, pIntent);

        // One intent is reused for all buttons; the setAction before each pending intent keeps
        // them distinct.
        Intent btWidget = new Intent(context, Widget_4x1.class);

        if (appSettings.isShowButtons()) {
            // Настройки
            btWidget.setAction("btn_widget_pref");
            PendingIntent piWidgetPref = AppUtils.createBroadcastPendingIntent(context, btWidget, 0);
            if (piWidgetPref != null) views.setOnClickPendingIntent(R.id.ivBtnPref, piWidgetPref);

            // Обновление
            btWidget.setAction("btn_widget_update");
            PendingIntent piWidgetUpdate = AppUtils.createBroadcastPendingIntent(context, btWidget, 0);
            if (piWidgetUpdate != null) views.setOnClickPendingIntent(R.id.ivBtnUpd, piWidgetUpdate);
        }

        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching pending intent, so the
        // photo tap carries the current contact list.
        if (dataContacts4Widgets.size() > 0 && !isDeniedPermission) { // если имеются данные для формиравания каллажа
            // при нажатии на фото нужно открыть контакты
            btWidget.setAction("btn_widget_contact");
            btWidget.putParcelableArrayListExtra(DataContacts4Widget.class.getCanonicalName(), dataContacts4Widgets);
            PendingIntent piContact4Collage = AppUtils.createBroadcastPendingIntent(
                    context, btWidget, PendingIntent.FLAG_UPDATE_CURRENT);
            if (piContact4Collage != null) views.setOnClickPendingIntent(R.id.ivPhoto, piContact4Collage);
        }
    }

    /**
     * Нужен для отрисовки виджета при редактировании его настроек.
     * После закрытия активити-настроек нужно заново нарисовать сущность.
     * @param context контекст
     */
    public void refresh(Context context) {
        updateWidget(context, 0);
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

        if (sAction.equalsIgnoreCase("btn_widget_pref")) {
            Intent intentSt = new Intent(context, StartActivity.class);
            intentSt.putExtra("ActionWidgetPref", "ActionWidget41Birthday");
            IntentLauncher.startActivitySafely(context, intentSt);
        }
        else if (sAction.equalsIgnoreCase("btn_widget_update")) {
            // Кнопка обновления нажата
            refresh(context);
            ToastUtils.show(context, context.getResources().getString(R.string.btnwidgetupd));
        }
        else if (sAction.equalsIgnoreCase("btn_widget_contact")) {
            // Открываем контакты из коллажа
            if (PermissionRequester.isPermissionDenied(context, "android.permission.READ_CONTACTS")) {
                return;
            }

            ArrayList<DataContacts4Widget> parcelableExtras = IntentFactory.getParcelableList(intent, DataContacts4Widget.class);

            // A missing or empty list also ends handling without opening anything.
            if (parcelableExtras == null || parcelableExtras.size() == 0) { // нет данных для заполнения
                return;
            }

            // Открываем список контактов
            Intent intentC = new Intent(context, ContactIdActivity.class);
            intentC.putParcelableArrayListExtra(DataContacts4Widget.class.getCanonicalName(), parcelableExtras);
            IntentLauncher.startActivitySafely(context, intentC);
        }
    }

    /**
     * Перерисовка виджета при обновлении.
     *  @param context контекст
     *  @param appWidgetManager менеджер виджетов для приложения
     *  @param appWidgetIds  номера виджетов
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        refresh(context);
    }

}
