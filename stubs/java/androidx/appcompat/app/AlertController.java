package androidx.appcompat.app;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;

/**
 * Stand-in for AppCompat's AlertController: the dialog's buttons with their messages, its scrolling
 * views, and the handler that runs button listeners and dismisses the dialog (what=1).
 */
public class AlertController {
    public Button buttonPositive;
    public Message buttonPositiveMessage;
    public Button buttonNegative;
    public Message buttonNegativeMessage;
    public Button buttonNeutral;
    public Message buttonNeutralMessage;
    public View scrollView;
    public View listView;
    public final DialogInterface dialog;
    public final Handler handler;

    public AlertController(DialogInterface dialog) {
        this.dialog = dialog;
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Any what other than 1 is passed to the listener here; AppCompat's handler acts
                // only on the three button codes and on 1.
                if (msg.what == 1) {
                    ((DialogInterface) msg.obj).dismiss();
                } else {
                    ((DialogInterface.OnClickListener) msg.obj).onClick(dialog, msg.what);
                }
            }
        };
    }

    public static void manageScrollIndicators(View scrolling, View up, View down) {
        if (up != null) {
            up.setVisibility(scrolling.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
        }
        if (down != null) {
            down.setVisibility(scrolling.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
