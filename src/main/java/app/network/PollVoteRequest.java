/*
 * A Volley string request whose form body is the map passed in. The caller chooses the method and
 * URL and supplies the vote response and error listeners.
 */
package app.network;

import com.android.volley.toolbox.StringRequest;
import com.bridetia.Dream11PredictionTips.activity.PollVoteActivity;

import java.util.HashMap;
import java.util.Map;

/** Posts one vote (question_id, user_id, option_id) as form fields. */
public class PollVoteRequest extends StringRequest {
    public final HashMap<String, String> params;

    public PollVoteRequest(PollVoteActivity activity, int method, String url, PollVoteResponseListener listener,
                           PollVoteErrorListener errorListener, HashMap<String, String> params) {
        super(method, url, listener, errorListener);
        this.params = params;
    }

    /**
     * Volley calls this when it encodes the body, and it returns the stored map itself, so entries
     * changed before then are sent.
     */
    @Override
    public Map<String, String> getParams() {
        return params;
    }
}
