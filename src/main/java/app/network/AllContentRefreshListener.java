/*
 * Links the swipe-to-refresh gesture to the content screen. Every pull calls fetchData on the
 * activity given at construction, so a refresh does exactly what that method does.
 */
package app.network;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bridetia.Dream11PredictionTips.activity.AllContentActivity;

/** Pull-to-refresh on the content list fetches it again. */
public class AllContentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final AllContentActivity activity;

    public AllContentRefreshListener(AllContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.fetchData();
    }
}
