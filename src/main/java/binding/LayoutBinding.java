/*
 * One binding class serves two levels. An outer instance, made by the public constructor, refers
 * to the toolbar's binding through layToolbar, while bind makes the toolbar binding itself by
 * finding the title and back views under a root. Each instance therefore fills one set of fields
 * and leaves the other null. bind throws a NullPointerException naming the missing view's resource
 * when either view is absent.
 */
package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bridetia.Dream11PredictionTips.R;

/**
 * View binding of activity_all_content (its toolbar in layToolbar) and of that toolbar
 * (lay_toolbar: title and back icon), the one class serving both.
 */
public class LayoutBinding {
    /**
     * Set only by the public constructor, so it is null in instances made by bind.
     */
    public LayoutBinding layToolbar;
    /**
     * Set only through bind, so this and ivBack are null in instances made by the public
     * constructor.
     */
    public AppCompatTextView tvTitleActivity;
    public ImageView ivBack;

    public LayoutBinding(ConstraintLayout root, LayoutBinding layToolbar, ContentLoadingProgressBar progressBarAC,
                         RecyclerView recyclerAC, SwipeRefreshLayout swipeRefreshAC) {
        this.layToolbar = layToolbar;
    }

    /**
     * Private, so a toolbar-level instance is made only through bind, after both views are found.
     */
    private LayoutBinding(AppCompatTextView tvTitleActivity, ImageView ivBack) {
        this.tvTitleActivity = tvTitleActivity;
        this.ivBack = ivBack;
    }

    /** Binds the toolbar view lay_toolbar. */
    public static LayoutBinding bind(View root) {
        AppCompatTextView title = ViewBindings.findChildViewById(root, R.id.tvTitleActivity);
        if (title == null) throw missing(root, R.id.tvTitleActivity);
        ImageView back = ViewBindings.findChildViewById(root, R.id.ivBack);
        if (back == null) throw missing(root, R.id.ivBack);
        return new LayoutBinding(title, back);
    }

    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
