/*
 * Background task that loads the items from a WidgetListStore and, in onResult, stores them for
 * one widget id. A null list clears that widget's items instead, and the widgets are updated in
 * both cases.
 */
package tasks;

import android.content.Context;

import background.BackgroundTask;
import widgetdata.WidgetListStore;

import java.util.List;

public class WidgetListSaveTask extends BackgroundTask {
    protected final Context context;
    private final WidgetListStore store;
    private final int widgetId;

    public WidgetListSaveTask(Context context, WidgetListStore store, int widgetId) {
        this.context = context;
        this.store = store;
        this.widgetId = widgetId;
    }

    @Override
    public void onResult(Object result) {
        saveList((List) result);
    }

    @Override
    public List call() {
        return store.loadItems(context);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {

    }

    public void saveList(List list) {
        if (list != null) {
            store.saveItems(context, widgetId, list);
        } else {
            store.clearItems(context, widgetId);
        }

        // Runs after either branch, so widgets redraw even after a clear.
        store.updateWidgets(context);
    }
}
