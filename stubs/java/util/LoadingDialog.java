/** Stand-in for the app's loading dialog: a spinner of the given size (dp) that back and outside taps don't close; shown with show() and taken away with dismiss(). */
package util;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context, int sizeDp) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        int size = (int) (sizeDp * context.getResources().getDisplayMetrics().density);
        setContentView(new ProgressBar(context), new ViewGroup.LayoutParams(size, size));
    }
}
