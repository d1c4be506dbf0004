/*
 * Applies the typeface from AppSettings to an EditText and its title TextView together. setFont
 * stores the settings and sets bit 1, and invalidateAll sets bit 2. executeBindings reads
 * getTypeface whenever either bit is set and gives both views the same value, which is null when
 * no settings were supplied.
 */
package app.ui.binding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.prefs.AppSettings;

public class FontTextBinding extends FontEditBaseBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;

    private final LinearLayout rootLayout;

    private long dirtyFlags;

    public FontTextBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root layout, the title text at 1 and the EditText at 2, matching the
        // casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind; the mask 3 in executeBindings treats it like a new font.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFont(AppSettings appSettings) {
        this.settings = appSettings;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        Typeface typeface;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AppSettings appSettings = this.settings;
        // Outside the mask, the typeface stays null but is never applied, because the write below
        // uses the same check.
        if ((flags & 3) == 0 || appSettings == null) {
            typeface = null;
        } else {
            typeface = appSettings.getTypeface();
        }
        if ((flags & 3) != 0) {
            this.editText.setTypeface(typeface);
            // Both views always receive the same typeface in the same pass, so they cannot drift
            // apart.
            this.titleText.setTypeface(typeface);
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

    private FontTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: the superclass takes the EditText first and then the title, while
        // the layout mapped them to slots 2 and 1.
        super(bindingComponent, root, 0, (EditText) bindings[2], (TextView) bindings[1]);
        // -1 keeps bindings pending until invalidateAll below replaces it with 2.
        this.dirtyFlags = -1;
        this.editText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
