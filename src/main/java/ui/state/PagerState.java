/*
 * Immutable state value holding one page index, for storage in a StateStore; equality, hashing and
 * toString all use that index alone.
 */
package ui.state;

public final class PagerState implements StateStore.StateValue {
    private final int currentPageIndex;

    public PagerState(int currentPageIndex) {
        this.currentPageIndex = currentPageIndex;
    }

    public final int getCurrentPageIndex() {
        return this.currentPageIndex;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PagerState)) {
            return false;
        }
        return this.currentPageIndex == ((PagerState) obj).currentPageIndex;
    }

    @Override
    public int hashCode() {
        // The index itself serves as the hash, so equal states hash alike.
        return this.currentPageIndex;
    }

    @Override
    public String toString() {
        return "PagerState(currentPageIndex=" + currentPageIndex + ')';
    }
}
