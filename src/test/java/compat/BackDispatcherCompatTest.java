/*
 * Checks that a handler registered through BackDispatcherCompat runs when the window's top back
 * callback is invoked, and that unregistering takes that callback off the top.
 */
package compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.WindowOnBackInvokedDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackDispatcherCompatTest {
    @Test
    public void registeredCallbackRunsTheHandlerUntilUnregistered() {
        // Set before the activity is built, so the opt-in is already on when its window is set up.
        RuntimeEnvironment.getApplication().getApplicationInfo().setEnableOnBackInvokedCallback(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Object dispatcher = BackDispatcherCompat.getOnBackInvokedDispatcher(activity);
        // A one-slot array lets the lambda count calls, since captured locals must be effectively
        // final.
        int[] backs = {0};
        OnBackInvokedCallback callback = BackDispatcherCompat.registerBackCallback(dispatcher, () -> backs[0]++);
        WindowOnBackInvokedDispatcher window = activity.getWindow().getDecorView().getViewRootImpl().getOnBackInvokedDispatcher();

        // Invokes whatever is on top directly, which must be the callback just registered for the
        // count to reach 1.
        window.getTopCallback().onBackInvoked();
        assertEquals(1, backs[0]);
        BackDispatcherCompat.unregisterBackCallback(dispatcher, callback);
        assertNotSame(callback, window.getTopCallback());
    }
}
