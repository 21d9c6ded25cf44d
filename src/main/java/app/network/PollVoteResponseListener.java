/*
 * Handles the server's answer to a vote. It closes the loader, checks error_code, builds an
 * id-to-count map from options_list, then writes counts and whole-number percentages into the
 * activity's poll options and shows them in the result dialog through a new OptionAdapter. A non-1
 * error_code shows the server's msg instead, and a parse failure shows a retry toast; neither
 * opens the dialog.
 */
package app.network;

import android.widget.Toast;

import com.android.volley.Response;
import com.bridetia.Dream11PredictionTips.activity.PollVoteActivity;
import com.bridetia.Dream11PredictionTips.model.OptionModel;

import java.text.DecimalFormat;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.OptionAdapter;

/**
 * Takes the vote reply (total_vote and options_list with each option's count), brings the poll's
 * options up to date and shows the result dialog.
 */
public class PollVoteResponseListener implements Response.Listener<String> {
    public final PollVoteActivity activity;

    public PollVoteResponseListener(PollVoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.loader.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            // Any code other than 1 counts as a failure, and the poll's values stay unchanged.
            if (json.getInt("error_code") != 1) {
                Toast.makeText(activity, json.getString("msg"), Toast.LENGTH_SHORT).show();
                return;
            }
            int total = json.getInt("total_vote");
            JSONArray options = json.getJSONArray("options_list");
            // Keyed by option id so that each local option finds its count whatever order the
            // reply lists them in.
            HashMap<String, Integer> counts = new HashMap<>();
            for (int i = 0; i < options.length(); i++) {
                JSONObject option = options.getJSONObject(i);
                counts.put(option.getString("id"), option.getInt("option_vote_count"));
            }
            activity.poll.setTotal_vote(String.valueOf(total));
            // The share is whole percent, truncated, as the match screen's poll parser computes it.
            DecimalFormat format = new DecimalFormat("##");
            for (OptionModel option : activity.poll.getOptionList()) {
                // An option missing from the reply gets a count of 0.
                int count = counts.getOrDefault(option.getId(), 0);
                option.setOption_vote_count(String.valueOf(count));
                // Integer division truncates: 2 votes out of 3 gives 200 / 3 = 66. A total of 0
                // yields 0 instead of dividing by zero.
                option.setVotPercent(format.format(total == 0 ? 0 : count * 100 / total));
            }
            activity.dialogQuestion.setText(activity.poll.getQuestion());
            activity.dialogRecycler.setAdapter(new OptionAdapter(activity, activity.poll.getOptionList()));
            // Shown only after every option is updated, so the list shows the new counts.
            activity.resultDialog.show();
        } catch (JSONException e) {
            Toast.makeText(activity, "Vote not sent, please try again", Toast.LENGTH_SHORT).show();
        }
    }
}
