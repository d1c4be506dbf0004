/*
 * Binds a row with a shaped avatar image and a text view to two variables. The first is a
 * DisplayPrefsPresenter, observed in slot 0, that supplies a sort order and three inputs for
 * resolving a background color. The second is an AppSettings, set but not observed, that turns the
 * sort order into a text size. executeBindings() tints the avatar with the resolved color, picks
 * black or white text by that color's brightness, and sets the text size through setTextSizeSp.
 * Presenter property changes set bits that limit a pass to the color work, the size work or both.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.core.widget.ImageViewCompat;

import com.google.android.material.imageview.ShapeableImageView;

import app.prefs.AppSettings;
import app.prefs2.DisplayPrefsPresenter;
import app.util2.ColorUtils;
import ru.ixmevia.birthdays.R;
import ui.ViewBindings;

public class ShapedTextBinding extends TextItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final ShapeableImageView avatarImage;

    /**
     * Bit 0x1 marks a new presenter or a whole-object change, 0x2 new settings, 0x4 to 0x20 single
     * presenter properties, and 0x40 a full rebind.
     */
    private long dirtyFlags1;

    public ShapedTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots, the root, avatar and text view, with no id table or includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, ShapedTextBinding.sIncludes, ShapedTextBinding.sViewsWithIds));
    }
    private ShapedTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, used by the presenter.
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
        );
        this.dirtyFlags1 = -1L;
        LinearLayout obj = (LinearLayout) bindings[0];
        this.rootLayout = obj;
        this.rootLayout.setTag((Object)null);
        this.avatarImage = (ShapeableImageView) bindings[1];
        this.avatarImage.setTag((Object)null);
        this.textView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int n, Object o, int n2) {
        switch (n) {
            default:
                return false;
            case 0:
                return this.onTextStyleChanged((DisplayPrefsPresenter) o, n2);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags1 = 64L;
        }
        this.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags1 != 0L)
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int textStyleBackgroundSeason = 0;
        int cardStyle = 0;
        int dateFormat = 0;
        int sortOrder = 0;
        int textStyleBackgroundColor = 0;
        float textSize = 0f;
        int textColor = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags1;
            this.dirtyFlags1 = 0;
        }
        DisplayPrefsPresenter sampleData = this.textStyle;
        AppSettings settings = this.textAlpha;
        boolean b = (dirtyFlags & 0x7fL) != 0;
        if (b) {
            // Mask 0x63 covers a full rebind, a new presenter (0x1), new settings (0x2) and
            // property 62 (0x20), the cases that can change the text size.
            if ((dirtyFlags & 0x63L) != 0)
                if (sampleData != null)
                    sortOrder = sampleData.getSortOrder();
            // Mask 0x5d covers a full rebind, a new presenter and properties 68, 40 and 60 (0x4,
            // 0x8 and 0x10), the inputs of the background color.
            if ((dirtyFlags & 0x5dL) != 0) {
                if (sampleData != null) {
                    textStyleBackgroundSeason = sampleData.getBackgroundSeason();
                    cardStyle = sampleData.getCardStyle();
                    dateFormat = sampleData.getDateFormat();
                }
                if (sampleData != null)
                    textStyleBackgroundColor = sampleData.resolveBackgroundColor(cardStyle , textStyleBackgroundSeason , dateFormat);
                // dark text on light backgrounds, light text on dark ones
                final boolean colorLight = ColorUtils.getBrightness(textStyleBackgroundColor) > 127;
                if (colorLight)
                    dirtyFlags |= 0x100L;
                else
                    dirtyFlags |= 0x80L;
                // Worked case: a brightness of 200 exceeds 127 and gives cBlack, while exactly 127
                // gives cWhite.
                textColor = ViewDataBinding.getColorFromResource(this.textView, colorLight ? R.color.cBlack : R.color.cWhite);
            }
        }
        // This runs outside the 0x7f block so that a settings change alone (0x2) still resizes.
        // With null settings, 0f is passed to setTextSizeSp.
        if ((dirtyFlags & 0x63L) != 0 && settings != null)
            textSize = settings.getTextSize(sortOrder);
        if ((dirtyFlags & 0x5dL) != 0) {
            // The avatar's image tint and the text color change together because both follow the
            // same background color.
            ImageViewCompat.setImageTintList(this.avatarImage, ColorStateList.valueOf(textStyleBackgroundColor));
            this.textView.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x63L) != 0)
            ViewBindings.setTextSizeSp(this.textView, textSize);
    }
    /**
     * Id 0 sets 0x1, which both the color and size masks include. Ids 68, 40, 60 and 62 map to
     * 0x4, 0x8, 0x10 and 0x20, and other ids return false. For example, id 62 sets 0x20, which
     * only 0x63 contains, so only the text size is redone.
     */
    private boolean onTextStyleChanged(DisplayPrefsPresenter sampleData, int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 1L;
            }
            return true;
        }
        if (n == 68) {
            synchronized (this) {
                this.dirtyFlags1 |= 4L;
            }
            return true;
        }
        if (n == 40) {
            synchronized (this) {
                this.dirtyFlags1 |= 8L;
            }
            return true;
        }
        if (n == 60) {
            synchronized (this) {
                this.dirtyFlags1 |= 16L;
            }
            return true;
        }
        if (n == 62) {
            synchronized (this) {
                this.dirtyFlags1 |= 32L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setTextStyle(DisplayPrefsPresenter sampleData) {
        // Moves the slot 0 observation to the new presenter before storing it.
        this.updateRegistration(0, sampleData);
        this.textStyle = sampleData;
        synchronized (this) {
            this.dirtyFlags1 |= 1L;
        }
        this.notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setTextAlpha(AppSettings appSettings) {
        // The settings are not registered, so changes inside that object go unnoticed until this
        // setter or invalidateAll() runs again.
        this.textAlpha = appSettings;
        synchronized (this) {
            this.dirtyFlags1 |= 2L;
        }
        this.notifyPropertyChanged(53);
        super.requestRebind();
    }
}
