/*
 * Helpers for Android measure specs and for property delegates built from an initial value and a
 * callback.
 */
package layout;

import android.view.View;

import function.Callback;

public abstract class MeasureSpecs {
    public static final kotlin.properties.ReadWriteProperty newDelegate(Object initialValue, Callback callback) {
        return new PropertyDelegate(initialValue, callback);
    }

    // Bit 2 of the mask means the callback was left at its default (null).
    public static kotlin.properties.ReadWriteProperty newDelegateDefault(Object initialValue, Callback callback, int mask, Object marker) {
        return newDelegate(initialValue, (mask & 2) != 0 ? null : callback);
    }

    public static final kotlin.properties.ReadWriteProperty newObservableDelegate(Object initialValue, Callback callback) {
        return new ObservablePropertyDelegate(initialValue, callback);
    }

    /**
     * Uses the same mask rule as newDelegateDefault, and the marker argument is ignored.
     */
    public static kotlin.properties.ReadWriteProperty newObservableDelegateDefault(Object initialValue, Callback callback, int mask, Object marker) {
        return newObservableDelegate(initialValue, (mask & 2) != 0 ? null : callback);
    }

    public static final boolean isAtMost(int i) {
        // Integer.MIN_VALUE is the value of View.MeasureSpec.AT_MOST.
        return View.MeasureSpec.getMode(i) == Integer.MIN_VALUE;
    }

    public static final boolean isExactly(int i) {
        // 1073741824 (1 << 30) is the value of View.MeasureSpec.EXACTLY.
        return View.MeasureSpec.getMode(i) == 1073741824;
    }

    public static final boolean isUnspecified(int i) {
        // 0 is the value of View.MeasureSpec.UNSPECIFIED.
        return View.MeasureSpec.getMode(i) == 0;
    }

    public static final int atMostSpec(int i) {
        return View.MeasureSpec.makeMeasureSpec(i, Integer.MIN_VALUE);
    }

    public static final int exactlySpec(int i) {
        return View.MeasureSpec.makeMeasureSpec(i, 1073741824);
    }

    /**
     * Size 0 with the UNSPECIFIED mode.
     */
    public static final int unspecifiedSpec() {
        return View.MeasureSpec.makeMeasureSpec(0, 0);
    }
}
