package callback;

import android.view.View;

/**
 * The click listener of a binding: a click on a view hands the id the binding gave this listener,
 * and the view, back to the binding.
 */
public final class ViewClickListener implements View.OnClickListener {
    private final ClickCallback clickCallback;
    private final Listener listener;
    private final int sourceId;

    public ViewClickListener(ClickCallback clickCallback, int sourceId) {
        this.clickCallback = clickCallback;
        this.listener = null;
        this.sourceId = sourceId;
    }

    public ViewClickListener(Listener listener, int sourceId) {
        this.clickCallback = null;
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        if (clickCallback != null) {
            clickCallback.onClick(sourceId, view);
        } else {
            listener.onCallbackClick(sourceId, view);
        }
    }

    public interface ClickCallback {
        void onClick(int sourceId, View view);
    }

    public interface Listener {
        void onCallbackClick(int sourceId, View view);
    }
}
