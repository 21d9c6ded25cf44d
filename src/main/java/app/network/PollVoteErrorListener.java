/*
 * Volley error callback for a poll vote. It closes the activity's loader dialog and shows a retry
 * toast, the same text the response listener shows for an unparseable reply.
 */
package app.network;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bridetia.Dream11PredictionTips.activity.PollVoteActivity;

/** A failed vote hides the loader and says so. */
public class PollVoteErrorListener implements Response.ErrorListener {
    public final PollVoteActivity activity;

    public PollVoteErrorListener(PollVoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loader.dismiss();
        Toast.makeText(activity, "Vote not sent, please try again", Toast.LENGTH_SHORT).show();
    }
}
