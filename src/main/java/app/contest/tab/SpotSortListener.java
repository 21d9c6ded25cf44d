/*
 * Sorts the fragment's contests with ContestSizeComparator when the spot view is tapped, first
 * dropping non-PrivateCodeModel entries when there are more than two, then refreshes the list,
 * marks the spot view black with a direction arrow and resets the other three views to gray with
 * no arrow.
 */
package app.contest.tab;

import android.view.View;

import com.bridetia.Dream11PredictionTips.R;

import java.util.Collections;

public class SpotSortListener implements View.OnClickListener{
	public final PrivateContestFragment parent;
	public SpotSortListener(PrivateContestFragment parent){ this.parent = parent; }
	public void onClick(View view){
		if(parent.contests.size() > 2)
			parent.keepPrivateCodesOnly();
		// spotAscending starts false, so the first tap passes false and shows ic_decending; each
		// tap after that alternates the direction.
		Collections.sort(parent.contests, new ContestSizeComparator(parent,parent.spotAscending));
		parent.adapter.notifyDataSetChanged();
		if(parent.spotAscending)
			parent.spotView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_acending, 0);
		else
			parent.spotView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_decending, 0);
		parent.spotAscending = !parent.spotAscending;
		parent.spotView.setTextColor(parent.getContext().getResources().getColor(R.color.black));
		parent.prizeView.setTextColor(parent.getContext().getResources().getColor(R.color.gray));
		parent.winnersView.setTextColor(parent.getContext().getResources().getColor(R.color.gray));
		parent.entryView.setTextColor(parent.getContext().getResources().getColor(R.color.gray));
		parent.prizeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		parent.winnersView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		parent.entryView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
	}
}
