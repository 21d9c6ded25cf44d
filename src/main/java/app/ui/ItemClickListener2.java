/*
 * Routes clicks from several list adapters through one View.OnClickListener. Each constructor
 * records three things: an adapter or view holder, a bound model or owning adapter, and a case
 * number. onClick then casts both objects back according to that number. Case 0 marks one poll
 * option as chosen and posts the vote through the hosting PollVoteActivity. Cases 1 and 2 open
 * LiveMatchDetailActivity for a match, case 3 opens PollVoteActivity for a poll, and case 4 asks
 * ContestCodeListActivity to update a contest code's status. The casts in onClick hold only if the
 * pair of objects matches the constructor that set caseNumber.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.bridetia.Dream11PredictionTips.activity.ContestCodeListActivity;
import com.bridetia.Dream11PredictionTips.activity.LiveMatchDetailActivity;
import com.bridetia.Dream11PredictionTips.activity.PollVoteActivity;
import com.bridetia.Dream11PredictionTips.model.LiveMatchModel;
import com.bridetia.Dream11PredictionTips.model.OptionModel;
import com.bridetia.Dream11PredictionTips.model.PollModel;
import com.bridetia.Dream11PredictionTips.model.PrivateCodeModel;

import java.util.HashMap;

import api.ApiUrls;
import callback.PollVoteHost;
import app.network.PollVoteErrorListener;
import app.network.PollVoteRequest;
import app.network.PollVoteResponseListener;
import network.VolleySingleton;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

public class ItemClickListener2 implements View.OnClickListener {
    public final Object object;
    /**
     * Chooses the onClick branch, 0 to 4, and is fixed by whichever constructor ran; it decides
     * which types object and extraObject are cast to.
     */
    public final int caseNumber;
    public final Object extraObject;

    public ItemClickListener2(PollOptionAdapter adapter, OptionModel model) {
        caseNumber = 0;
        extraObject = model;
        object = adapter;
    }

    public ItemClickListener2(LiveMatchAdapter adapter, LiveMatchModel liveMatchModel) {
        caseNumber = 1;
        extraObject = liveMatchModel;
        object = adapter;
    }

    public ItemClickListener2(LiveMatchPagerAdapter adapter, LiveMatchModel liveMatchModel) {
        caseNumber = 2;
        extraObject = liveMatchModel;
        object = adapter;
    }

    public ItemClickListener2(PollQuestionAdapter adapter, PollModel model) {
        caseNumber = 3;
        extraObject = model;
        object = adapter;
    }

    /**
     * The roles swap here: object is the view holder and extraObject its adapter. The row is found
     * from the holder's current adapter position at click time, not from a model captured at bind.
     */
    public ItemClickListener2(PrivateCodeAdapter.PrivateCodeViewHolder privateCodeViewHolder, PrivateCodeAdapter privateCodeAdapter) {
        caseNumber = 4;
        extraObject = privateCodeAdapter;
        object = privateCodeViewHolder;
    }


    @Override
    public void onClick(View view) {
        switch (caseNumber) {
            case 0:
                // Clears the selected flag on every option in the adapter, then sets it on the
                // clicked one, so at most one option stays selected. notifyDataSetChanged rebinds
                // all rows so their colors follow the flags.
                int size = ((PollOptionAdapter) object).items.size();
                for (int i = 0; i < size; i++)
                    ((OptionModel) ((PollOptionAdapter) object).items.get(i)).setSelected(false);
                ((OptionModel) extraObject).setSelected(true);
                ((PollOptionAdapter) object).notifyDataSetChanged();
                PollVoteHost host = ((PollOptionAdapter) object).callback;
                String optionId = ((OptionModel) extraObject).getId();
                // The adapter's host is cast to PollVoteActivity, whose selectedOptionId, loader,
                // poll and prefs fields the vote request reads and writes.
                PollVoteActivity activity = (PollVoteActivity) host;
                activity.selectedOptionId = optionId;
                // The activity's loader is shown before the request is queued.
                activity.loader.show();
                // POST body holds the poll's question id, the stored user id (an empty string when
                // prefs hold none) and the option id just stored on the activity.
                HashMap map = new HashMap<>();
                map.put("question_id", activity.poll.getQue_id());
                map.put("user_id", activity.prefs.getString("user_id", ""));
                map.put("option_id", activity.selectedOptionId);
                StringRequest request = new PollVoteRequest(activity, Request.Method.POST, ApiUrls.pollVoteUrl, new PollVoteResponseListener(activity), new PollVoteErrorListener(activity), map);
                // Arguments are the initial timeout in ms (zero), the maximum retries (one) and
                // the backoff multiplier (1.0).
                request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0F));
                // Queued on the shared Volley queue obtained with the application context; the
                // response and error listeners both receive the activity.
                VolleySingleton.getInstance(activity.getApplicationContext()).addToRequestQueue(request);
                // Has the activity re-prepare its options menu once the vote request is queued.
                activity.invalidateOptionsMenu();
                break;

            case 1:
                // Cases 1 and 2 build the same intent and differ only in the adapter type that
                // supplies context and matchType. FLAG_ACTIVITY_NEW_TASK lets startActivity run
                // from a context that is not an Activity.
                Intent intent = new Intent(((LiveMatchAdapter) object).context, LiveMatchDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("match_id", ((LiveMatchModel) extraObject).getMatch_id());
                intent.putExtra("match_code", ((LiveMatchModel) extraObject).getMatch_code());
                intent.putExtra("type", ((LiveMatchAdapter) object).matchType);
                intent.putExtra("home_type", ((LiveMatchModel) extraObject).getHomeType());
                ((LiveMatchAdapter) object).context.startActivity(intent);
                break;
            case 2:
                Intent intent1 = new Intent(((LiveMatchPagerAdapter) object).context, LiveMatchDetailActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent1.putExtra("match_id", ((LiveMatchModel) extraObject).getMatch_id());
                intent1.putExtra("match_code", ((LiveMatchModel) extraObject).getMatch_code());
                intent1.putExtra("type", ((LiveMatchPagerAdapter) object).matchType);
                intent1.putExtra("home_type", ((LiveMatchModel) extraObject).getHomeType());
                ((LiveMatchPagerAdapter) object).context.startActivity(intent1);
                break;
            case 3:
                // The whole PollModel travels under the key "poll", which compiles only because
                // PollModel is Parcelable or Serializable.
                Intent intent2 = new Intent(((PollQuestionAdapter) object).context, PollVoteActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.putExtra("poll", (PollModel) extraObject);
                ((PollQuestionAdapter) object).context.startActivity(intent2);
                break;
            case 4:
                PrivateCodeAdapter.PrivateCodeViewHolder holder = (PrivateCodeAdapter.PrivateCodeViewHolder) object;
                // extraObject is the adapter that owns the view holder
                PrivateCodeAdapter adapter = (PrivateCodeAdapter) extraObject;
                PrivateCodeAdapter.ContestCodeListener listener = adapter.listener;
                // The position is read at click time, so the id belongs to whatever item the
                // holder shows now. The status passed is always the fixed string "0".
                String id = ((PrivateCodeModel) adapter.items.get(holder.getAdapterPosition())).getId();
                ((ContestCodeListActivity) listener).updateCodeStatus(id, "0");
                break;
        }


    }
}
