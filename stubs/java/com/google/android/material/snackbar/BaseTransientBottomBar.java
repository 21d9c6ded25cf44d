package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import snackbar.ManagerCallback;
import snackbar.SnackbarScheduler;

/**
 * Stand-in for Material's BaseTransientBottomBar: the bar view c (holding the content) that the scheduler adds to
 * the bottom of the parent and removes again; e is the duration, q the accessibility manager, m the scheduler's handle.
 */
public abstract class BaseTransientBottomBar {

    public final ViewGroup c;
    public int e;
    public final AccessibilityManager q;
    public final ManagerCallback m;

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
                SnackbarScheduler.getInstance().onShown(this);
            }

            @Override
            public void dismiss() {
                parent.removeView(c);
                SnackbarScheduler.getInstance().onDismissed(this);
            }
        };
    }

    public void dismiss() {
        SnackbarScheduler.getInstance().dismiss(m);
    }

    /** Stand-in for BaseTransientBottomBar.BaseCallback. */
    public abstract static class a_2 {
    }
}
