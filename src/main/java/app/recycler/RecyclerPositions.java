/*
 * Picks a reference item position in a RecyclerView for a Direction and works only with a
 * LinearLayoutManager. findPosition first tries a completely visible item and, when that gives -1,
 * falls back to a partly visible edge item. Any other layout manager gives -1. countItems returns
 * the manager's item count, or 0 without a manager.
 */
package app.recycler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.NoWhenBranchMatchedException;

public abstract class RecyclerPositions {
    public static final int findPosition(RecyclerView viewRecycler, Direction direction) {
        return findPositionOrFallback(viewRecycler, direction);
    }

    public static final int countItems(RecyclerView viewRecycler) {
        return getItemCount(viewRecycler);
    }

    private static final boolean canScrollForward(RecyclerView viewRecycler) {
        LinearLayoutManager layoutManager = getLinearLayoutManager(viewRecycler);
        Integer layoutOrientation = layoutManager == null ? null : layoutManager.getOrientation();
        // In LinearLayoutManager, orientation 0 is horizontal and 1 is vertical. The result tells
        // whether the list can still scroll toward later items, and is false without a linear
        // manager.
        return (layoutOrientation == null || layoutOrientation != 0) ? ((layoutOrientation == null || layoutOrientation != 1) ? false : viewRecycler.canScrollVertically(1)) : viewRecycler.canScrollHorizontally(1);
    }

    private static final int findCompletelyVisiblePosition(RecyclerView viewRecycler, Direction direction) {
        LinearLayoutManager layoutManager = getLinearLayoutManager(viewRecycler);

        int position;

        if (layoutManager == null) {
            return -1;
        } else {
            switch (direction) {
                case PREVIOUS:
                    position = layoutManager.findFirstCompletelyVisibleItemPosition();
                    break;
                case NEXT:
                    // While later content remains, the first fully visible item is used; once the
                    // list cannot scroll further, the last fully visible one is used, e.g. items 7
                    // to 9 fully shown at the end give 9.
                    position = canScrollForward(viewRecycler) ? layoutManager.findFirstCompletelyVisibleItemPosition() : layoutManager.findLastCompletelyVisibleItemPosition();
                    break;
                default:
                    // This cannot be reached with the two current values; a new Direction constant
                    // would reach it.
                    throw new NoWhenBranchMatchedException();
            }
            return position;
        }
    }

    private static final int findPositionOrFallback(RecyclerView viewRecycler, Direction direction) {
        Integer position = findCompletelyVisiblePosition(viewRecycler, direction);
        // A -1 from the first lookup means no item is fully visible, and it switches to the edge
        // fallback.
        position = (position != null) && (position != -1) ? position : null;
        if (position == null) {
            LinearLayoutManager layoutManager = getLinearLayoutManager(viewRecycler);
            position = layoutManager == null ? -1 : findEdgePosition(layoutManager, direction);
        }
        return position;
    }

    private static final int getItemCount(RecyclerView viewRecycler) {
        RecyclerView.LayoutManager layoutManager = viewRecycler.getLayoutManager();
        // The layout manager's count covers all adapter items, not only the visible ones.
        return layoutManager == null ? 0 : layoutManager.getItemCount();
    }

    private static final LinearLayoutManager getLinearLayoutManager(RecyclerView viewRecycler) {
        RecyclerView.LayoutManager layoutManager = viewRecycler.getLayoutManager();
        return layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
    }

    /**
     * Partly visible items count here: PREVIOUS takes the last visible item and NEXT the first,
     * e.g. with items 4 and 5 both partly shown, PREVIOUS gives 5 and NEXT gives 4. With nothing
     * visible the result is -1.
     */
    private static final int findEdgePosition(LinearLayoutManager layoutManager, Direction direction) {
        int position;
        switch (direction) {
            case PREVIOUS:
                position = layoutManager.findLastVisibleItemPosition();
                break;
            case NEXT:
                position = layoutManager.findFirstVisibleItemPosition();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return position;
    }

}
