/*
 * Binds the about screen's views to its four variables and sends clicks on three text buttons to
 * the activity. Each setter stores its value, ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under a lock and updates only the views whose
 * masks match. The included social-button layout is a child binding that is invalidated, checked
 * for pending work and executed together with this one. Button clicks arrive through
 * ViewClickListener with ids 1 to 3, and onClick dispatches them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ContentBinding;
import app.binding.LinkClickHandler;
import app.text.LinkTextHelper;
import callback.ViewClickListener;
import ru.ixmevia.birthdays.AboutActivity;
import ru.ixmevia.birthdays.R;

public class AboutActivityBindingImpl extends AboutActivityBinding implements ViewClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven bound slots in total; slot 0, the root, includes the social-button layout, whose
        // binding lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"include_social_button"},
            new int[] {6},
            new int[] {R.layout.include_social_button});
        sViewsWithIds = null;
    }
    private final LinearLayout rootLayout;
    private final ContentBinding socialButtons;
    private final TextView titleView;
    private final TextView supportView;
    private final TextView firstButton;
    private final TextView secondButton;
    private final TextView thirdButton;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener thirdClickListener;
    private final View.OnClickListener firstClickListener;
    /**
     * Bits are 0x1 title, 0x2 activity, 0x4 about, 0x8 supportInfo and 0x10 full invalidation. The
     * field starts at -1 so every bit is pending until invalidateAll in the constructor narrows it
     * to 0x10.
     */
    private long mDirtyFlags = -1L;
    public AboutActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AboutActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means none of the variables is observed for property changes, so only
        // the setters mark bits dirty.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.socialButtons = (ContentBinding) bindings[6];
        setContainedBinding(this.socialButtons);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.supportView = (TextView) bindings[2];
        this.supportView.setTag(null);
        this.firstButton = (TextView) bindings[3];
        this.firstButton.setTag(null);
        this.secondButton = (TextView) bindings[4];
        this.secondButton.setTag(null);
        this.thirdButton = (TextView) bindings[5];
        this.thirdButton.setTag(null);
        setRootTag(root);
        // These ids are the ones onClick switches on: 1 opens the license, 2 the privacy policy,
        // and 3 sends the feedback email.
        this.secondClickListener = new ViewClickListener(this, 2);
        this.thirdClickListener = new ViewClickListener(this, 3);
        this.firstClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so a full invalidation rebinds
                // all views and installs the click listeners again.
                mDirtyFlags = 0x10L;
        }
        // The included binding keeps its own dirty state and must be invalidated separately.
        this.socialButtons.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so callers see the state of the whole
        // tree.
        if (socialButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    public void setActivity(AboutActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // No mask in executeBindings tests 0x2. The activity is read only when a click
            // happens, so this bit only causes a binding pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public void setAbout(LinkClickHandler About) {
        this.about = About;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public void setSupportInfo(LinkTextHelper SupportInfo) {
        this.supportInfo = SupportInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    public void setTitle(String Title) {
        this.text = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setter that runs during binding
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.text;
        LinkClickHandler about = this.about;
        LinkTextHelper supportInfo = this.supportInfo;
        // Example: after setAbout only 0x4 is set. 0x4 & 0x14 is nonzero, so the presenter is
        // passed on, while 0x4 & 0x11 and 0x4 & 0x18 are zero, so both text views are left alone.
        if ((dirtyFlags & 0x14L) != 0) {
            this.socialButtons.setPresenter(about);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            LinkTextHelper.applyLinkText(this.supportView, supportInfo);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.firstButton.setOnClickListener(this.firstClickListener);
            this.secondButton.setOnClickListener(this.secondClickListener);
            this.thirdButton.setOnClickListener(this.thirdClickListener);
        }
        // Runs the child binding's pending work now, after its presenter may have changed above.
        ViewDataBinding.executeBindingsOn(this.socialButtons);
    }
    /**
     * callbackArg_0 is the id given to ViewClickListener. An unknown id does nothing, and a click
     * while no activity is set is ignored.
     */
    public final void onClick(int callbackArg_0, View callbackArg_1) {
        switch(callbackArg_0) {
            case 1: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                AboutActivity activity = this.activity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.openLicense();
                }
                break;
            }
            case 2: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                AboutActivity activity = this.activity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.openPrivacyPolicy();
                }
                break;
            }
            case 3: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                AboutActivity activity = this.activity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.sendFeedbackEmail();
                }
                break;
            }
        }
    }
}
