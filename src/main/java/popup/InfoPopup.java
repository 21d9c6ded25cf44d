package popup;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.bridetia.Dream11PredictionTips.R;

/**
 * A dialog showing one text with an OK button that closes it; built once and shown again for each
 * text.
 */
public class InfoPopup {
    public final Dialog dialog;
    public final TextView textView;

    public InfoPopup(Activity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_info);
        textView = dialog.findViewById(R.id.textInfoPopup);
        dialog.findViewById(R.id.btnOkPopup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void show(String text) {
        textView.setText(text);
        dialog.show();
    }
}
