/** Stand-in for Kotlin's IntRange: the ints from first to last, both included; empty when last < first. */
package progression;

import java.util.Iterator;

public final class IntSpan implements Iterable<Integer> {
    private final int first;
    private final int last;

    public IntSpan(int first, int last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntStepIterator(first, last);
    }
}
