package app.pageindicator;

import androidx.viewpager.widget.ViewPager;

import com.chahinem.pageindicator.PageIndicator;

import java.util.ArrayList;

import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;

/**
 * Updates the indicator's dots when the selected page changes. Scroll and scroll-state callbacks
 * do nothing.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final PageIndicator indicator;
    public int lastPosition;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Selecting the same page again changes nothing. Forward moves go to swipeNext(); backward
        // moves are handled here.
        if (position != lastPosition) {
            if (lastPosition < position) {
                indicator.swipeNext();
            } else {
                DotLayout dotLayout = indicator.dotLayout;
                if (dotLayout != null) {
                    // At the first dot there is nothing to move back to, but animateDots() still
                    // runs below.
                    if (dotLayout.currentPosition != 0) {
                        int newPosition = --dotLayout.currentPosition;
                        // With five or fewer dots, the new position becomes 6 and the one it left
                        // drops back to 5.
                        if (dotLayout.dotStates.length <= 5) {
                            dotLayout.dotStates[newPosition] = 6;
                            dotLayout.dotStates[newPosition + 1] = 5;
                        } else {
                            dotLayout.dotStates[newPosition] = 6;
                            dotLayout.dotStates[newPosition + 1] = 5;
                            // If the four dots after the new position are all 5, the window moved
                            // back by one. The constructor's taper is rebuilt after it: the fourth
                            // dot gets 4, the fifth gets 2, and all later dots get 0. The bound
                            // keeps newPosition + 4 inside the array.
                            if (newPosition < dotLayout.dotStates.length - 4 && dotLayout.dotStates[newPosition + 1] == 5 && dotLayout.dotStates[newPosition + 2] == 5 && dotLayout.dotStates[newPosition + 3] == 5 && dotLayout.dotStates[newPosition + 4] == 5) {
                                dotLayout.dotStates[newPosition + 4] = 4;
                                if (newPosition + 5 < dotLayout.dotStates.length) {
                                    dotLayout.dotStates[newPosition + 5] = 2;
                                    // Collect the following dots whose state is not 0, then set them to 0
                                    ArrayList<Integer> nonZero = new ArrayList<>();
                                    IntIterator it = RangesKt.until(newPosition + 6, dotLayout.dotStates.length).iterator();
                                    while (it.hasNext()) {
                                        int n = it.nextInt();
                                        if (dotLayout.dotStates[n] != 0) {
                                            nonZero.add(n);
                                        }
                                    }
                                    for (int i : nonZero) {
                                        dotLayout.dotStates[i] = 0;
                                    }
                                }
                            }

                            // Dots before the new position are raised to at least 3 and 1 to taper
                            // the leading edge. Larger states are kept.
                            if (dotLayout.currentPosition - 1 >= 0) {
                                if (dotLayout.dotStates[dotLayout.currentPosition - 1] < 3) {
                                    dotLayout.dotStates[dotLayout.currentPosition - 1] = 3;
                                    if (dotLayout.currentPosition - 2 >= 0 && dotLayout.dotStates[dotLayout.currentPosition - 2] < 1) {
                                        dotLayout.dotStates[dotLayout.currentPosition - 2] = 1;
                                    }
                                }
                            }

                            // Example: dotWidth 8, spacing 4, position 3 gives offset 36. The
                            // offset is applied only when it is below lastOffset, so moving back
                            // only scrolls toward the start.
                            final int offset = (dotLayout.dotWidth + dotLayout.dotSpacing) * dotLayout.currentPosition;
                            if (offset < dotLayout.lastOffset) {
                                dotLayout.lastOffset = offset;
                                if (dotLayout.listener != null) dotLayout.listener.scrollToTarget(offset);
                            }
                        }
                    }
                }
                // Runs on every backward change, even when there is no layout or the position is
                // already 0.
                indicator.animateDots();
            }
        }
        // Updated on every call, so direction is always judged against the previous selection.
        lastPosition = position;
    }

    public PageChangeListener(PageIndicator indicator) {
        super();
        this.indicator = indicator;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
