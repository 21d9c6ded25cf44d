package androidx.activity;

import android.window.OnBackInvokedCallback;

import d.k0_2;

/** Stand-in for AppCompat's back callback: forwards a back invocation to the delegate. */
public class o_2 implements OnBackInvokedCallback {
    private final k0_2 handler;

    public o_2(k0_2 handler) {
        this.handler = handler;
    }

    @Override
    public void onBackInvoked() {
        handler.onBackPressed();
    }
}
