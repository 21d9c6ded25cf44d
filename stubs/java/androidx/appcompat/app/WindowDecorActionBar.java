package androidx.appcompat.app;

import android.app.ActionBar;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import compat.ActionBarHost;

/**
 * Stand-in for AppCompat's WindowDecorActionBar over the framework action bar: {@code hiddenByApp} is
 * "hidden by the app" and {@code updateVisibility(fromSystem)} brings the bar in line with it.
 */
public class WindowDecorActionBar extends ActionBarHost {
    public boolean hiddenByApp;
    private final ActionBar bar;

    public static class LayoutParams extends ActionBarHost.GravityLayoutParams {
        public LayoutParams(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams layoutParams) {
            super(layoutParams);
        }

        public LayoutParams(ActionBarHost.GravityLayoutParams source) {
            super(source);
        }
    }

    public WindowDecorActionBar(ActionBar bar) {
        this.bar = bar;
    }

    /**
     * fromSystem is ignored and only hiddenByApp counts; AppCompat's version also weighs its
     * system-hidden and action-mode flags and passes fromSystem on to its show or hide.
     */
    public void updateVisibility(boolean fromSystem) {
        if (hiddenByApp) {
            bar.hide();
        } else {
            bar.show();
        }
    }

    @Override
    public Context getContext() {
        return bar.getThemedContext();
    }

    @Override
    public void setHomeAsUp(boolean homeAsUp) {
        bar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    @Override
    public void setShowing(boolean showing) {
        bar.setShowHideAnimationEnabled(showing);
    }
}
