/** Stand-in for Kotlin's `until`: the half-open range [from, toExclusive), empty when toExclusive <= from. */
package ranges;

import progression.IntSpan;

public final class RangeFactory {
    private RangeFactory() {
    }

    public static IntSpan until(int from, int toExclusive) {
        return new IntSpan(from, toExclusive - 1);
    }
}
