package viewcompat;

import android.view.View;

/** Stand-in for AndroidX Core's ViewCompat.postInvalidateOnAnimation. */
public final class ViewCompatUtils {
    private ViewCompatUtils() {
    }

    public static void invalidateOnAnimation(View view) {
        // No fallback for older API levels, unlike ViewCompat.
        view.postInvalidateOnAnimation();
    }
}
