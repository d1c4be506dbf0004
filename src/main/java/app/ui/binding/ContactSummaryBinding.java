/*
 * Binds a two-line summary layout: one text view shows a version string from DbVersionCreator, and
 * the other shows the contact text written by LinkTextHelper. Two dirty bits drive
 * executeBindings. setContact sets bit 1 and invalidateAll sets bit 2, so a full rebind writes
 * both views while a new contact rewrites only the contact line.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.db.DbVersionCreator;
import app.text.LinkTextHelper;

public class ContactSummaryBinding extends ContactBaseBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;

    private final LinearLayout rootLayout;

    private final TextView versionText;
    private final TextView contactText;
    private long dirtyFlags;

    public ContactSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root layout, the version text and the contact text, in the order the
        // private constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind; because the contact mask below is 3, it also reapplies
            // the contact text.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setContact(LinkTextHelper linkTextHelper) {
        this.contact = linkTextHelper;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LinkTextHelper linkTextHelper = this.contact;
        // Mask 3 joins the contact bit and the full-rebind bit: flags 1 after setContact gives 1,
        // and flags 2 after invalidateAll gives 2, so either one rewrites the contact line.
        long contactFlags = 3 & flags;
        // The version text does not depend on the contact, so it is set only on a full rebind.
        if ((flags & 2) != 0) {
            TextViewBindingAdapter.setText(this.versionText, DbVersionCreator.create(getRoot().getContext()).getVersionText());
        }
        if (contactFlags != 0) {
            // linkTextHelper is null if setContact was never called; it is passed to applyLinkText
            // as it is.
            LinkTextHelper.applyLinkText(this.contactText, linkTextHelper);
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

    private ContactSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // -1 marks every bit dirty until invalidateAll below replaces it with 2.
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.versionText = (TextView) bindings[1];
        this.versionText.setTag(null);
        this.contactText = (TextView) bindings[2];
        this.contactText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
