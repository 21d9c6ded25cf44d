package compat;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackDispatcherCompat {
    /**
     * OnBackInvokedDispatcher exists only on API 33 and later, so these helpers must only be
     * called there.
     */
    public static OnBackInvokedDispatcher getOnBackInvokedDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    /**
     * The callback is returned so the same instance can be passed to unregisterBackCallback later.
     */
    public static OnBackInvokedCallback registerBackCallback(Object onBackInvokedDispatcher, d.k0_2 backHandler) {
        Objects.requireNonNull(backHandler);
        androidx.activity.o_2 callback = new androidx.activity.o_2(backHandler);
        // 1000000 = OnBackInvokedDispatcher.PRIORITY_OVERLAY
        ((OnBackInvokedDispatcher) onBackInvokedDispatcher).registerOnBackInvokedCallback(1000000, callback);
        return callback;
    }

    /**
     * Both arguments must be the dispatcher and callback from registerBackCallback, or the casts
     * throw.
     */
    public static void unregisterBackCallback(Object onBackInvokedDispatcher, Object callback) {
        ((OnBackInvokedDispatcher) onBackInvokedDispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }
}
