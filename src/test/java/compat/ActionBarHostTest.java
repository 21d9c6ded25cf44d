/*
 * Checks how WindowDecorActionBar.LayoutParams sets gravity: from layout_gravity in XML
 * attributes, kept by the copy constructor, START | CENTER_VERTICAL for a plain width and height,
 * and 0 when built from base ViewGroup.LayoutParams.
 */
package compat;

import static org.junit.Assert.assertEquals;

import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.app.WindowDecorActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActionBarHostTest {
    @Test
    public void gravityComesFromXmlAndIsCopied() {
        // Attributes built in code, as layout inflation would pass them, with gravity set to
        // center.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.layout_width, "match_parent")
                .addAttribute(android.R.attr.layout_height, "wrap_content")
                .addAttribute(android.R.attr.layout_gravity, "center")
                .build();
        WindowDecorActionBar.LayoutParams params = new WindowDecorActionBar.LayoutParams(RuntimeEnvironment.getApplication(), attrs);
        assertEquals(Gravity.CENTER, params.gravity);
        assertEquals(Gravity.CENTER, new WindowDecorActionBar.LayoutParams(params).gravity);
    }

    @Test
    public void sizeOnlyDefaultsToStartCenterVerticalAndPlainParamsToNone() {
        assertEquals(Gravity.START | Gravity.CENTER_VERTICAL, new WindowDecorActionBar.LayoutParams(10, 20).gravity);
        // Base ViewGroup.LayoutParams carry no gravity, so the converted params have 0.
        assertEquals(0, new WindowDecorActionBar.LayoutParams(new ViewGroup.LayoutParams(10, 20)).gravity);
    }
}
