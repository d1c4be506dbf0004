/*
 * Concrete privacy-policy binding. The id table puts the WebView and the button container in slots
 * 3 and 4, and the two buttons come from slots 2 and 1. Two click listeners built in the
 * constructor call back into onClick() with source ids 1 and 2. A full rebind attaches them, and
 * each click is forwarded to the activity set at that moment, if any. No fields are observed, so
 * setActivity() and invalidateAll() are the only sources of dirty bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import callback.ViewClickListener;
import ru.ixmevia.birthdays.PrivacyPolicyActivity;
import ru.ixmevia.birthdays.R;

public class PrivacyPolicyBindingImpl extends PrivacyPolicyBinding implements ViewClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web, 3);
        sViewsWithIds.put(R.id.llBtn, 4);
    }

    public PrivacyPolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root, the two buttons and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, PrivacyPolicyBindingImpl.sIncludes, PrivacyPolicyBindingImpl.sViewsWithIds));
    }

    private PrivacyPolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the accept button and slot 1 the decline button; the order of these casts
        // must follow the base constructor's parameters.
        super(bindingComponent, root, 0, (Button) bindings[2]
                , (Button) bindings[1]
                , (LinearLayout) bindings[4]
                , (WebView) bindings[3]
        );
        acceptButton.setTag(null);
        declineButton.setTag(null);
        LinearLayout obj = (LinearLayout) bindings[0];
        rootLayout = obj;
        rootLayout.setTag(null);
        setRootTag(root);
        // These must exist before the first pass of executeBindings(), which attaches them to the buttons.
        mCallback3 = new ViewClickListener(this, 1);
        mCallback4 = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object field, int setterOrdinal) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit executeBindings() tests, so this alone schedules listener
            // attachment.
            dirtyFlags = 2L;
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // click listeners are only attached on a full rebind
        if ((dirtyFlags & 2) != 0) {
            // Accept gets the listener with source id 2 and decline the one with id 1, which
            // onClick() receives back as sourceId.
            this.acceptButton.setOnClickListener(mCallback4);
            this.declineButton.setOnClickListener(mCallback3);
        }
    }

    @Override
    public void onClick(int sourceId, View callbackArg_0) {
        // Both ids forward the clicked view to the same activity.onClick(), so the activity has to
        // tell the buttons apart by view. A null activity drops the click.
        PrivacyPolicyActivity activity = this.activity;
        if (sourceId == 1) {
            boolean activityNotNull = activity != null;
            if (activityNotNull)
                activity.onClick(callbackArg_0);
        }
        else if (sourceId == 2) {
            boolean activityNotNull1 = activity != null;
            if (activityNotNull1)
                activity.onClick(callbackArg_0);
        }
    }

    @Override
    public void setActivity(PrivacyPolicyActivity sample) {
        activity = sample;
        synchronized (this) {
            // Bit 0x1 alone makes executeBindings() do nothing. Clicks still reach the new activity because
            // onClick reads it at click time.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
}
