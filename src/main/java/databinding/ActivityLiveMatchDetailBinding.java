/*
 * Holds final references to the live match detail screen's views, each passed into the constructor
 * and stored without lookup or null check. Of the fifteen parameters, ten are kept. root, nested,
 * team1Box, team2Box and textView3 are taken but not stored, so code that needs them must find
 * them itself.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import appbar.ToolbarBinding;

/** View binding of activity_live_match_detail; LiveMatchDetailActivity looks the views up itself. */
public class ActivityLiveMatchDetailBinding {
    /**
     * appbar is the included toolbar's own binding, so the toolbar's views are reached through it.
     */
    public final ToolbarBinding appbar;
    public final ImageView imageTeamAMD, imageTeamBMD;
    public final ContentLoadingProgressBar progressBarLM;
    public final RecyclerView recyclerDataMD;
    /**
     * Stored from the swipeRefresh parameter, not from root, though both are SwipeRefreshLayout.
     */
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView textPlaceMD, textTeamA, textTeamB, textTitle;

    public ActivityLiveMatchDetailBinding(SwipeRefreshLayout root, ToolbarBinding appbar, ImageView imageTeamAMD,
                                          ImageView imageTeamBMD, NestedScrollView nested,
                                          ContentLoadingProgressBar progressBarLM, RecyclerView recyclerDataMD,
                                          SwipeRefreshLayout swipeRefresh, CardView team1Box, CardView team2Box,
                                          TextView textPlaceMD, TextView textTeamA, TextView textTeamB,
                                          TextView textTitle, TextView textView3) {
        this.appbar = appbar;
        this.imageTeamAMD = imageTeamAMD;
        this.imageTeamBMD = imageTeamBMD;
        this.progressBarLM = progressBarLM;
        this.recyclerDataMD = recyclerDataMD;
        this.swipeRefresh = swipeRefresh;
        this.textPlaceMD = textPlaceMD;
        this.textTeamA = textTeamA;
        this.textTeamB = textTeamB;
        this.textTitle = textTitle;
    }
}
