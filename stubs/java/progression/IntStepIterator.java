/** Stand-in for Kotlin's IntProgressionIterator: steps by one from first to last; hasMore tells if a value is left. */
package progression;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntStepIterator implements Iterator<Integer> {
    private final int last;
    private int next;
    public boolean hasMore;

    IntStepIterator(int first, int last) {
        this.last = last;
        next = first;
        hasMore = first <= last;
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    @Override
    public Integer next() {
        return nextInt();
    }

    public int nextInt() {
        if (!hasMore) {
            throw new NoSuchElementException();
        }
        int value = next;
        if (value == last) {
            hasMore = false;
        } else {
            next++;
        }
        return value;
    }
}
