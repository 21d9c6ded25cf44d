package viewcompat;

import android.view.View;

/** Stand-in for AndroidX Core's OnApplyWindowInsetsListener. */
public interface ApplyInsetsListener {
    WindowInsetsData onApplyInsets(View view, WindowInsetsData insets);
}
