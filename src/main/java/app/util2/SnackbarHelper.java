/*
 * Shows Snackbars inside a CoordinatorLayout found by ID in the given activity. The public methods
 * differ only in duration, background and an optional action button. All of them go through one
 * private method, which applies the stored callback and anchor view. If building or showing the
 * Snackbar throws, that method shows a toast instead.
 */
package app.util2;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import app.resources3.ResourceIds;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.util.Locale;

/**
 * Хелпер для Snackbar
 */
public class SnackbarHelper {

    private final AppCompatActivity activity;
    private final int containerId;
    private final int defaultBackground;
    private final Snackbar.Callback callback;
    /**
     * An anchor ID of 0 or less means no anchor; the short constructor passes 0 and a null
     * callback.
     */
    private final int anchorViewId;

    public SnackbarHelper(@NonNull AppCompatActivity activity, @IdRes int containerId, int defaultBackground, Snackbar.Callback callback, int anchorViewId) {
        this.activity = activity;
        this.containerId = containerId;
        this.defaultBackground = defaultBackground;
        this.callback = callback;
        this.anchorViewId = anchorViewId;
    }

    public SnackbarHelper(@NonNull AppCompatActivity activity, @IdRes int containerId, int defaultBackground) {
        this(activity, containerId, defaultBackground, null, 0);
    }

    /**
     * Общий метод для отображения Snackbar.
     */
    private void showSnackbar(String message, int duration, View.OnClickListener action, String actionText, int bgColor) {
        CoordinatorLayout coordinatorLayout = activity.findViewById(containerId);
        // If the container is not in the current layout, nothing is shown, not even a toast.
        if (coordinatorLayout == null) return;

        try {
            Snackbar snackbar = Snackbar.make(coordinatorLayout, message, duration);
            // The button appears only when both a listener and non-empty text are given. Its label
            // is uppercased with Locale.ROOT, so the result does not depend on the device locale.
            if (action != null && !TextUtils.isEmpty(actionText)) {
                snackbar.setAction(actionText.toUpperCase(Locale.ROOT), action);
                snackbar.setActionTextColor(ResourceUtils.getColor3(activity, ResourceIds.snackbarAction));
            }

            // bgColor может быть как идентификатором ресурса, так и самим цветом
            if (ResourceUtils.hasValue(activity, bgColor)) {
                // ResourceUtils.hasValue catches the failed lookup and returns false, so a literal
                // color goes to the else branch.
                snackbar.setBackgroundTint(ContextCompat.getColor(activity, bgColor));
            } else {
                snackbar.setBackgroundTint(bgColor);
            }

            if (callback != null) {
                snackbar.addCallback(callback);
            }
            if (this.anchorViewId > 0) {
                // setAnchorView throws IllegalArgumentException when no view has that ID. The
                // exception is ignored, so the Snackbar still shows without an anchor.
                try {
                    snackbar.setAnchorView(this.anchorViewId);
                } catch (IllegalArgumentException ignored) {
                }
            }

            snackbar.setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_FADE);
            snackbar.show();

        }catch(Exception ex){
            // Any failure while building or showing falls back to a plain toast of the same
            // message, without the action or color.
            ToastUtils.showMessage(activity.getApplicationContext(), message);
        }
    }

    /**
     * Показать короткий Snackbar с заданным цветом фона
     */
    public void showWithColor(String message, int bgColor) {
        showSnackbar(message, BaseTransientBottomBar.LENGTH_SHORT, null, null, bgColor);
    }

    /**
     * Показать Snackbar с неопределённой длительностью
     */
    public void showIndefinite(String message) {
        showSnackbar(message, BaseTransientBottomBar.LENGTH_INDEFINITE, null, null, defaultBackground);
    }

    /**
     * Показать Snackbar с кнопкой действием.
     */
    public void showWithAction(String message, View.OnClickListener action, String actionText) {
        // Uses LENGTH_INDEFINITE, so the Snackbar stays until it is dismissed or replaced;
        // ImagePicker shows its camera permission prompts this way.
        showSnackbar(message, BaseTransientBottomBar.LENGTH_INDEFINITE, action, actionText, defaultBackground);
    }

    public void showShort(String message) {
        showSnackbar(message, BaseTransientBottomBar.LENGTH_SHORT, null, null, defaultBackground);
    }

    /**
     * Показать Snackbar с длительностью = LONG.
     */
    public void showLong(String message) {
        showSnackbar(message, BaseTransientBottomBar.LENGTH_LONG, null, null, defaultBackground);
    }

    /**
     * Показать Snackbar с длительностью = LONG и заданным цветом фона
     */
    public void showLongWithColor(String message, int bgColor) {
        showSnackbar(message, BaseTransientBottomBar.LENGTH_LONG, null, null, bgColor);
    }


}
