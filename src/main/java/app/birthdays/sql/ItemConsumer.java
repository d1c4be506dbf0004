/*
 * Raw Consumer that passes each item, cast to ContactItem, to ContactsWidgetHelper.processContact
 * along with the logger, context and settings captured at construction.
 */
package app.birthdays.sql;

import android.content.Context;

import java.util.function.Consumer;

import app.birthdays.model.ContactItem;
import app.log.AppLogger;
import app.prefs.AppSettings;

public final class ItemConsumer implements Consumer {
    public final AppLogger logger;
    public final Context context;
    public final AppSettings settings;

    public ItemConsumer(AppLogger appLogger, Context context, AppSettings appSettings) {
        this.logger = appLogger;
        this.context = context;
        this.settings = appSettings;
    }

    @Override
    public final void accept(Object obj) {
        // An element that is not a ContactItem raises ClassCastException here.
        ContactsWidgetHelper.processContact(this.logger, this.context, this.settings, (ContactItem) obj);
    }
}
