/** Stand-in for the page indicator library's PageIndicator: a row of dots, sized by DotLayout's states, that follows a ViewPager. */
package com.chahinem.pageindicator;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import app.pageindicator.AttributeIds;
import app.pageindicator.DisplayUtils;
import app.pageindicator.DotLayout;
import app.pageindicator.DotListener;
import app.pageindicator.PageChangeListener;
import app.pageindicator.PageIndicatorSavedState;

import java.util.HashMap;
import java.util.Map;

public class PageIndicator extends View implements DotListener {
    private static final byte SELECTED = 6;
    /** Default sizes in dp of the states 1 to 6 (6 = selected, 5 = full, 4..1 tapering). */
    private static final int[] DEFAULT_SIZES_DP = {2, 3, 4, 5, 6, 8};
    /** The dot states; null until attachTo. */
    public DotLayout dotLayout;
    private final Map<Byte, Integer> dotSizes = new HashMap<>();
    private final int dotWidth;
    private final int dotSpacing;
    private final int dotBound;
    private final int initialPadding;
    private final boolean centered;
    private final int animDuration;
    private final Interpolator interpolator;
    private final Paint defaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float[] shownSizes = new float[0];
    private ValueAnimator sizeAnimator;
    private ObjectAnimator scrollAnimator;

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = DisplayUtils.getSystemDisplayMetrics(null).density;
        TypedArray a = context.obtainStyledAttributes(attrs, AttributeIds.attrIds);
        animDuration = a.getInteger(0, 200);
        int interpolatorId = a.getResourceId(1, 0);
        interpolator = interpolatorId != 0 ? AnimationUtils.loadInterpolator(context, interpolatorId) : new DecelerateInterpolator();
        centered = a.getBoolean(2, true);
        defaultPaint.setColor(a.getColor(3, 0xFFBDBDBD));
        selectedPaint.setColor(a.getColor(7, 0xFF3F51B5));
        for (int i = 0; i < 6; i++) {
            dotSizes.put((byte) (i + 1), a.getDimensionPixelSize(8 + i, Math.round(DEFAULT_SIZES_DP[i] * density)));
        }
        dotWidth = dotSizes.get(SELECTED);
        dotSpacing = a.getDimensionPixelSize(5, Math.round(4 * density));
        // Room for five dots; the tapering dots beside them show in the padding
        dotBound = a.getDimensionPixelSize(4, 4 * (dotWidth + dotSpacing) + dotWidth);
        initialPadding = a.getDimensionPixelSize(6, 2 * (dotWidth + dotSpacing));
        a.recycle();
    }

    /** Shows one dot per page of the pager's adapter and follows its page changes. */
    public void attachTo(ViewPager pager) {
        dotLayout = new DotLayout(pager.getAdapter().getCount(), dotWidth, dotSpacing, dotBound, dotSizes, this);
        shownSizes = targetSizes();
        setScrollX(0);
        pager.addOnPageChangeListener(new PageChangeListener(this));
        requestLayout();
        invalidate();
    }

    /** Moves the selection one dot forward: the mirror of PageChangeListener's backward move. */
    public void swipeNext() {
        DotLayout layout = dotLayout;
        if (layout != null && layout.currentPosition < layout.dotStates.length - 1) {
            byte[] states = layout.dotStates;
            int position = ++layout.currentPosition;
            states[position] = 6;
            states[position - 1] = 5;
            if (states.length > 5) {
                // Four 5s before the new position: the window moved forward by one, so the taper
                // behind it is rebuilt (4, then 2, then hidden dots).
                if (position > 3 && states[position - 1] == 5 && states[position - 2] == 5 && states[position - 3] == 5 && states[position - 4] == 5) {
                    states[position - 4] = 4;
                    if (position - 5 >= 0) {
                        states[position - 5] = 2;
                        for (int i = position - 6; i >= 0; i--) {
                            states[i] = 0;
                        }
                    }
                }
                // Dots after the new position are raised to at least 3 and 1
                if (position + 1 < states.length && states[position + 1] < 3) {
                    states[position + 1] = 3;
                    if (position + 2 < states.length && states[position + 2] < 1) {
                        states[position + 2] = 1;
                    }
                }
                // Scrolls only when the selected dot's end passes the visible bound
                int end = (layout.dotWidth + layout.dotSpacing) * position + layout.dotWidth;
                if (end - layout.dotHeight > layout.lastOffset) {
                    layout.lastOffset = end - layout.dotHeight;
                    scrollToTarget(layout.lastOffset);
                }
            }
        }
        animateDots();
    }

    /** Animates the dots toward the sizes of their current states. */
    public void animateDots() {
        if (dotLayout == null) {
            return;
        }
        if (sizeAnimator != null) {
            sizeAnimator.cancel();
        }
        float[] from = shownSizes.clone();
        float[] to = targetSizes();
        sizeAnimator = ValueAnimator.ofFloat(0f, 1f);
        sizeAnimator.setDuration(animDuration);
        sizeAnimator.setInterpolator(interpolator);
        sizeAnimator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            for (int i = 0; i < to.length; i++) {
                shownSizes[i] = from[i] + (to[i] - from[i]) * fraction;
            }
            invalidate();
        });
        sizeAnimator.start();
    }

    /** Animates the horizontal scroll of the dots to offset. */
    @Override
    public void scrollToTarget(int offset) {
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        scrollAnimator = ObjectAnimator.ofInt(this, "scrollX", offset);
        scrollAnimator.setDuration(animDuration);
        scrollAnimator.setInterpolator(interpolator);
        scrollAnimator.start();
    }

    private float[] targetSizes() {
        float[] sizes = new float[dotLayout.dotStates.length];
        for (int i = 0; i < sizes.length; i++) {
            sizes[i] = dotLayout.dotSizeFor(dotLayout.dotStates[i]);
        }
        return sizes;
    }

    /** Width of the dots inside the bound; the tapering dots beside it fall in the padding. */
    private int contentWidth() {
        int count = dotLayout == null ? 0 : dotLayout.dotStates.length;
        return Math.max(0, Math.min(dotBound, count * (dotWidth + dotSpacing) - dotSpacing));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(contentWidth() + 2 * initialPadding, widthMeasureSpec), resolveSize(dotWidth, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (dotLayout == null) {
            return;
        }
        float start = centered ? (getWidth() - contentWidth()) / 2f : initialPadding;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < shownSizes.length; i++) {
            if (shownSizes[i] > 0) {
                float centerX = start + i * (dotWidth + dotSpacing) + dotWidth / 2f;
                canvas.drawCircle(centerX, centerY, shownSizes[i] / 2f, dotLayout.dotStates[i] == SELECTED ? selectedPaint : defaultPaint);
            }
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        PageIndicatorSavedState state = new PageIndicatorSavedState(super.onSaveInstanceState());
        if (dotLayout != null) {
            state.currentPage = dotLayout.currentPosition;
            state.pageTotal = dotLayout.dotStates.length;
        }
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        PageIndicatorSavedState saved = (PageIndicatorSavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        dotLayout = new DotLayout(saved.pageTotal, dotWidth, dotSpacing, dotBound, dotSizes, this);
        shownSizes = targetSizes();
        for (int i = 0; i < saved.currentPage; i++) {
            swipeNext();
        }
        requestLayout();
    }
}
