/*
 * Iterates from start toward end by step, including end itself, for positive or negative steps.
 */
package range;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntRangeIterator
        extends IntIterator {

    private boolean hasMore;
    private final int end;
    private final int step;

    private int next;

    public IntRangeIterator(int start, int end, int step) {
        this.step = step;
        this.end = end;
        // Empty when start is already past end in the step's direction, for example (5, 1, 1).
        this.hasMore = step > 0 ? start <= end : start >= end;
        this.next = this.hasMore? start : end;
    }

    @Override
    public int nextInt() {
        int n = next;
        // Iteration stops only on exact equality with end. For example, (0, 4, 2) yields 0, 2 and
        // 4, and hasNext is then false.
        if (n == end) {
            if (!hasMore)
                throw new NoSuchElementException();
            hasMore = false;
        } else
            this.next = n + step;
        return n;
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }
}
