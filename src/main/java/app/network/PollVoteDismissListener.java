/*
 * Click handler for the result dialog's button. It only dismisses the activity's resultDialog and
 * leaves the activity running unless a dismiss listener reacts.
 */
package app.network;

import android.view.View;

import com.bridetia.Dream11PredictionTips.activity.PollVoteActivity;

/** The result dialog's button closes the dialog. */
public class PollVoteDismissListener implements View.OnClickListener {
    public final PollVoteActivity activity;

    public PollVoteDismissListener(PollVoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resultDialog.dismiss();
    }
}
