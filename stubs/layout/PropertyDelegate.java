// Stand-in for a view property delegate of the layout engine shipped inside the ads SDK (not served): it keeps the value, passing each new one
// through the callback when there is one.
package layout;

import function.Callback;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

final class PropertyDelegate implements ReadWriteProperty {
    private final Callback callback;
    private Object value;

    PropertyDelegate(Object initialValue, Callback callback) {
        this.value = initialValue;
        this.callback = callback;
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        return value;
    }

    @Override
    public void setValue(Object thisRef, KProperty property, Object value) {
        this.value = callback == null ? value : callback.invoke(value);
    }
}
