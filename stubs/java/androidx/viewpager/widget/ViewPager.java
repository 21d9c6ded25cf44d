/** Stand-in for AndroidX ViewPager: lays the adapter's pages side by side and shows one; the current page and its neighbours exist, a horizontal swipe moves one page. */
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewPager extends ViewGroup {
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_DRAGGING = 1;
    private static final int SCROLL_STATE_SETTLING = 2;
    private static final int FLING_DISTANCE_DP = 25;

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private static final class Page {
        final int position;
        final Object object;

        Page(int position, Object object) {
            this.position = position;
            this.object = object;
        }
    }

    private PagerAdapter adapter;
    private int currentItem;
    private final ArrayList<Page> pages = new ArrayList<>();
    private final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }
    };
    private final int touchSlop;
    private final int flingDistance;
    private float downX, downY, lastX;
    private boolean dragging;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
        flingDistance = (int) (FLING_DISTANCE_DP * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
            for (Page page : pages) {
                this.adapter.destroyItem(this, page.position, page.object);
            }
            pages.clear();
        }
        this.adapter = adapter;
        currentItem = 0;
        scrollTo(0, 0);
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            populate();
        }
        requestLayout();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() == 0 || (item == currentItem && !pages.isEmpty())) {
            return;
        }
        // The page changes by an instant scrollTo with no animation, whereas AndroidX
        // smooth-scrolls here once the pager has been laid out.
        moveTo(Math.max(0, Math.min(item, adapter.getCount() - 1)));
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    /** Selects the page, makes it and its neighbours, and scrolls to it. */
    private void moveTo(int item) {
        boolean changed = item != currentItem;
        currentItem = item;
        if (changed) {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onPageSelected(item);
            }
        }
        populate();
        scrollTo(item * getWidth(), 0);
        pageScrolled();
        requestLayout();
    }

    private void dataSetChanged() {
        int count = adapter.getCount();
        for (int i = pages.size() - 1; i >= 0; i--) {
            Page page = pages.get(i);
            if (page.position >= count) {
                adapter.destroyItem(this, page.position, page.object);
                pages.remove(i);
            }
        }
        if (count > 0) {
            moveTo(Math.min(currentItem, count - 1));
        }
    }

    private void populate() {
        int first = Math.max(0, currentItem - 1);
        int last = Math.min(adapter.getCount() - 1, currentItem + 1);
        for (int i = pages.size() - 1; i >= 0; i--) {
            Page page = pages.get(i);
            if (page.position < first || page.position > last) {
                adapter.destroyItem(this, page.position, page.object);
                pages.remove(i);
            }
        }
        for (int position = first; position <= last; position++) {
            if (pageAt(position) == null) {
                pages.add(new Page(position, adapter.instantiateItem(this, position)));
            }
        }
    }

    private Page pageAt(int position) {
        for (Page page : pages) {
            if (page.position == position) {
                return page;
            }
        }
        return null;
    }

    private void pageScrolled() {
        int width = getWidth();
        if (width == 0) {
            return;
        }
        int position = getScrollX() / width;
        int offsetPixels = getScrollX() - position * width;
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onPageScrolled(position, (float) offsetPixels / width, offsetPixels);
        }
    }

    private void scrollStateChanged(int state) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onPageScrollStateChanged(state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int pageWidth = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int pageHeight = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(pageWidth, pageHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            for (Page page : pages) {
                if (adapter.isViewFromObject(child, page.object)) {
                    // Each page spans the full pager width from the left edge, ignoring the
                    // pager's padding and any page margin, which AndroidX takes into account when
                    // it lays pages out.
                    child.layout(page.position * width, 0, (page.position + 1) * width, b - t);
                }
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        scrollTo(currentItem * w, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        track(ev);
        if (dragging && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int width = getWidth();
            int min = Math.max(0, currentItem - 1) * width;
            int max = Math.min(adapter.getCount() - 1, currentItem + 1) * width;
            scrollTo(Math.max(min, Math.min(max, getScrollX() + (int) (lastX - ev.getX()))), 0);
            lastX = ev.getX();
            pageScrolled();
        } else if (dragging && ev.getActionMasked() == MotionEvent.ACTION_UP) {
            dragging = false;
            float distance = ev.getX() - downX;
            // Only the drag distance picks the target, whatever the speed. Any release 25dp or
            // more from the start moves one page, and a shorter one stays put; AndroidX needs
            // fling velocity as well, or else goes by how far the page has scrolled. For example,
            // a slow 30dp leftward drag gives distance < 0 with abs ≥ flingDistance, so the target
            // here is currentItem + 1.
            int target = Math.abs(distance) >= flingDistance ? currentItem + (distance < 0 ? 1 : -1) : currentItem;
            // SETTLING and IDLE are sent back to back with the jump between them; AndroidX sends
            // IDLE only after its settle animation, with onPageScrolled calls along the way.
            scrollStateChanged(SCROLL_STATE_SETTLING);
            moveTo(Math.max(0, Math.min(target, adapter.getCount() - 1)));
            scrollStateChanged(SCROLL_STATE_IDLE);
        } else if (dragging && ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            moveTo(currentItem);
            scrollStateChanged(SCROLL_STATE_IDLE);
        }
        return true;
    }

    /** Notes where a gesture starts and whether it has become a horizontal drag. */
    private void track(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = lastX = ev.getX();
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            float dx = Math.abs(ev.getX() - downX);
            if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                scrollStateChanged(SCROLL_STATE_DRAGGING);
            }
        }
    }
}
