/*
 * Concrete binding for the ad layout. The static table maps five view ids to slots 1 to 5 of the
 * array that mapBindings fills, slot 0 holds the root RelativeLayout, and the private constructor
 * hands those slots to the base class. With no variables and no observed fields, the dirty flag
 * only tracks whether a pass has run since construction or the last invalidateAll().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.ixmevia.birthdays.R;

/**
 * Has no variables to bind. Flag 0x1 only records that a pass is due, and executeBindings() just clears it.
 */
public class AdsLayoutBindingImpl extends AdsLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // Each value is the slot in the bindings array where mapBindings stores the view with that
        // id. The casts in the private constructor depend on these numbers; for example, slot 4
        // must hold the Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_appname, 1);
        sViewsWithIds.put(R.id.iv_logo, 2);
        sViewsWithIds.put(R.id.layout_ads_description, 3);
        sViewsWithIds.put(R.id.ads_description_btn, 4);
        sViewsWithIds.put(R.id.txt_status, 5);
    }

    public AdsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, AdsLayoutBindingImpl.sIncludes, AdsLayoutBindingImpl.sViewsWithIds));
    }

    private AdsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[4]
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
        );
        RelativeLayout obj = (RelativeLayout) bindings[0];
        rootLayout = obj;
        rootLayout.setTag(null);
        // Storing this binding on the root view lets the layout be mapped back to its binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object field, int setterOrdinal) {
        // The observed-field count passed to the base is 0, so no change ever reaches here and no
        // bit is marked.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings() reports pending until the first executeBindings() pass clears this bit.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
