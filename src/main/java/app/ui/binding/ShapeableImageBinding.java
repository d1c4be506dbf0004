/*
 * Binds a row holding a tinted image. The row is shown only when the view model's card style is 3,
 * the image is tinted with the background season color, and a click asks the view model for a
 * picker. Field ids 68 and 40 each refresh one of those two views, while setViewModel refreshes
 * both. The full-rebind bit from invalidateAll also installs a ViewClickListener built around this
 * binding as its callback.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.core.widget.ImageViewCompat;

import com.google.android.material.imageview.ShapeableImageView;

import callback.ViewClickListener;
import app.prefs2.DisplayPrefsPresenter;

public class ShapeableImageBinding extends BaseSeekBarBinding implements ViewClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout container;
    private final ShapeableImageView imageView;
    // Pending change bits, consumed by executeBindings()
    private long mDirtyFlags = -1L;
    private final View.OnClickListener clickListener;

    public ShapeableImageBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Id 0 sets 1, id 68 sets 2, which the visibility mask 0xB matches, and id 40 sets 4, which
     * the tint mask 0xD matches. Any other id returns false.
     */
    private boolean onChangeViewModel(DisplayPrefsPresenter viewModel, int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        else if (n == 68) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        else if (n == 40) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 8 alone stands for a full rebind, and every mask in executeBindings()
            // includes it.
            this.mDirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return n == 0 && this.onChangeViewModel((DisplayPrefsPresenter)o, n2);
    }

    /**
     * Registers the object on slot 0 and sets bit 1, which both 0xB and 0xD contain, so visibility
     * and tint are refreshed together.
     */
    @Override
    public void setViewModel(final DisplayPrefsPresenter viewModel) {
        this.updateRegistration(0, viewModel);
        super.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(85);
        super.requestRebind();
    }

    /**
     * Runs only when both the view model and the view are present. It passes the clicked view's id
     * and the current background season to showPicker; otherwise the click does nothing.
     */
    @Override
    public final void onClick(final int n, final View view) {
        final DisplayPrefsPresenter viewModel = this.viewModel;
        final boolean b = viewModel != null;
        if (b && view != null) {
            view.getId();
            final int backgroundSeason = viewModel.getBackgroundSeason();
            viewModel.showPicker(view.getId(), backgroundSeason);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final DisplayPrefsPresenter viewModel = super.viewModel;
        int card_COLOR_SEASON = 0;
        int visibility = 0;
        if ((0xFL & dirtyFlags) != 0x0L) {
            if ((dirtyFlags & 0xBL) != 0x0L) {
                // For example, card style 3 gives visibility 0 (VISIBLE), while any other style,
                // including the 0 read for a null view model, gives 8 (GONE).
                final boolean b = ((viewModel != null) ? viewModel.getCardStyle() : 0) == 3;
                if ((dirtyFlags & 0xBL) != 0x0L) {
                    if (b) {
                        dirtyFlags |= 32;
                    }
                    else {
                        dirtyFlags |= 16;
                    }
                }
                if (b) {
                    visibility = 0;
                }
                else {
                    visibility = 8;
                }
            }
            // The tint stays 0 when the view model is null.
            if ((dirtyFlags & 0xDL) != 0x0L && viewModel != null) {
                card_COLOR_SEASON = viewModel.getBackgroundSeason();
            }
        }
        if ((dirtyFlags & 0xBL) != 0x0L) {
            this.container.setVisibility(visibility);
        }
        if ((dirtyFlags & 0xDL) != 0x0L) {
            // ColorStateList.valueOf wraps one color, so every view state gets the same tint.
            ImageViewCompat.setImageTintList(this.imageView, ColorStateList.valueOf(card_COLOR_SEASON));
        }
        // Only the full-rebind bit installs the click listener, so it is set once after
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0x0L) {
            this.imageView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    static {
        sIncludes = null;
    }

    /**
     * Passes one observable slot. Array slot 0 is the container and slot 1 is the image.
     */
    private ShapeableImageBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 1);
        this.container = (LinearLayout)array[0];
        this.container.setTag(null);
        this.imageView = (ShapeableImageView)array[1];
        this.imageView.setTag(null);
        this.setRootTag(view);
        // Must be assigned before invalidateAll() marks bit 8, because that bit makes executeBindings() install this
        // listener.
        this.clickListener = new ViewClickListener(this, 1);
        this.invalidateAll();
    }
}
