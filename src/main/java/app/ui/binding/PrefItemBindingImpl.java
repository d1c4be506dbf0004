/*
 * Binds a preference row, made of a LinearLayout holding a title and a subtitle TextView, to a
 * PreferenceBase item and two strings. Setters and item property changes OR bits into dirtyFlags
 * and request a rebind. executeBindings then snapshots and clears the flags and updates only the
 * views whose masks match. Bit 0x1 marks a new item, 0x2 the subtitle, 0x4 the title, 0x8 to 0x20
 * single item properties, and 0x40 a full refresh that every mask contains. Clicks on either
 * TextView arrive through ViewClickListener as callback ids 1 and 2 and are forwarded to the item.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.settings2.PreferenceBase;
import callback.ViewClickListener;
import ui.ViewBindings;

import ru.ixmevia.birthdays.R;

public class PrefItemBindingImpl extends PrefItemBinding implements ViewClickListener.ClickCallback {

    /**
     * Both are null, so mapBindings finds the three views only through their binding tags.
     */
    private final static ViewDataBinding.IncludedLayouts sRootIncludes = null;
    private final static SparseIntArray sRootViewsIds = null;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView subtitleText;
    @Nullable
    private final View.OnClickListener subtitleClickListener;
    @NonNull
    private final TextView titleText;
    @Nullable
    private final View.OnClickListener titleClickListener;

    public PrefItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots, matching the casts below: index 0 is the root LinearLayout, 1 the title and
        // 2 the subtitle.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sRootIncludes, sRootViewsIds));
    }

    private PrefItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, slot 0, which setItem fills with the item.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The binding tags are needed only while mapping; clearing them leaves the views untagged.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        this.subtitleClickListener = new ViewClickListener(this, 2);
        this.titleClickListener = new ViewClickListener(this, 1);
        // Schedules the first full bind; until that pass runs, the views show nothing from the
        // variables.
        invalidateAll();
    }

    /**
     * Id 56 sets 0x8, which only the 0x49 mask reads (getThirdValue). Id 66 sets 0x10, read
     * through 0x51 (getSeventhValue), and id 57 sets 0x20, read through 0x61 (getFourthValue). Id 0
     * means every property changed.
     */
    private boolean onChangeItem(PreferenceBase item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 56) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 66) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 57) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        // Any other property id leaves the flags unchanged and returns false, so the framework
        // requests no rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: every mask in executeBindings includes 0x40, so any
            // pending bits would add nothing.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * @return true if variables were invalidated
     */
    @SuppressWarnings("unused")
    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Slot 0 is the item registered by setItem; its property changes become dirty bits.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((PreferenceBase) obj, fieldId);
            default :
                return false;
        }
    }

    @Override
    public final void onClick(int callbackId, View view) {
        switch (callbackId) {
            // Title click (callback 1): bindFirst runs on the item, and the click is ignored while
            // no item is bound.
            case 1 :

                // localize variables for thread safety
                // item
                PreferenceBase item_2 = item;
                // item != null
                boolean itemJavaLangObjectNull_1 = (item_2) != (null);
                if (itemJavaLangObjectNull_1) {
                    item_2.bindFirst();
                }
                break;
            // Subtitle click (callback 2): forwards to bindSecond under the same rule about a
            // missing item.
            case 2 :

                // localize variables for thread safety
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                PreferenceBase item_ = item;

                itemJavaLangObjectNull = (item_) != (null);
                if (itemJavaLangObjectNull) {
                    item_.bindSecond();
                }
                break;
        }
    }

    @Override
    public void setTitle(String title) {
        // The value is stored before the flag is set, so the pass triggered below reads the new
        // title.
        this.title = title;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 0x4L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 0x2L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void setItem(PreferenceBase item) {
        // Moves the property listener from the previous item to this one, so later changes on the
        // new item reach onChangeItem and the old item's changes no longer do.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter that runs during this pass marks
        // its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety

        // item.getSeventhValue()
        int itemSeventhValue = 0;
        // subtitle == null
        boolean subtitleJavaLangObjectNull = false;
        // item.getFourthValue()
        int itemFourthValue = 0;
        // item
        PreferenceBase item = this.item;
        // item.getThirdValue()
        int itemThirdValue = 0;
        // subtitle
        String subtitle = this.subtitle;
        // title
        String title = this.title;
        // title == null
        boolean titleJavaLangObjectNull = false;

        // 0x79 covers the item bit, the three item property bits and the full bit; a title or
        // subtitle change alone (0x2 or 0x4) skips reading the item. Each getter runs when its own
        // property bit, the item bit or the full bit is set, and the values stay 0 while the item
        // is null.
        if ((dirtyFlags & 0x79L) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                if (item != null) {
                    // read item.getFourthValue()
                    itemFourthValue = item.getFourthValue();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                if (item != null) {
                    // read item.getThirdValue()
                    itemThirdValue = item.getThirdValue();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                if (item != null) {
                    // read item.getSeventhValue()
                    itemSeventhValue = item.getSeventhValue();
                }
            }
        }



        // Example: setSubtitle(null) leaves dirtyFlags at 0x2. That misses 0x79 and 0x44 but hits
        // 0x42, so only subtitleText changes, to the txtColor21 string resource.
        if ((dirtyFlags & 0x42L) != 0) {
            // read subtitle == null
            subtitleJavaLangObjectNull = (subtitle) == (null);
            if ((dirtyFlags & 0x42L) != 0) {
                if (subtitleJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                }
                else
                {
                        dirtyFlags |= 0x200L;
                }
            }


            // read subtitle == null ? @string/txtColor21 : subtitle
            subtitle = (subtitleJavaLangObjectNull) ? this.subtitleText.getResources().getString(R.string.txtColor21) : subtitle;
        }
        // Same fallback for the title: a null title shows the txtColor11 string, read through the
        // title TextView's resources.
        if ((dirtyFlags & 0x44L) != 0) {
            // read title == null
            titleJavaLangObjectNull = (title) == (null);
            if ((dirtyFlags & 0x44L) != 0) {
                if (titleJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else
                {
                        dirtyFlags |= 0x80L;
                }
            }


            // read title == null ? @string/txtColor11 : title
            title = (titleJavaLangObjectNull) ? this.titleText.getResources().getString(R.string.txtColor11) : title;
        }

        // Each write below uses the same mask as the read that produced its value.
        if ((dirtyFlags & 0x44L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // The title's text color follows getThirdValue.
            ViewBindings.setTextColorValue(this.titleText, itemThirdValue);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Both TextViews take one background value from getSeventhValue, so that single
            // property repaints the whole row.
            ViewBindings.setPaletteBackground(this.titleText, itemSeventhValue);
            ViewBindings.setPaletteBackground(this.subtitleText, itemSeventhValue);
        }
        // Runs only on a full refresh; the constructor's invalidateAll makes the first pass attach
        // both click listeners, and later partial passes leave them in place.
        if ((dirtyFlags & 0x40L) != 0) {

            this.titleText.setOnClickListener(this.titleClickListener);
            this.subtitleText.setOnClickListener(this.subtitleClickListener);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The subtitle's text color follows getFourthValue, separately from the title's
            // getThirdValue.
            ViewBindings.setTextColorValue(this.subtitleText, itemFourthValue);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending, including the one-off 0x40, until executeBindings clears
            // the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
