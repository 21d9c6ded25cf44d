/*
 * Volley error callback for the contest code screen's POSTs. It ends the loading state the
 * activity started before sending, then shows a fixed retry message and ignores the error's
 * details.
 */
package app.network;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bridetia.Dream11PredictionTips.activity.ContestCodeListActivity;

/** A failed contest code request: ends the loading state and says so. */
public class ContestCodeListErrorListener implements Response.ErrorListener {
    public final ContestCodeListActivity activity;

    public ContestCodeListErrorListener(ContestCodeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Runs first so that a failed request never leaves the loader showing.
        activity.appUtils.hide();
        Toast.makeText(activity, "Something went wrong, try again", Toast.LENGTH_SHORT).show();
    }
}
