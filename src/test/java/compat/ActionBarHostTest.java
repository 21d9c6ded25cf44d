package compat;

import static org.junit.Assert.assertEquals;

import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActionBarHostTest {
    @Test
    public void gravityComesFromXmlAndIsCopied() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.layout_width, "match_parent")
                .addAttribute(android.R.attr.layout_height, "wrap_content")
                .addAttribute(android.R.attr.layout_gravity, "center")
                .build();
        y0_2.LayoutParams params = new y0_2.LayoutParams(RuntimeEnvironment.getApplication(), attrs);
        assertEquals(Gravity.CENTER, params.gravity);
        assertEquals(Gravity.CENTER, new y0_2.LayoutParams(params).gravity);
    }

    @Test
    public void sizeOnlyDefaultsToStartCenterVerticalAndPlainParamsToNone() {
        assertEquals(Gravity.START | Gravity.CENTER_VERTICAL, new y0_2.LayoutParams(10, 20).gravity);
        assertEquals(0, new y0_2.LayoutParams(new ViewGroup.LayoutParams(10, 20)).gravity);
    }
}
