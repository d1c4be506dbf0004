// Stand-in for androidx.databinding.ViewDataBinding of the data-binding runtime (databinding-runtime,
// not served by any registry). The generated *Binding classes of the app extend it. It finds the
// bound views of a layout (mapBindings), watches the observables that a binding registers per slot
// (updateRegistration -> onFieldChange), and runs executeBindings on the main looper after a change
// (requestRebind posts it; an included binding hands the request to the binding that contains it).
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;

public abstract class ViewDataBinding extends BaseObservable {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private final View root;
    private final DataBindingComponent bindingComponent;
    private final Observable[] registered;
    private final SlotCallback[] slotCallbacks;
    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                rebindPending = false;
            }
            // This runs even while the root is detached from a window. The library's rebind
            // instead waits, through an attach-state listener, until the root is attached again.
            executePendingBindings();
        }
    };
    private ViewDataBinding containingBinding;
    private boolean rebindPending;
    private boolean executing;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.bindingComponent = (DataBindingComponent) bindingComponent;
        this.root = root;
        this.registered = new Observable[localFieldCount];
        this.slotCallbacks = new SlotCallback[localFieldCount];
    }

    public View getRoot() {
        return root;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /** Runs the pending bindings now (of the outermost binding when this one is included). */
    public void executePendingBindings() {
        if (containingBinding != null) {
            containingBinding.executePendingBindings();
        } else {
            runPendingBindings();
        }
    }

    private void runPendingBindings() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.runPendingBindings();
    }

    /** Schedules executeBindings on the main looper; several requests before it runs give one pass. */
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (rebindPending) {
                return;
            }
            rebindPending = true;
        }
        // Posts to a Handler on the main looper. The library posts a Choreographer frame callback
        // on API 16 and up, and it also skips the request while its lifecycle owner is below
        // STARTED, which this stub has no way to set.
        MAIN_HANDLER.post(rebindRunnable);
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.containingBinding = this;
        }
    }

    /** Tags the root with its binding, under the app's id dataBinding (the runtime AAR's id of that name). */
    protected void setRootTag(View view) {
        view.setTag(ru.ixmevia.birthdays.R.id.dataBinding, this);
    }

    /**
     * Watches observable in slot localFieldId, in place of what the slot watched before (null
     * clears the slot). Returns whether the slot changed.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        Observable old = registered[localFieldId];
        if (old == observable) {
            return false;
        }
        if (old != null) {
            old.removeOnPropertyChangedCallback(slotCallbacks[localFieldId]);
        }
        registered[localFieldId] = observable;
        if (observable != null) {
            if (slotCallbacks[localFieldId] == null) {
                slotCallbacks[localFieldId] = new SlotCallback(this, localFieldId);
            }
            observable.addOnPropertyChangedCallback(slotCallbacks[localFieldId]);
        }
        return true;
    }

    private void onSlotChanged(int localFieldId, Observable sender, int fieldId) {
        if (registered[localFieldId] == sender && onFieldChange(localFieldId, sender, fieldId)) {
            requestRebind();
        }
    }

    /** Holds its binding weakly, so a long-lived model does not keep a closed screen alive. */
    private static final class SlotCallback extends Observable.OnPropertyChangedCallback {
        private final WeakReference<ViewDataBinding> binding;
        private final int localFieldId;

        SlotCallback(ViewDataBinding binding, int localFieldId) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
        }

        @Override
        public void onPropertyChanged(Observable sender, int fieldId) {
            ViewDataBinding target = binding.get();
            if (target == null) {
                sender.removeOnPropertyChangedCallback(this);
            } else {
                target.onSlotChanged(localFieldId, sender, fieldId);
            }
        }
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return ContextCompat.getColor(view.getContext(), resourceId);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    /**
     * Walks the layout from root and returns its views by slot: the root (tagged "layout/..._0")
     * in slot 0, views tagged "binding_N" in slot N, views whose id is in viewsWithIds in the slot
     * it gives, and the binding of each included layout that includes names for its parent slot.
     * The views keep their tags.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String tagText = tag instanceof String ? (String) tag : null;
        int slot = -1;
        if (isRoot && tagText != null && tagText.startsWith("layout")) {
            slot = 0;
        } else if (tagText != null && tagText.startsWith(BINDING_TAG_PREFIX)) {
            slot = Integer.parseInt(tagText.substring(BINDING_TAG_PREFIX.length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            slot = viewsWithIds.get(view.getId(), -1);
        }
        if (slot >= 0 && bindings[slot] == null) {
            bindings[slot] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = includes == null || slot < 0 ? -1 : includes.find(slot, child.getTag());
            if (include >= 0) {
                int includeSlot = includes.indexes[slot][include];
                if (bindings[includeSlot] == null) {
                    bindings[includeSlot] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[slot][include]);
                }
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** The layouts included by the views of a binding, by the slot of the including view. */
    public static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        /** The position in the includes of slot parentSlot of the layout whose root tag is tag, or -1. */
        int find(int parentSlot, Object tag) {
            String[] names = layouts[parentSlot];
            if (names == null || !(tag instanceof String)) {
                return -1;
            }
            String text = (String) tag;
            int slash = text.indexOf('/');
            for (int i = 0; i < names.length; i++) {
                // Only a root tag ending in _0 matches here. The library also binds an included
                // layout with a merge root, whose following children carry _1, _2 and so on, as
                // one binding over all those views.
                if (slash > 0 && text.startsWith("layout") && text.substring(slash + 1).equals(names[i] + "_0")) {
                    return i;
                }
            }
            return -1;
        }
    }
}
