/*
 * Subclasses supply loadItems, create views with setLayout and fill them in populate. drawWidget
 * then hands the shared views field to AppWidgetManager for one id. updateWidget draws either one
 * id or all ids of the concrete class and re-arms each instance's daily alarm. onDeleted cancels
 * those alarms.
 */
package widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import java.util.List;

import app.alarm.BirthdayAlarm;
import app.alarm2.AlarmScheduler;
import app.log.AppLogger;

/**
 * Base of the home-screen widgets: loads the items, draws them into {@link #views} and pushes the
 * views to every placed instance. Each drawn instance gets a daily alarm at midnight under the
 * widget's action name; AlarmReceiver redraws the widget on it.
 */
public abstract class BaseWidget extends AppWidgetProvider {

    private final String actionName;
    /**
     * Shared by every id drawn in one pass; drawWidget pushes whatever populate left here.
     */
    protected RemoteViews views;

    public BaseWidget(String actionName) {
        this.actionName = actionName;
    }

    public abstract List loadItems(Context context);

    public void populate(Context context, int appWidgetId, List items) {
    }

    public void drawWidget(Context context, int appWidgetId) {
        populate(context, appWidgetId, loadItems(context));
        getWidgetManager(context).updateAppWidget(appWidgetId, views);
    }

    /**
     * Draws the instance with the given id; 0 draws every placed instance of this class.
     */
    public void updateWidget(Context context, int appWidgetId) {
        // Example: id 7 draws only widget 7. Id 0 asks the manager for every placed instance of
        // getClass(), so each subclass redraws only its own instances.
        int[] ids = appWidgetId != 0 ? new int[]{appWidgetId} :
                getWidgetManager(context).getAppWidgetIds(new ComponentName(context, getClass()));
        for (int id : ids) {
            drawWidget(context, id);
            refreshAlarm(context, id).scheduleElapsedWakeup();
        }
    }

    private AlarmScheduler refreshAlarm(Context context, int appWidgetId) {
        // onDeleted builds the same alarm from the action name and id in order to cancel it.
        return new BirthdayAlarm(context, AlarmScheduler.Interval.DAY, new int[]{0, 0, 0, 0, 0}, actionName, appWidgetId);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Each removed instance's alarm is cancelled, so no redraw is scheduled for it.
        for (int id : appWidgetIds) refreshAlarm(context, id).cancelAlarm();
    }

    protected void setLayout(Context context, int layoutRes) {
        views = new RemoteViews(context.getPackageName(), layoutRes);
    }

    protected AppWidgetManager getWidgetManager(Context context) {
        return AppWidgetManager.getInstance(context);
    }

    protected void logWidget(Context context, String name) {
        AppLogger.getInstance().logDebug("widget", name);
    }

    protected void logWidgetId(Context context, String name, int appWidgetId) {
        AppLogger.getInstance().logDebug("widget", name + " " + appWidgetId);
    }
}
