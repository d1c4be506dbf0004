/*
 * Background task that refreshes the 4x1 widget, then the 2x1 names widget, then calls refreshAll
 * on the 4x1 list-view widget, and always returns TRUE.
 */
package tasks;

import android.content.Context;

import background.BackgroundTask;

import ru.ixmevia.birthdays.widgets.Widget_2x1_Names;
import ru.ixmevia.birthdays.widgets.Widget_4x1;
import ru.ixmevia.birthdays.widgets.Widget_4x1_ListView;

public class WidgetRefreshTask extends BackgroundTask {
    protected final Context context;

    public WidgetRefreshTask(Context context) {
        this.context = context;
    }

    @Override
    public Boolean call() {
        new Widget_4x1().refresh(context);
        new Widget_2x1_Names().refresh(context);
        new Widget_4x1_ListView().refreshAll(context);
        return Boolean.TRUE;
    }
}
