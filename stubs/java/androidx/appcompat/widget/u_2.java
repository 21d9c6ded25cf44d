/** Stand-in for the app's loading dialog: a spinner of the given size (dp) that back and outside taps don't close; show(), and h() to take it away. */
package androidx.appcompat.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

public class u_2 extends Dialog {
    public u_2(Context context, int sizeDp) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        int size = (int) (sizeDp * context.getResources().getDisplayMetrics().density);
        setContentView(new ProgressBar(context), new ViewGroup.LayoutParams(size, size));
    }

    public void h() {
        dismiss();
    }
}
