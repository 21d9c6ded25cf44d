package viewcompat;

import android.view.View;

/** Stand-in for AndroidX Core's ViewCompat.dispatchApplyWindowInsets. */
public final class InsetsDispatcher {
    private InsetsDispatcher() {
    }

    public static WindowInsetsData dispatch(View view, WindowInsetsData insets) {
        // Always wraps the result in a new object, unlike ViewCompat, which can hand back the same
        // insets.
        return new WindowInsetsData(view.dispatchApplyWindowInsets(insets.insets));
    }
}
