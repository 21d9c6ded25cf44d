/*
 * Gives a Chip's view the outline of its chip drawable, which is read again on every getOutline
 * call.
 */
package app.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public class ChipOutlineProvider
        extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        super();
        this.chip = chip;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void getOutline(View view, Outline outline) {
        // Without a chip drawable the outline is made fully transparent
        if (chip.chipDrawable != null) {
            // The drawable fills in this outline itself; nothing here sets its shape.
            chip.chipDrawable.getOutline(outline);
        } else {
            outline.setAlpha(0f);
        }
    }
}
