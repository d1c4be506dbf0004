/*
 * Supplies the rows of a home-screen list widget that shows upcoming birthdays. The host calls
 * onCreate first to load preferences and placeholder ids, then onDataSetChanged to reload
 * settings, the icon style and the item list from the birthday query, and then getViewAt for each
 * position. Each row gets two styled text lines built by formatDisplayName and applyStyle, a photo
 * or placeholder, an optional age picture, and fill-in intents for clicks on the row and on the
 * photo. The fields set in onDataSetChanged are shared by every later getViewAt call.
 */
package app.contacts.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import app.avatar.AppHelpers;
import app.birthdays.sql.BirthdayQuery;
import app.prefs.AppSettings;
import app.prefs.ListWidgetPreferences;
import app.util2.AppUtils;
import app.util2.BitmapUtil;
import app.util2.DateUtils;
import app.util2.HtmlColorizer;
import app.util2.HtmlFormatter;
import app.util2.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import ru.ixmevia.birthdays.R;
import ru.ixmevia.birthdays.data.BirthdayItem;
import ru.ixmevia.birthdays.data.DataBirthdays;
import ru.ixmevia.birthdays.data.DataContacts4Widget;

public class BirthdayWidgetFactory implements RemoteViewsService.RemoteViewsFactory
{
    private final Context context;
    private List items;
    private ListWidgetPreferences settings;
    private AppSettings prefs;
    private BitmapUtil.IconStyle sortOrder;
    private int colorTheme;
    private int placeholderMale;
    private int placeholderFemale;
    private int placeholderPhoto;

    public BirthdayWidgetFactory(Context context)
    {
        this.context = context;
    }
    
    private String applyStyle(String message, DataBirthdays item, ItemLine line)
    {
        if(TextUtils.isEmpty(message))
            return "";

        boolean isToday = (settings.isSelectColorNotifyToday() && item.isDateToday());

        if(isToday)
        {
            int style; if(item.isDead()){style = -1;} else {style = settings.getSelectColorNotifyTodayId();}

            // -1 is used for a deceased person
            switch(style)
            {
                case 0:
                    message = HtmlFormatter.applyStyle(message, settings.getColorScnt(), HtmlFormatter.SpanStyle.COLOR); break;
                case -1:
                    message = HtmlFormatter.applyStyle(message, ResourceUtils.getColor3(context, R.color.colorDeath), HtmlFormatter.SpanStyle.COLOR); break;
                case 1:
                    message = HtmlColorizer.colorizeChars(context, message, (settings.getBgId() <= 1) ? HtmlColorizer.ThemeMode.NIGHT : HtmlColorizer.ThemeMode.LIGHT);
            }
        }
        else {if(line == ItemLine.LINE1){message = HtmlFormatter.applyStyle(message, settings.getColor1(), HtmlFormatter.SpanStyle.COLOR);} else {message = HtmlFormatter.applyStyle(message, settings.getColor2(), HtmlFormatter.SpanStyle.COLOR);} }

        if(item.isEventCategory() && settings.isSelectColorNotifySelf())
        {
            message = HtmlFormatter.applyStyleDefault(message, HtmlFormatter.SpanStyle.FONT_UNDER_ITALIC);
        }

        return message;
    }
    
    /**
     * Builds the second line from the date mode, joining parts with single spaces. Mode 0 gives
     * name and age, 1 the relative date alone, 2 name and date, 3 name, age and date, and 4 date
     * and age. With mode 3, name "Anna", age "30" and date "today", the result is "Anna 30 today".
     * Any other mode yields "", which applyStyle returns unchanged.
     */
    private String formatDisplayName(DataBirthdays item) 
    {
        String rawName = item.getTitleLine();
        String labelAge = item.getRelativeAge(DateUtils.TextLength.SHORT);
        String labelDate = item.getRelativeDayText();
        String nameString = "";

        int n = settings.getModeDateId();

        switch (n)
        {
            case 0: nameString = String.format("%s %s", rawName, labelAge); break;
            case 1: nameString = labelDate; break;               
            case 2: labelDate = String.format("%s %s", rawName, labelDate); nameString = labelDate; break;         
            case 3: nameString = String.format("%s %s %s", rawName, labelAge, labelDate); break;   
            case 4: nameString = String.format("%s %s", labelDate, labelAge); break;           
        }

        return nameString;
    }

    /**
     * Loads only rows whose FlagExcludeWidget is null or 0, ordered by DatePack and capped at the
     * configured row count. With a row count of 10, the order clause reads "ORDER BY DatePack
     * LIMIT 10".
     */
    private List loadBirthdays()
    {
        String sqlWhere = String.format("IFNULL(%s,0)=0", "FlagExcludeWidget");
        String sqlOrder = String.format("ORDER BY %s", "DatePack");
                        
        sqlOrder += String.format(" LIMIT %s", settings.getQuantRow());

        return new BirthdayQuery(context).setWhere(sqlWhere).setOrderBy(sqlOrder).loadBirthdays();
    }

    /**
     * Uses the scaled contact photo when there is one. Otherwise it falls back to a drawable
     * chosen by getDeathVariant: 0 gives placeholderMale, 1 gives placeholderFemale, and any other
     * value gives placeholderPhoto.
     */
    private Bitmap loadPhoto(DataBirthdays item)
    {
        Bitmap result = item.getScaledPhoto(colorTheme, sortOrder);

        if(result != null)
        {
            return result;
        }
        else
        {
            int placeholder = placeholderPhoto;
            if(item.getDeathVariant() == 0){placeholder = placeholderMale;} else if(item.getDeathVariant() == 1){ placeholder = placeholderFemale;}

            return BitmapUtil.fromResource(context, placeholder);
        }
    }

