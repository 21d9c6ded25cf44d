/*
 * Each swipe-to-refresh pull on the match detail screen calls loadMatchDetails on the activity
 * given at construction. This listener does not stop the spinner itself.
 */
package base;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bridetia.Dream11PredictionTips.activity.LiveMatchDetailActivity;

/** Pull-to-refresh on the match screen loads its details again. */
public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final LiveMatchDetailActivity activity;

    public RefreshListener(LiveMatchDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadMatchDetails();
    }
}
