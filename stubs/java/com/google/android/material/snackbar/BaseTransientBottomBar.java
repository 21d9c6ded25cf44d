package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import snackbar.ManagerCallback;
import snackbar.SnackbarScheduler;

/**
 * Stand-in for Material's BaseTransientBottomBar: the bar view c (holding the content) that the scheduler adds to
 * the bottom of the parent and removes again; e is the duration, q the accessibility manager, m the scheduler's handle.
 * Added callbacks hear when the bar is shown and dismissed.
 */
public abstract class BaseTransientBottomBar {

    public final ViewGroup c;
    public int e;
    public final AccessibilityManager q;
    public final ManagerCallback m;
    private final List<a_2> callbacks = new ArrayList<>();

    protected BaseTransientBottomBar(Context context, ViewGroup parent, View content) {
        c = new FrameLayout(context);
        c.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        c.addView(content);
        q = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        m = new ManagerCallback() {
            @Override
            public void show() {
                parent.addView(c);
                for (a_2 callback : callbacks) {
                    callback.onShown(BaseTransientBottomBar.this);
                }
                SnackbarScheduler.getInstance().onShown(this);
            }

            @Override
            public void dismiss(int event) {
                parent.removeView(c);
                for (a_2 callback : callbacks) {
                    callback.onDismissed(BaseTransientBottomBar.this, event);
                }
                SnackbarScheduler.getInstance().onDismissed(this);
            }
        };
    }

    public void dismiss() {
        SnackbarScheduler.getInstance().dismiss(m);
    }

    /** A null callback is not added. */
    public void addCallback(a_2 callback) {
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    /** Stand-in for BaseTransientBottomBar.BaseCallback; event is why the bar went (1 action, 2 timeout, 4 another bar). */
    public abstract static class a_2 {
        public void onShown(BaseTransientBottomBar bar) {
        }

        public void onDismissed(BaseTransientBottomBar bar, int event) {
        }
    }
}
