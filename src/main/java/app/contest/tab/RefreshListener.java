/*
 * Forwards each swipe-to-refresh gesture to the held fragment's loadMatches, which restarts the
 * spinner and sends the match request again.
 */
package app.contest.tab;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    public final ContestMatchListFragment fragment;

    public RefreshListener(ContestMatchListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh()
    {
        fragment.loadMatches();
    }
}
