package com.karumi.dexter.listener;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.karumi.dexter.R;

import snackbar.ManagerCallback;
import snackbar.QueuedSnackbar;
import snackbar.SnackbarScheduler;

public class SnackbarUtils {

    /**
     * Attaches a Snackbar to the nearest suitable ancestor of view and hands it to
     * SnackbarScheduler; throws IllegalArgumentException when no ancestor qualifies.
     */
    public static void show(
            View view,
            String text,
            int duration,
            String actionText,
            View.OnClickListener actionListener,
            BaseTransientBottomBar.BaseCallback callback) {
        ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view.");
        }
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Both theme attributes must resolve for the material layout to be inflated; if either is
        // missing the design layout is used.
        TypedArray a = context.obtainStyledAttributes(Snackbar.SNACKBAR_CONTENT_STYLE_ATTRS);
        int mtrlSnackbarId = a.getResourceId(0, -1);
        int mtrlBtnId = a.getResourceId(1, -1);
        a.recycle();
        boolean isMtrlSnackbar = mtrlSnackbarId != -1 && mtrlBtnId != -1;
        final SnackbarContentLayout content =
                (SnackbarContentLayout)
                        inflater.inflate(
                                isMtrlSnackbar
                                        ? R.layout.mtrl_layout_snackbar_include
                                        : R.layout.design_layout_snackbar_include,
                                parent,
                                false);
        Snackbar snackbar = new Snackbar(context, parent, content, content);
        snackbar.addCallback(callback);

        SnackbarContentLayout contentViewGroup = (SnackbarContentLayout) snackbar.view.getChildAt(0);
        final TextView textView = contentViewGroup.getMessageView();
        textView.setText(text);

        snackbar.duration = duration;

        // The action view is changed only when both text and listener are given; an empty text
        // hides the action and clears its click listener.
        if (actionText != null && actionListener != null) {
            TextView actionTextView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
            if (TextUtils.isEmpty(actionText)) {
                actionTextView.setVisibility(View.GONE);
                actionTextView.setOnClickListener(null);
                snackbar.hasAction = false;
            } else {
                snackbar.hasAction = true;
                actionTextView.setVisibility(View.VISIBLE);
                actionTextView.setText(actionText);
                actionTextView.setOnClickListener(v -> {
                    actionListener.onClick(v);
                    snackbar.dismiss();
                });
            }
        }

        final SnackbarScheduler manager = SnackbarScheduler.getInstance();
        int adjustedDuration = snackbar.duration;
        // An indefinite duration is kept as it is and is never passed to the accessibility
        // adjustment.
        if (adjustedDuration == BaseTransientBottomBar.LENGTH_INDEFINITE) {
            adjustedDuration = BaseTransientBottomBar.LENGTH_INDEFINITE;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Text and icon content, plus controls when an action is shown, so the recommended
            // timeout can be longer for an action.
            int flags = AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT;
            if (snackbar.hasAction) {
                flags |= AccessibilityManager.FLAG_CONTENT_CONTROLS;
            }
            adjustedDuration = snackbar.accessibilityManager.getRecommendedTimeoutMillis(snackbar.duration, flags);
        } else if (snackbar.hasAction && snackbar.accessibilityManager.isTouchExplorationEnabled()) {
            adjustedDuration = BaseTransientBottomBar.LENGTH_INDEFINITE;
        } else {
            adjustedDuration = snackbar.duration;
        }

        ManagerCallback record = snackbar.managerCallback;
        // Every read and write of current and next happens under manager.lock.
        synchronized (manager.lock) {
            // A Snackbar already on screen gets its new duration and a restarted timer instead of
            // being queued again.
            if (manager.isCurrent(record)) { // If current show content
                QueuedSnackbar current = manager.current;
                current.duration = adjustedDuration;

                // Reset the pending timeout
                manager.handler.removeCallbacksAndMessages(current);
                manager.scheduleTimeout(manager.current);
            } else {
                // A record already queued keeps its place with the new duration; any other record
                // replaces whatever was queued next.
                if (manager.isNext(record)) {
                    manager.next.duration = adjustedDuration;
                } else { // Queue it as the next one.
                    manager.next = new QueuedSnackbar(adjustedDuration, record);
                }

                // If nothing is shown or the current one could not be cancelled, show the next one.
                QueuedSnackbar current = manager.current;
                // When the current one is cancelled the queued one waits; with no current one, or
                // a failed cancel, it is shown at once.
                if (current == null || !manager.cancel(current, BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_CONSECUTIVE)) {
                    manager.current = null;

                    manager.showNext();
                }
            }
        }
    }

    // Walks up the view hierarchy to find a suitable parent for the Snackbar.
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        do {
            if (view instanceof CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                return (ViewGroup) view;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    // If we've hit the decor content view, return the content view
                    return (ViewGroup) view;
                } else {
                    // It's not the content view but we'll use it as our fallback
                    fallback = (ViewGroup) view;
                }
            }

            if (view != null) {
                // Else, we will loop and crawl up the view hierarchy and try to find a parent
                final ViewParent parent = view.getParent();
                // The walk stops at the first parent that is not a View.
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);

        // If we reach here then we didn't find a CoordinatorLayout or a content view so
        // we'll return the fallback which may, or may not, be a valid parent.
        return fallback;
    }
}
