/*
 * Shows the why_us string resource, read through the host activity, in the fragment's InfoPopup on
 * tap.
 */
package app.contest.tab;

import android.view.View;

import com.bridetia.Dream11PredictionTips.R;

public class WhyUsClickListener implements View.OnClickListener{
	public final PrivateContestFragment parent;
	public WhyUsClickListener(PrivateContestFragment parent){ this.parent = parent; }
	public void onClick(View view){
		parent.infoPopup.show(parent.getActivity().getResources().getString(R.string.why_us));
	}
}
