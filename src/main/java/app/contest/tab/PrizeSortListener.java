/*
 * Sorts the fragment's contests with TotalWiningComparator when the prize view is tapped, first
 * dropping non-PrivateCodeModel entries when there are more than two, then refreshes the list,
 * marks the prize view black with a direction arrow and resets the other three views to gray with
 * no arrow.
 */
package app.contest.tab;

import android.view.View;

import com.bridetia.Dream11PredictionTips.R;

import java.util.Collections;

public class PrizeSortListener implements View.OnClickListener{
	public final PrivateContestFragment parent;
	public PrizeSortListener(PrivateContestFragment parent){ this.parent = parent; }
	public void onClick(View view){
		if(parent.contests.size() > 2)
			parent.keepPrivateCodesOnly();
		// The flag is read before it is flipped: prizeAscending starts true, so the first tap
		// passes true and shows ic_acending, the second passes false.
		Collections.sort(parent.contests, new TotalWiningComparator(parent,parent.prizeAscending));
		parent.adapter.notifyDataSetChanged();
		if(parent.prizeAscending)
			parent.prizeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_acending, 0);
		else
			parent.prizeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_decending, 0);
		parent.prizeAscending = !parent.prizeAscending;
		parent.prizeView.setTextColor(parent.getContext().getResources().getColor(R.color.black));
		parent.spotView.setTextColor(parent.getContext().getResources().getColor(R.color.gray));
		parent.winnersView.setTextColor(parent.getContext().getResources().getColor(R.color.gray));
		parent.entryView.setTextColor(parent.getContext().getResources().getColor(R.color.gray));
		parent.spotView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		parent.winnersView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		parent.entryView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

	}
}
