/*
 * Shows the read_this string resource in the fragment's shared InfoPopup when its view is tapped.
 */
package app.contest.tab;

import android.view.View;

import com.bridetia.Dream11PredictionTips.R;

public class ReadThisClickListener implements View.OnClickListener{
	public final PrivateContestFragment parent;
	public ReadThisClickListener(PrivateContestFragment parent){ this.parent = parent; }
	public void onClick(View view){
		parent.infoPopup.show(parent.getResources().getString(R.string.read_this));
	}
}
