package app.network;

import android.content.Intent;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Response;
import com.bridetia.Dream11PredictionTips.activity.ContestCodeListActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to an added code or a full/empty mark: ends the loading state, shows the server's message
 * and has the contest tabs reload.
 */
public class ContestCodeAddResponseListener implements Response.Listener<String> {
    public final ContestCodeListActivity activity;

    public ContestCodeAddResponseListener(ContestCodeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.appUtils.hide();
        try {
            Toast.makeText(activity, new JSONObject(response).getString("msg"), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent("ContestTab");
        intent.putExtra("mToRefresh", true);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }
}
