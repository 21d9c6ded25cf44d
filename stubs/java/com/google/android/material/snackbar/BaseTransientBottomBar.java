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
 * Stand-in for Material's BaseTransientBottomBar: the bar view (holding the content) that the scheduler adds to
 * the bottom of the parent and removes again, its duration, and the scheduler's handle on it.
 * Added callbacks hear when the bar is shown and dismissed.
 */
public abstract class BaseTransientBottomBar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    public final ViewGroup view;
    public int duration;
    public final AccessibilityManager accessibilityManager;
    public final ManagerCallback managerCallback;
    private final List<BaseCallback> callbacks = new ArrayList<>();

    protected BaseTransientBottomBar(Context context, ViewGroup parent, View content) {
        view = new FrameLayout(context);
        view.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        view.addView(content);
        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        managerCallback = new ManagerCallback() {
            @Override
            public void show() {
                parent.addView(view);
                for (BaseCallback callback : callbacks) {
                    callback.onShown(BaseTransientBottomBar.this);
                }
                SnackbarScheduler.getInstance().onShown(this);
            }

            @Override
            public void dismiss(int event) {
                parent.removeView(view);
                for (BaseCallback callback : callbacks) {
                    callback.onDismissed(BaseTransientBottomBar.this, event);
                }
                SnackbarScheduler.getInstance().onDismissed(this);
            }
        };
    }

    public void dismiss() {
        SnackbarScheduler.getInstance().dismiss(managerCallback);
    }

    /** A null callback is not added. */
    public void addCallback(BaseCallback callback) {
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    /** Stand-in for BaseTransientBottomBar.BaseCallback; event is why the bar went. */
    public abstract static class BaseCallback {
        public static final int DISMISS_EVENT_ACTION = 1;
        public static final int DISMISS_EVENT_TIMEOUT = 2;
        public static final int DISMISS_EVENT_CONSECUTIVE = 4;

        public void onShown(BaseTransientBottomBar bar) {
        }

        public void onDismissed(BaseTransientBottomBar bar, int event) {
        }
    }
}
