package app.contest.tab;

import android.view.View;

import com.bridetia.Dream11PredictionTips.R;

import java.util.Collections;

public class EntrySortListener implements View.OnClickListener{
	public final PrivateContestFragment parent;
	public EntrySortListener(PrivateContestFragment parent){ this.parent = parent; }
	public void onClick(View view){
		// entryAscending starts false, so the first tap sorts by entry fee from highest to lowest.
		// With more than two entries, the list is first reduced to PrivateCodeModel items, because
		// EntryAmountComparator casts every element to that type.
		if(parent.contests.size() > 2)
			parent.keepPrivateCodesOnly();
		Collections.sort(parent.contests, new EntryAmountComparator(parent,parent.entryAscending));
		parent.adapter.notifyDataSetChanged();
		if(parent.entryAscending)
			parent.entryView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_acending, 0);
		else
			parent.entryView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_decending, 0);
		parent.entryAscending = !parent.entryAscending;
		parent.entryView.setTextColor(parent.getContext().getResources().getColor(R.color.black));
		parent.prizeView.setTextColor(parent.getContext().getResources().getColor(R.color.gray));
		parent.spotView.setTextColor(parent.getContext().getResources().getColor(R.color.gray));
		parent.winnersView.setTextColor(parent.getContext().getResources().getColor(R.color.gray));
		parent.prizeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		parent.spotView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		parent.winnersView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
	}
}
