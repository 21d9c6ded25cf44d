package app.network;

import com.android.volley.toolbox.StringRequest;
import com.bridetia.Dream11PredictionTips.activity.ContestCodeListActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * A POST of the contest code screen (an added code or a code's full/empty mark) with the given
 * form fields.
 */
public class ContestCodeListRequest extends StringRequest {
    public final HashMap<String, String> params;

    public ContestCodeListRequest(ContestCodeListActivity activity, int method, String url,
                                  ContestCodeAddResponseListener listener,
                                  ContestCodeListErrorListener errorListener, HashMap<String, String> params) {
        super(method, url, listener, errorListener);
        this.params = params;
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }
}
