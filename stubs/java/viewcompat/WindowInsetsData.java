package viewcompat;

import android.graphics.Insets;
import android.view.WindowInsets;

/** Stand-in for AndroidX Core's WindowInsetsCompat over the platform WindowInsets. */
public class WindowInsetsData {
    public final WindowInsets insets;
    public final Impl impl;

    /**
     * A null insets makes the getters throw here, whereas a WindowInsetsCompat built over null
     * reports zeros.
     */
    public WindowInsetsData(WindowInsets insets) {
        this.insets = insets;
        impl = new Impl();
    }

    public int getLeft() {
        return insets.getSystemWindowInsetLeft();
    }

    public int getTop() {
        return insets.getSystemWindowInsetTop();
    }

    public int getRight() {
        return insets.getSystemWindowInsetRight();
    }

    public int getBottom() {
        return insets.getSystemWindowInsetBottom();
    }

    public WindowInsetsData consume() {
        return new WindowInsetsData(insets.consumeSystemWindowInsets());
    }

    /** Stand-in for WindowInsetsCompat.Impl. */
    public class Impl {
        public Insets getSystemInsets() {
            return insets.getSystemWindowInsets();
        }
    }
}
