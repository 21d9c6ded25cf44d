/*
 * Holds a page indicator's dot state: one state byte per page, the size each state maps to, and
 * the current position and last offset that PageChangeListener updates on backward moves. The
 * constructor sets the starting pattern and dotSizeFor maps a state to its size.
 */
package app.pageindicator;

import java.util.Map;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class DotLayout {
    public final int dotWidth;
    public final int dotSpacing;
    public final int dotHeight;
    public final Map<Byte, Integer> dotSizes;
    public final DotListener listener;
    // One state byte per page; the byte is the key into dotSizes
    public byte[] dotStates;
    public int lastOffset;
    public int currentPosition;

    /**
     * Eight pages start as 6, 5, 5, 5, 4, 2, 0, 0. Five or fewer pages give 6 followed by all 5s,
     * and zero pages give an empty array.
     */
    public DotLayout(int pageTotal, int dotWidth, int dotSpacing, int dotHeight, Map<Byte, Integer> dotSizes, DotListener listener) {
        super();
        this.dotWidth = dotWidth;
        this.dotSpacing = dotSpacing;
        this.dotHeight = dotHeight;
        this.dotSizes = dotSizes;
        this.listener = listener;
        dotStates = new byte[pageTotal];
        if (pageTotal > 0) {
            dotStates[0] = 6;
        }
        if (pageTotal <= 5) {
            IntIterator it = RangesKt.until(1, pageTotal).iterator();
            while (it.hasNext()) {
                int index = it.nextInt();
                dotStates[index] = 5;
            }
            return;
        }

        IntIterator firstIt = new IntRange(1, 3).iterator();
        while (firstIt.hasNext()) {
            int index = firstIt.nextInt();
            dotStates[index] = 5;
        }
        dotStates[4] = 4;
        if (pageTotal > 5) dotStates[5] = 2;
        IntIterator restIt = RangesKt.until(6, pageTotal).iterator();
        while (restIt.hasNext()) {
            int index = restIt.nextInt();
            dotStates[index] = 0;
        }
    }

    /**
     * A state missing from dotSizes gives 0, where a direct unboxing of null would throw.
     */
    public int dotSizeFor(byte state) {
        Integer dp = dotSizes.get(state);
        return dp != null ? dp : 0;
    }
}
