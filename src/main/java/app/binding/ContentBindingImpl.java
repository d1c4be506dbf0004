/*
 * Concrete binding for a LinearLayout root with three TextViews. Each view gets a click listener
 * that routes to onCallbackClick and then to the presenter's openLink. Changes are tracked in
 * dirtyFlags: bit 0x1 marks a new presenter and bit 0x2 marks a full invalidation. executeBindings
 * reads and clears the flags, sets listeners only on full invalidation, and binds the presenter's
 * index to the title whenever either bit is set. A null presenter binds index 0 and makes clicks
 * do nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextViewAdapters;
import app.resources3.BR;
import callback.ViewClickListener;

public class ContentBindingImpl extends ContentBinding implements ViewClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout root;
    // listeners
    @NonNull
    private final View.OnClickListener titleClickListener;
    @NonNull
    private final View.OnClickListener subtitleClickListener;
    @NonNull
    private final View.OnClickListener footerClickListener;

    public ContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: 0 is the root, 1 the subtitle, 2 the footer and 3 the title,
        // matching the constructor casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0

                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );

        this.root = (LinearLayout) bindings[0];
        // Tags are cleared on the root and the three views after their bindings are mapped.
        this.root.setTag(null);

        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.footerView.setTag(null);

        setRootTag(root);
        // listeners
        titleClickListener = new ViewClickListener(this, 3);
        subtitleClickListener = new ViewClickListener(this, 1);
        footerClickListener = new ViewClickListener(this, 2);
        invalidateAll();
    }
    /**
     * It starts with all bits set, and invalidateAll in the constructor then sets it to 0x2.
     */
    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidation bit; executeBindings still refreshes the presenter
            // index because it tests 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable LinkClickHandler presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // Marks the presenter as changed under the same lock that executeBindings uses to read
            // and clear the flags.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change made during binding sets
        // new bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LinkClickHandler presenter = this.presenter;
        int inviewIndex = 0;
        // Either bit triggers the index lookup; with no presenter the index stays 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if(presenter!=null) {
                inviewIndex = presenter.getIndex();
            }
        }
        // Listeners are reattached only on full invalidation, not when only the presenter changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleView.setOnClickListener(this.titleClickListener);
            this.subtitleView.setOnClickListener(this.subtitleClickListener);
            this.footerView.setOnClickListener(this.footerClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passes the presenter's index and the fixed value 24 to the adapter.
            TextViewAdapters.bindIndex(this.titleView, inviewIndex, 24);
        }
    }

    // callback impls
    @Override
    public final void onCallbackClick(int viewId, View callbackArg_0) {
        // Ids 1 to 3 all forward the clicked view, whose own id openLink uses to choose the
        // target.
        switch (viewId) {
            case 1:
            case 2:
            case 3: {
                // presenter
                LinkClickHandler presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                // A click with no presenter set is ignored.
                if (presenterJavaLangObjectNull) {
                    presenter.openLink(callbackArg_0);
                }
                break;
            }
        }
    }
}
