/*
 * Checks SnackbarUtils.show: the bar goes into the CoordinatorLayout holding the anchor or under a
 * plain parent, the action button shows only when action text is non-empty, and
 * SnackbarScheduler's shared current field is cleared once a bar goes. A second show replaces the
 * bar on screen, a timed bar leaves after its duration, an indefinite one stays until its action
 * is clicked, and an anchor with no parent throws.
 */
package com.karumi.dexter.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import snackbar.SnackbarScheduler;

@RunWith(RobolectricTestRunner.class)
public class SnackbarUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The newest child of the parent is the bar's outer view, and its first child holds the
     * message and action views.
     */
    private static SnackbarContentLayout bar(ViewGroup parent) {
        return (SnackbarContentLayout) ((ViewGroup) parent.getChildAt(parent.getChildCount() - 1)).getChildAt(0);
    }

    @Test
    public void showsInCoordinatorTimesOutAndShowsNext() {
        FrameLayout content = new FrameLayout(context);
        // The outer frame takes the content id, yet the bar is expected in the coordinator inside
        // it, not in this frame.
        content.setId(android.R.id.content);
        CoordinatorLayout coordinator = new CoordinatorLayout(context);
        content.addView(coordinator);
        TextView anchor = new TextView(context);
        coordinator.addView(anchor);
        View.OnClickListener none = v -> { };

        SnackbarUtils.show(anchor, "first", BaseTransientBottomBar.LENGTH_INDEFINITE, "Retry", none, null);
        assertEquals("first", bar(coordinator).getMessageView().getText().toString());
        assertEquals(View.VISIBLE, bar(coordinator).getActionView().getVisibility());

        // An empty action text hides the action, and the coordinator still holds only the anchor
        // and one bar, so the first bar was taken off.
        SnackbarUtils.show(anchor, "second", 1000, "", none, null);
        assertEquals(2, coordinator.getChildCount());
        assertEquals("second", bar(coordinator).getMessageView().getText().toString());
        assertEquals(View.GONE, bar(coordinator).getActionView().getVisibility());

        // After the 1,000 ms duration the bar is removed and the scheduler has no current bar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1, coordinator.getChildCount());
        assertNull(SnackbarScheduler.getInstance().current);
    }

    @Test
    public void indefiniteBarStaysUntilItsActionIsClicked() {
        FrameLayout parent = new FrameLayout(context);
        TextView anchor = new TextView(context);
        parent.addView(anchor);
        AtomicInteger clicks = new AtomicInteger();
        List<String> events = new ArrayList<>();
        BaseTransientBottomBar.BaseCallback callback = new BaseTransientBottomBar.BaseCallback() {
            @Override
            public void onShown(BaseTransientBottomBar bar) {
                events.add("shown");
            }

            @Override
            public void onDismissed(BaseTransientBottomBar bar, int event) {
                events.add("dismissed " + event);
            }
        };

        SnackbarUtils.show(anchor, "offline", BaseTransientBottomBar.LENGTH_INDEFINITE, "Retry", v -> clicks.incrementAndGet(), callback);
        // Five minutes of idling do not dismiss an indefinite bar; the anchor stays first and the
        // bar is added after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertSame(anchor, parent.getChildAt(0));
        assertEquals(2, parent.getChildCount());

        // Clicking the action runs the listener once and dismisses the bar with the action event,
        // recorded after the shown event.
        bar(parent).getActionView().performClick();
        assertEquals(1, clicks.get());
        assertEquals(List.of("shown", "dismissed " + BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION), events);
        assertEquals(1, parent.getChildCount());
        assertNull(SnackbarScheduler.getInstance().current);
    }

    @Test
    public void viewWithoutParentIsRejected() {
        assertThrows(IllegalArgumentException.class,
                () -> SnackbarUtils.show(new TextView(context), "text", BaseTransientBottomBar.LENGTH_SHORT, null, null, null));
    }
}
