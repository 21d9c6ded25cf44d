/*
 * Posts the id and type from its extras to the address in the Url extra, then fills the title,
 * date-and-time, description and image views from the reply's detail object. A non-1 error_code
 * shows the server's msg and closes the screen. A reply missing any expected field, and any
 * request failure, both show "No data found" and close it. The image address joins a fixed content
 * host, the reply's img_path and the detail's image name, and Picasso loads it with the app logo
 * as placeholder.
 */
package com.bridetia.Dream11PredictionTips.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bridetia.Dream11PredictionTips.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import base.BaseActivity;
import com.squareup.picasso.Picasso;
import network.VolleySingleton;

/** One article (news, guide, preview or league) fetched from the detail URL it is given. */
public class DetailActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        Bundle bundle = getIntent().getExtras();
        // Final so the anonymous request can return it from getParams.
        final Map<String, String> params = new HashMap<>();
        params.put("id", bundle.getString("ID"));
        // Rows of the all-content lists carry no type; it is sent empty, as a missing user id is.
        params.put("type", bundle.getString("type", ""));
        StringRequest request = new StringRequest(Request.Method.POST, bundle.getString("Url"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only 1 counts as success. On any other code the activity finishes, so no
                    // empty page stays open.
                    if (jsonObject.getInt("error_code") != 1) {
                        Toast.makeText(getApplicationContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        finish();
                        return;
                    }
                    JSONObject detail = jsonObject.getJSONObject("detail");
                    ((TextView) findViewById(R.id.textTitleDetail)).setText(detail.getString("title"));
                    ((TextView) findViewById(R.id.textDateDetail)).setText(detail.getString("date") + " " + detail.getString("time"));
                    ((TextView) findViewById(R.id.textDescriptionDetail)).setText(detail.getString("description"));
                    // img_path comes from the top level of the reply and image from detail. The
                    // three parts are joined with no separator added.
                    Picasso.get().load("https://content.example/admin/" + jsonObject.getString("img_path") + detail.getString("image"))
                            .placeholder(R.drawable.ic_logo).into((ImageView) findViewById(R.id.imageDetail), null);
                } catch (JSONException e) {
                    // Any missing key or wrong type lands here, even after some views are already
                    // filled, and the screen still closes.
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "No data found", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network, timeout and HTTP errors all close the screen the same way, with no
                // retry offered.
                Toast.makeText(getApplicationContext(), "No data found", Toast.LENGTH_SHORT).show();
                finish();
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                return params;
            }
        };
        // Same policy as the other requests: no time limit on the connection and at most one
        // retry.
        request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }
}
