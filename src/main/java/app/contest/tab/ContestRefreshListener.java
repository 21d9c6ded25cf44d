/*
 * Reloads the contest list of its fragment whenever the user pulls the list down to refresh it.
 */
package app.contest.tab;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class ContestRefreshListener implements SwipeRefreshLayout.OnRefreshListener{
	public final PrivateContestFragment parent;
	public ContestRefreshListener(PrivateContestFragment parent){ this.parent = parent; }
	@Override
	public void onRefresh(){
		parent.loadContests();
	}
}
