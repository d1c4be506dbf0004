// Stand-in for an observed view property delegate of the layout engine shipped inside the ads SDK (not served): it keeps the value and hands each
// change to the callback when there is one.
package layout;

import function.Callback;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

final class ObservablePropertyDelegate extends ObservableProperty {
    private final Callback callback;

    ObservablePropertyDelegate(Object initialValue, Callback callback) {
        super(initialValue);
        this.callback = callback;
    }

    @Override
    protected void afterChange(KProperty property, Object oldValue, Object newValue) {
        if (callback != null) {
            callback.invoke(newValue);
        }
    }
}
