/*
 * Binds an ad banner layout that has no data variables: it only locates the root and five child
 * views and hands the children to the superclass. The public constructor maps the view tree into a
 * six-slot array. The private constructor casts the slots and calls invalidateAll. executeBindings
 * only clears the single dirty bit, because nothing is written into the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.ixmevia.birthdays.R;

public class AdsBannerBinding extends AdsLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    /**
     * Maps the view IDs of the five children to slots 1 to 5 of the bindings array; slot 0 holds
     * the root.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    private final RelativeLayout rootLayout;

    private long dirtyFlags;

    static {
        VIEWS_WITH_IDS.put(R.id.txt_appname, 1);
        VIEWS_WITH_IDS.put(R.id.iv_logo, 2);
        VIEWS_WITH_IDS.put(R.id.layout_ads_description, 3);
        VIEWS_WITH_IDS.put(R.id.ads_description_btn, 4);
        VIEWS_WITH_IDS.put(R.id.txt_status, 5);
    }

    public AdsBannerBinding(DataBindingComponent bindingComponent, View root) {
        // The count 6 covers slot 0 for the root plus the five slots listed above, so each index
        // cast in the private constructor exists.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 is the only flag this binding uses; it keeps hasPendingBindings true until
            // the next executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    private AdsBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers in VIEWS_WITH_IDS, for example slot 4 is the button
        // and slot 1 the app name text; the 0 means no observable fields are registered, which is
        // why onFieldChange returns false.
        super(bindingComponent, root, 0, (Button) bindings[4], (ImageView) bindings[2], (RelativeLayout) bindings[3], (TextView) bindings[1], (TextView) bindings[5]);
        this.dirtyFlags = -1;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the -1 set above with 1 and schedules the first binding pass.
        invalidateAll();
    }
}
