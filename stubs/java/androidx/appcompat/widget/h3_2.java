package androidx.appcompat.widget;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** Stand-in for the click listener Material's Snackbar puts on its action: runs the listener, then hides the bar. */
public class h3_2 implements View.OnClickListener {

    private final Snackbar snackbar;
    private final View.OnClickListener listener;

    public h3_2(Snackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        snackbar.dismiss();
    }
}
