package insets;

import android.graphics.Insets;

/** Stand-in for AndroidX Core's Insets: only Insets.NONE is used. */
public final class InsetsValue {
    public static final Insets ZERO = Insets.NONE;

    private InsetsValue() {
    }
}
