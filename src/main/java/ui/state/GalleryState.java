/*
 * Immutable state value holding a visible item index and a scroll offset, meant for a StateStore.
 * Two instances are equal when both numbers match. The hash uses the same two fields, so equal
 * states hash alike, and toString prints both of them.
 */
package ui.state;

public final class GalleryState implements StateStore.StateValue {
    private final int visibleItemIndex;
    private final int scrollOffset;

    public GalleryState(int visibleItemIndex, int scrollOffset) {
        this.visibleItemIndex = visibleItemIndex;
        this.scrollOffset = scrollOffset;
    }

    public final int getScrollOffset() {
        return this.scrollOffset;
    }

    public final int getVisibleItemIndex() {
        return this.visibleItemIndex;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GalleryState)) {
            return false;
        }
        GalleryState galleryState = (GalleryState) obj;
        return this.visibleItemIndex == galleryState.visibleItemIndex && this.scrollOffset == galleryState.scrollOffset;
    }

    @Override
    public int hashCode() {
        // Index 2 with offset 10 gives 2 * 31 + 10 = 72.
        return (this.visibleItemIndex * 31) + this.scrollOffset;
    }

    @Override
    public String toString() {
        return "GalleryState(visibleItemIndex=" + visibleItemIndex + ", scrollOffset=" + scrollOffset + ')';
    }
}
