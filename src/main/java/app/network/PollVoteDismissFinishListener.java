/*
 * Whenever the vote result dialog is dismissed, by its button or any other way, the vote activity
 * finishes and its screen closes.
 */
package app.network;

import android.content.DialogInterface;

import com.bridetia.Dream11PredictionTips.activity.PollVoteActivity;

/** Closing the result dialog ends the vote screen. */
public class PollVoteDismissFinishListener implements DialogInterface.OnDismissListener {
    public final PollVoteActivity activity;

    public PollVoteDismissFinishListener(PollVoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
