/*
 * Builds the home screen. It loads the live match list into a ViewPager with a PageIndicator, adds
 * a ContestMatchListFragment for contest matches on first creation, and wires the view-all link to
 * open AllContentActivity on the live match list. loadLiveMatches posts type 1 and the stored
 * user_id, turns each entry of all_list into a LiveMatchModel with full team icon addresses, and
 * only then sets the pager adapter and attaches the dots. A failed request shows a toast, while a
 * reply that is not a success leaves the pager empty and silent.
 */
package com.bridetia.Dream11PredictionTips.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bridetia.Dream11PredictionTips.R;
import com.bridetia.Dream11PredictionTips.model.LiveMatchModel;
import com.chahinem.pageindicator.PageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.ApiUrls;
import app.contest.tab.ContestMatchListFragment;
import app.ui.LiveMatchPagerAdapter;
import base.BaseActivity;
import network.VolleySingleton;

/**
 * Home screen: a pager of live matches with its dots and a link to the full list, and the contest
 * matches below.
 */
public class MainActivity extends BaseActivity {
    /**
     * Opened in onCreate before loadLiveMatches runs, because that method reads user_id from it.
     */
    public SharedPreferences prefs;
    /**
     * Kept as fields so the response callback can set the adapter and attach the indicator once
     * data arrives.
     */
    public ViewPager pager;
    public PageIndicator indicator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        prefs = getSharedPreferences("$Fantasy11", MODE_PRIVATE);
        pager = findViewById(R.id.pagerMain);
        indicator = findViewById(R.id.indicatorMain);
        findViewById(R.id.textViewAllMain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras AllContentActivity reads; 213 is its live match branch.
                Intent intent = new Intent(MainActivity.this, AllContentActivity.class);
                // Type "1" matches the type this screen posts for its own live match request.
                intent.putExtra("Type", "1");
                intent.putExtra("Title", getString(R.string.cricket_live_matches));
                intent.putExtra("Url", ApiUrls.liveMatchListUrl);
                intent.putExtra("ServerCode", 213);
                startActivity(intent);
            }
        });
        // A recreated screen gets its contest list back from the fragment manager.
        if (savedInstanceState == null)
            getFragmentManager().beginTransaction().add(R.id.frameContestMain, new ContestMatchListFragment("1")).commit();
        // Runs on every creation, including recreation, so the pager is always fetched again even
        // though the contest fragment is not re-added.
        loadLiveMatches();
    }

    /** Fills the pager from the live match list, parsed as AllContentActivity parses it. */
    public void loadLiveMatches() {
        final Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        // A missing user_id is posted as an empty string.
        params.put("user_id", prefs.getString("user_id", ""));
        StringRequest request = new StringRequest(Request.Method.POST, ApiUrls.liveMatchListUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String msg = jsonObject.getString("msg");
                    // Read before the success check, so a reply without img_path throws and skips
                    // the list even when error_code is 1.
                    String imgPath = jsonObject.getString("img_path");
                    // Both checks must pass, error_code 1 and msg exactly "success". Otherwise
                    // nothing is shown and no toast appears.
                    if (jsonObject.getInt("error_code") == 1 && msg.equals("success")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("all_list");
                        ArrayList<LiveMatchModel> matches = new ArrayList<>();
                        // A single malformed entry throws out of the loop, so a partial list never
                        // reaches the pager.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject json = jsonArray.getJSONObject(i);
                            LiveMatchModel model = new LiveMatchModel();
                            model.setMatch_id(json.getString("match_id"));
                            model.setMatch_title(json.getString("match_title"));
                            model.setFirst_team_name(json.getString("first_team_name"));
                            // Icon address = content host + img_path + icon name, joined as they
                            // are. For example, img_path "teams/" and icon "a.png" give the host
                            // followed by "teams/a.png".
                            model.setFirst_team_icon("https://content.example/admin/" + imgPath + json.getString("first_team_icon"));
                            model.setSecond_team_name(json.getString("second_team_name"));
                            model.setSecond_team_icon("https://content.example/admin/" + imgPath + json.getString("second_team_icon"));
                            model.setMatch_code(json.getString("match_code"));
                            model.setMatch_location(json.getString("match_location"));
                            matches.add(model);
                        }
                        // A new adapter replaces any earlier one on each successful load.
                        pager.setAdapter(new LiveMatchPagerAdapter(MainActivity.this, matches, "1", true));
                        // Called after setAdapter on every load, so the dots follow the newest
                        // adapter.
                        indicator.attachTo(pager);
                    }
                } catch (JSONException e) {
                    // Parse failures are only logged. The user sees no message, and the pager
                    // keeps whatever it already showed.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only request failures reach here, and this toast is the only feedback.
                Toast.makeText(getApplicationContext(), "No match found", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                return params;
            }
        };
        // Same policy as the other requests: a 0 timeout, meaning no time limit, with one retry
        // and backoff 1.0.
        request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }
}
