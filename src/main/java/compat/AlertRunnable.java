package compat;

import android.view.View;

import androidx.appcompat.app.AlertController;

/**
 * Updates the scroll indicators of an alert; {@link #kind} selects which scrolling view is used.
 */
public class AlertRunnable implements Runnable {
    public final AlertController controller;
    public final int kind;
    public final View view;
    public final View secondView;

    /**
     * The same controller, view and second view are kept whatever the kind.
     */
    public AlertRunnable(AlertController controller, View view, View topPanel, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.controller = controller;
            this.view = view;
            this.secondView = topPanel;
        } else {
            this.controller = controller;
            this.view = view;
            this.secondView = topPanel;
        }
    }

    @Override
    public void run() {
        // Kind 0 uses the controller's scroll view. Every other value, not only 1, uses its list
        // view.
        switch (this.kind) {
            case 0:
                AlertController.manageScrollIndicators(this.controller.scrollView, this.view, this.secondView);
                return;
            default:
                AlertController.manageScrollIndicators(this.controller.listView, this.view, this.secondView);
                return;
        }
    }
}
