// Stand-in for androidx.databinding.DataBinderMapper of the data-binding runtime (not served by any
// registry): maps a layout id and its inflated root to the binding class of that layout. A mapper
// names the mappers of the modules it depends on in collectDependencies().
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