    @Override
    public int getCount()
    {
        return (items != null) ? items.size() : 0;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public RemoteViews getLoadingView()
    {
        // Returning null lets the host show its default loading row.
        return null;
    }

    @Override
    public RemoteViews getViewAt(int position)
    {
        RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.item_widget_listview);

        // A position past the end, which covers every position when the list is empty, gets the
        // bare inflated layout with no text or images.
        if(getCount() - 1 < position) { return row; }
        if(items == null) { return row; }

        DataBirthdays nextItem = (DataBirthdays) items.get(position);

        // obtain new values
        String commentString = nextItem.getLabel(BirthdayItem.ViewMode.WIDGET_LV);
        String commentString2 = formatDisplayName(nextItem);

        // apply styles
        commentString = applyStyle(commentString, nextItem, ItemLine.LINE1);
        commentString2 = applyStyle(commentString2, nextItem, ItemLine.LINE2);
                
        // populate view
        row.setTextViewText(R.id.txtComment, AppUtils.toSpanned(commentString));
        row.setTextViewText(R.id.txtComment2, AppUtils.toSpanned(commentString2));

        // image views
        row.setInt(R.id.ivPhoto, "setVisibility", View.VISIBLE);  // reset the value
        row.setInt(R.id.ivAge, "setVisibility", View.VISIBLE);

        // draw photo
        if(!settings.isHideImageBirthday())
        {
            row.setImageViewBitmap(R.id.ivPhoto, loadPhoto(nextItem));
        }
        else
        {
            row.setInt(R.id.ivPhoto, "setVisibility", View.GONE);
            row.setInt(R.id.ivAge, "setVisibility", View.GONE);
        }

        // draw age pictures
        int color = 0; String text = null; Bitmap bitmap = null;

        // The age badge background is bgAge for the deceased, bgAgeToday for today, bgAgeTomorrow
        // when isMonthStart is true, and bgAge otherwise.
        if(nextItem.isDead()){ color = R.color.bgAge; }
        else {if(nextItem.isDateToday()) {color = R.color.bgAgeToday;} else if (nextItem.isMonthStart()) {color = R.color.bgAgeTomorrow;} else {color= R.color.bgAge;}}

        int textColor = nextItem.getCommentStyle(settings);
        
        text = nextItem.getAgeDisplay();

        // The bitmap stays null, leaving ivAge empty, when the age is hidden or the
        // age-below-image setting is off.
        if(!nextItem.isAgeHidden() && settings.isShowAgeBelowImage())
        {
            bitmap = BitmapUtil.createTextBitmap(context, ResourceUtils.getColor3(context, color), textColor, text, AppHelpers.getPhotoSize(context), nextItem.getAgeTextSize(text));
            bitmap = BitmapUtil.applyIconStyle(bitmap, colorTheme, sortOrder);
        }

        row.setImageViewBitmap(R.id.ivAge, bitmap);

        row.setTextColor(R.id.txtComment, textColor);
        row.setTextColor(R.id.txtComment2, textColor);

        // The row height setting is used as the text size, with the first line two units larger. A
        // value of 14 gives 16 for txtComment and 14 for txtComment2.
        float textSize = settings.getRowHeight();

        row.setFloat(R.id.txtComment, "setTextSize", textSize + 2);
        row.setFloat(R.id.txtComment2, "setTextSize", textSize);
                
        // fill-in intent.
        Intent clickIntent = new Intent();
        clickIntent.putExtra("ItemListViewViewId", R.id.parentView);
        row.setOnClickFillInIntent(R.id.parentView, clickIntent);
        
        Intent clickIntent2 = new Intent();
        clickIntent2.putExtra(DataContacts4Widget.class.getCanonicalName(), new DataContacts4Widget(nextItem));
        clickIntent2.putExtra("ItemListViewViewId", R.id.ivPhoto);
        row.setOnClickFillInIntent(R.id.ivPhoto, clickIntent2);
        
        return row;
    }

    @Override
    public int getViewTypeCount()
    {
        return 1;
    }

    @Override
    public boolean hasStableIds()
    {
        return true;
    }

    @Override
    public void onCreate()
    {
        // Starts with an empty list so getCount and getViewAt work before the first data load. It
        // also fixes the three placeholder drawables that loadPhoto chooses from.
        items = new ArrayList();
        settings = ListWidgetPreferences.create(context);
        prefs = AppSettings.getInstance();
        placeholderMale = R.drawable.no_photo0;
        placeholderFemale = R.drawable.no_photo1;
        placeholderPhoto = R.drawable.no_photo;
    }

    @Override
    public void onDataSetChanged()
    {
        settings.loadPrefs();
        // The stored icon style index must lie within IconStyle.values(), or this throws
        // ArrayIndexOutOfBoundsException.
        sortOrder = BitmapUtil.IconStyle.values()[prefs.getIconStyleIndex()];
        colorTheme = AppHelpers.getPhotoSize(context);

        // items must be non-null here, which onCreate ensures before the first call.
        items.clear(); items = loadBirthdays();
    }
    
    @Override
    public void onDestroy()
    {
        return;
    }

    /**
     * Tells applyStyle which of the two text lines it is colouring, selecting color1 or color2
     * when no today highlight applies.
     */
    private enum ItemLine
    {
        LINE1, LINE2
    }
}
