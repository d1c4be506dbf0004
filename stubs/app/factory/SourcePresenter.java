// Stand-in for the source presenter of the layout engine shipped inside the ads SDK (not served): it holds its record and helper.
package app.factory;

import di.providers.NamesRecord;
import expression.ContactsWidgetHelper;

public final class SourcePresenter {
    private final NamesRecord record;
    private final ContactsWidgetHelper helper;

    public SourcePresenter(NamesRecord record, ContactsWidgetHelper helper) {
        this.record = record;
        this.helper = helper;
    }
}
