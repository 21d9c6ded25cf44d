/*
 * Static bridges to the platform back-invocation dispatcher. They fetch an activity's dispatcher,
 * register a delegate's onBackPressed as an overlay-priority callback, and unregister that
 * callback.
 */
package compat;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.app.AppCompatDelegateImpl;

import java.util.Objects;

public abstract class BackDispatcherCompat {
    public static OnBackInvokedDispatcher getOnBackInvokedDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    /**
     * The dispatcher is typed Object and cast, so it must be an OnBackInvokedDispatcher. The
     * returned callback must be kept and passed to unregisterBackCallback to remove it.
     */
    public static OnBackInvokedCallback registerBackCallback(Object onBackInvokedDispatcher, AppCompatDelegateImpl backHandler) {
        Objects.requireNonNull(backHandler);
        OnBackInvokedCallback callback = backHandler::onBackPressed;
        ((OnBackInvokedDispatcher) onBackInvokedDispatcher).registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
        return callback;
    }

    public static void unregisterBackCallback(Object onBackInvokedDispatcher, Object callback) {
        ((OnBackInvokedDispatcher) onBackInvokedDispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }
}
