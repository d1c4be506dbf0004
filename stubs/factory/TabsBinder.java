// Stand-in for the tabs binder of the layout engine shipped inside the ads SDK (not served): it holds what TabsBinderFactory resolves for it.
package factory;

import android.content.Context;

import app.binding.ActionBinder;
import app.binding.ElementBinder;
import app.core.AppSettings;
import app.core.ViewCreator;
import app.logging.EventLogger;
import app.pool.ViewPool;
import app.request.RequestBuilder;

public final class TabsBinder {
    private final Object[] parts;

    public TabsBinder(ElementBinder elementBinder, ViewCreator viewCreator, ViewPool viewPool,
            com.yandex.div.internal.widget.tabs.s_2 tabsHelper, ActionBinder actionBinder, EventLogger eventLogger,
            AppSettings appSettings, RequestBuilder requestBuilder, Context context) {
        this.parts = new Object[]{elementBinder, viewCreator, viewPool, tabsHelper, actionBinder, eventLogger,
                appSettings, requestBuilder, context};
    }
}
