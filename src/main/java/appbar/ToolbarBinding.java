/*
 * Finds the toolbar's title and back views under a given root and holds them. bind fails fast,
 * with a NullPointerException naming the missing view's resource, instead of returning a partial
 * binding.
 */
package appbar;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatTextView;

import com.bridetia.Dream11PredictionTips.R;

/** View binding of the match screen's toolbar (appbar): title and back icon. */
public class ToolbarBinding {
    public final AppCompatTextView titleText;
    public final ImageView backButton;

    /**
     * Private, so instances come only from bind after both views are found.
     */
    private ToolbarBinding(AppCompatTextView titleText, ImageView backButton) {
        this.titleText = titleText;
        this.backButton = backButton;
    }

    public static ToolbarBinding bind(View root) {
        AppCompatTextView title = ViewBindings.findChildViewById(root, R.id.titleText);
        if (title == null) throw missing(root, R.id.titleText);
        ImageView back = ViewBindings.findChildViewById(root, R.id.backButton);
        if (back == null) throw missing(root, R.id.backButton);
        return new ToolbarBinding(title, back);
    }

    private static NullPointerException missing(View root, int id) {
        // getResourceName gives the id's package:type/entry name, which makes the message
        // readable.
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
