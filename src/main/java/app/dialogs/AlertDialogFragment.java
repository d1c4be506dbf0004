/*
 * A builder-style DialogFragment. Setters store the title, message, buttons, list content, custom
 * view, icon and cancelability in fields, and onCreateDialog replays them into an
 * AlertDialog.Builder when the framework creates the dialog. One click listener, fixed at
 * construction, is handed to every button, the item list and, in some cases, the adapter. Both
 * show paths go through showSafely, which turns an IllegalStateException from the fragment manager
 * into a false result. onCancel and onDismiss each notify the optional DismissListener.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;


import app.util2.AppUtils;

import app.resources3.ColorResources;

public class AlertDialogFragment extends DialogFragment {

    /**
     * Final, so a builder chain cannot swap it later; it is null for create() and for the
     * no-argument constructor.
     */
    private final DialogInterface.OnClickListener listener;
    private DismissListener dismissListener;
    private CharSequence title, message, positiveText, negativeText, neutralText;
    private ArrayAdapter adapter;
    private CharSequence[] items;
    private View customView;
    /**
     * No setter assigns this, so it stays 0 and AlertDialog.Builder falls back to the default
     * alert theme of the context.
     */
    private int theme;
    private boolean cancelable;
    private int iconRes;

    /**
     * The fragment framework needs a public no-argument constructor to re-instantiate the
     * fragment; such an instance has no click listener.
     */
    public AlertDialogFragment() {
        this(null);
    }

    /**
     * Defaults: a cancelable dialog with no icon (iconRes 0) and no content until setters fill it.
     */
    protected AlertDialogFragment(DialogInterface.OnClickListener listener) {
        this.listener = listener;
        this.dismissListener = null;
        this.title = null;
        this.message = null;
        this.positiveText = null;
        this.negativeText = null;
        this.neutralText = null;
        this.adapter = null;
        this.items = null;
        this.customView = null;
        this.theme = 0;
        this.cancelable = true;
        this.iconRes = 0;
    }

    public static AlertDialogFragment create() {
        return createPositive(null);
    }

    public static AlertDialogFragment createPositive(DialogInterface.OnClickListener listener) {
        return new AlertDialogFragment(listener).setIconRes(ColorResources.iconPositive);
    }

    public static AlertDialogFragment createNegative(DialogInterface.OnClickListener listener) {
        return new AlertDialogFragment(listener).setIconRes(ColorResources.iconNegative);
    }

    public static AlertDialogFragment createWithListener(DialogInterface.OnClickListener listener) {
        return new AlertDialogFragment(listener);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(requireContext(), theme);
        alertDialog.setCancelable(cancelable);
        if (title != null) alertDialog.setTitle(title);
        if (customView != null) alertDialog.setView(customView);
        if (message != null)
            alertDialog.setMessage(message.toString());
        // Adapter taps only reach the listener when no button text is set. For example, with an
        // adapter plus positive text, list taps report nothing and only the button calls the
        // listener.
        if (adapter != null)
            alertDialog.setAdapter(adapter, hasAnyButtonText() ? null : listener);
        if (positiveText != null)
            alertDialog.setPositiveButton(positiveText, listener);
        if (negativeText != null)
            alertDialog.setNegativeButton(negativeText, listener);
        if (neutralText != null)
            alertDialog.setNeutralButton(neutralText, listener);
        if (items != null)
            alertDialog.setItems(items, listener);
        // Zero is the "no icon" value, matching the constructor default.
        if (iconRes != 0)
            alertDialog.setIcon(iconRes);

        return alertDialog.create();
    }

    /**
     * This override routes through showSafely, and showSafely calls super.show, which avoids
     * recursing back into this method.
     */
    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        showSafely(fragmentManager, tag);
    }

    public AlertDialogFragment setAdapter(ArrayAdapter adapter) {
        // A null argument is ignored, so a set value cannot be cleared by passing null. setItems
        // and setCustomView follow the same rule.
        if (adapter != null) this.adapter = adapter;
        return this;
    }

    public AlertDialogFragment setNegativeText(CharSequence negativeText) {
        // Null or empty text keeps any earlier value, so setNegativeText("") leaves a previously
        // set button in place.
        if (!TextUtils.isEmpty(negativeText)) this.negativeText = negativeText;
        return this;
    }

    public AlertDialogFragment setPositiveText(CharSequence positiveText) {
        if (!TextUtils.isEmpty(positiveText)) this.positiveText = positiveText;
        return this;
    }

    public AlertDialogFragment setOnDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public AlertDialogFragment setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public AlertDialogFragment setDialogCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public AlertDialogFragment setItems(CharSequence[] items) {
        if (items != null) this.items = items;
        return this;
    }

    public AlertDialogFragment setMessage(CharSequence message) {
        // Stores the AppUtils.toSpanned result of the string form. Null or empty input keeps the
        // earlier message, which matters when one instance is reused for several messages.
        if (!TextUtils.isEmpty(message)) this.message = AppUtils.toSpanned(message.toString());
        return this;
    }

    /**
     * Cancel also notifies dismissListener, so callers hear about both ways the dialog closes.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (dismissListener != null) dismissListener.onDismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) dismissListener.onDismiss();
    }

    public AlertDialogFragment setTitle(CharSequence title) {
        // There is no null check here: title must be non-null, or toString() throws
        // NullPointerException.
        this.title = AppUtils.toSpanned(title.toString());
        return this;
    }

    public AlertDialogFragment setCustomView(View customView) {
        if (customView != null) this.customView = customView;
        return this;
    }

    public void showDialog(FragmentActivity activity, String tag) {
        showIfAbsent(activity, tag);
    }

    private boolean hasAnyButtonText() {
        return positiveText != null || negativeText != null || neutralText != null;
    }

    /**
     * Returns false without showing when activity is null. An empty or null tag falls back to
     * "DLG_" plus the activity's canonical class name, e.g. "DLG_app.MainActivity".
     */
    public boolean showIfAbsent(FragmentActivity activity, String tag) {
        if (activity == null) return false;
        FragmentActivity currentActivity = activity;
        FragmentManager fm = currentActivity.getSupportFragmentManager();
        return showSafely(fm, !TextUtils.isEmpty(tag) ? tag : "DLG_" + activity.getClass().getCanonicalName());
    }

    /**
     * True means super.show returned normally. An IllegalStateException is caught and reported as
     * false, and the dialog is not shown.
     */
    public boolean showSafely(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
            return true;
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public interface DismissListener {
        void onDismiss();
    }
}
