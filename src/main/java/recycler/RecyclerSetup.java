/*
 * Static helper that adds a scroll listener to a RecyclerView and forwards scroll-state changes to
 * a ListHost.
 */
package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hides the host's FAB while a list scrolls and sets it again for the page when the list stops.
 */
public final class RecyclerSetup {

    private RecyclerSetup() {
    }

    public static void attach(RecyclerView recyclerView, ListHost host) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // Both DRAGGING and SETTLING hide the FAB. Only IDLE brings it back, so a fling
                // keeps it hidden until the list stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    host.updateFab();
                } else {
                    host.hideFab();
                }
            }
        });
    }
}
