/*
 * The operations a list widget store offers: loading, per-widget saving and clearing keyed by
 * widgetId, and a final redraw of the widgets.
 */
package widgetdata;

import android.content.Context;

import java.util.List;

/**
 * The items of a list widget: loaded in the background by tasks.WidgetListSaveTask, then saved for
 * one widget (or cleared) before the widgets are redrawn.
 */
public interface WidgetListStore {
    List loadItems(Context context);

    void saveItems(Context context, int widgetId, List items);

    void clearItems(Context context, int widgetId);

    void updateWidgets(Context context);
}
