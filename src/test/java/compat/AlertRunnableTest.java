/*
 * Checks which view AlertRunnable reads for the up and down scroll indicators: kind 0 reads the
 * message, which can scroll both ways, and kind 2 reads the list, a bare View that cannot scroll.
 */
package compat;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlertRunnableTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final View up = new View(context);
    private final View down = new View(context);
    private final AlertController controller = new AlertController(null);

    /** The message scrolled halfway down a tall text; the list cannot scroll. */
    public AlertRunnableTest() {
        ScrollView message = new ScrollView(context);
        View text = new View(context);
        text.setMinimumHeight(1000);
        message.addView(text);
        // The child's minimum height of 1000 in a 100-high frame gives a scroll range of 900, so
        // scrolling to 500 leaves 500 above and 400 below; without measure and layout the range
        // would be zero and nothing could scroll.
        message.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        message.layout(0, 0, 100, 100);
        message.scrollTo(0, 500);
        controller.scrollView = message;
        controller.listView = new View(context);
    }

    @Test
    public void kindZeroShowsIndicatorsFromTheMessagePosition() {
        up.setVisibility(View.INVISIBLE);
        down.setVisibility(View.INVISIBLE);
        new AlertRunnable(controller, up, down, 0).run();
        assertEquals(View.VISIBLE, up.getVisibility());
        assertEquals(View.VISIBLE, down.getVisibility());
    }

    @Test
    public void otherKindsFollowTheList() {
        // Views start VISIBLE, so INVISIBLE here means the run set both from the unscrollable
        // list.
        new AlertRunnable(controller, up, down, 2).run();
        assertEquals(View.INVISIBLE, up.getVisibility());
        assertEquals(View.INVISIBLE, down.getVisibility());
    }
}
