/*
 * Shows one contest type's matches in a pull-to-refresh list. onViewCreated binds the views and
 * preferences, installs a RefreshListener and calls loadMatches. loadMatches posts the type and
 * stored user id through the shared Volley queue. Its response callback parses the JSON into
 * LiveMatchModel items in the matches list, sets a new LiveMatchAdapter on the RecyclerView and
 * toggles the empty-state text. Each later swipe calls loadMatches again, so the views and
 * preferences must be bound before any call.
 */
package app.contest.tab;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bridetia.Dream11PredictionTips.R;
import com.bridetia.Dream11PredictionTips.model.LiveMatchModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;

import network.VolleySingleton;

import util.AmountFormatter;

import app.ui.LiveMatchAdapter;

import api.ApiUrls;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContestMatchListFragment extends Fragment {
    /**
     * Sent as the "type" parameter and passed to each adapter; set by the one-argument constructor
     * or restored in onCreate.
     */
    public String contestType;
    public View rootView;
    public RecyclerView recyclerView;
    /**
     * Holds the parsed LiveMatchModel items across reloads, so the failure paths can check whether
     * anything is still listed.
     */
    public ArrayList matches;
    public SharedPreferences preferences;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView emptyText;

    /**
     * The system recreates the fragment through this constructor; contestType then comes back from
     * the arguments in onCreate, unless the field is set before loading.
     */
    public ContestMatchListFragment() {
        matches = new ArrayList();
    }

    /**
     * Stores the type both in the field and in the arguments bundle under "type", the key onCreate
     * reads back after the system rebuilds the fragment.
     */
    public ContestMatchListFragment(String type) {
        matches = new ArrayList();
        contestType = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }

    /**
     * Precondition: onViewCreated has bound swipeRefreshLayout, preferences, emptyText and
     * recyclerView, since this method and its callbacks use all of them. The spinner turns on here
     * and both callbacks turn it off.
     */
    public void loadMatches() {
        swipeRefreshLayout.setRefreshing(true);
        // Filled once per call and returned by getParams, so the form body carries the type and
        // user id read at request time.
        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("type", contestType);
        params.put("user_id", preferences.getString("user_id", ""));
        StringRequest request = new StringRequest(
                Request.Method.POST,
                ApiUrls.CONTEST_MATCH_LIST_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        JSONObject jobj;
                        try {
                            jobj = new JSONObject(response);
                            // msg and img_path are read before the status check, so a reply
                            // missing either key throws JSONException into the outer catch rather
                            // than taking the early return.
                            String successMsg = jobj.getString("msg");
                            String imageUrl = jobj.getString("img_path");
                            // Accepted only when error_code is 1 and msg equals "success"; for
                            // example, error_code 0 with msg "success" returns here without
                            // touching any view.
                            if (jobj.getInt("error_code") != 1 || !successMsg.equals("success")) {
                                return;
                            }


                            JSONArray jArray = jobj.getJSONArray("all_list");
                            int len = jArray.length();
                            // An empty list shows the empty-state text and clears earlier entries.
                            if (len <= 0) {
                                emptyText.setVisibility(View.VISIBLE);
                                matches.clear();
                                recyclerView.setAdapter(new LiveMatchAdapter(getContext(), matches, contestType, false, true));
                                return;
                            }
                            // A rejected refresh keeps the old entries; a non-empty list replaces
                            // them and hides the empty-state text.
                            matches.clear();
                            emptyText.setVisibility(View.GONE);
                            for (int i = 0; i < len; i++) {
                                // A missing required key throws JSONException to the outer catch.
                                // On item 0 the list is still empty there, so the empty-state text
                                // shows. On a later item the earlier entries stay in matches, but
                                // no new adapter is set.
                                JSONObject object = jArray.getJSONObject(i);
                                String match_id = object.getString("match_id");
                                String match_title = object.getString("match_title");
                                String match_date = object.getString("match_date");
                                String first_team_id = object.getString("first_team_id");
                                String first_team_name = object.getString("first_team_name");
                                // Icon address is a fixed base, then the reply's img_path, then
                                // the item's file name; for example, img_path "teams/" and icon
                                // "a.png" give base + "teams/a.png".
                                String first_team_icon = "https://tips-panel.example/adminpanel/" + imageUrl + object.getString("first_team_icon");
                                String second_team_id = object.getString("second_team_id");
                                String second_team_name = object.getString("second_team_name");
                                String second_team_icon = "https://tips-panel.example/adminpanel/" + imageUrl + object.getString("second_team_icon");
                                String match_code = object.getString("match_code");
                                String match_type = object.getString("match_type");
                                String match_location = object.getString("match_location");
                                // optString does not throw on a missing key, so contest and
                                // prize_pool are optional; a missing contest becomes "0" below.
                                String match_contest = object.optString("contest");
                                String prizepool = object.optString("prize_pool");
                                try {
                                    LiveMatchModel matchModel = new LiveMatchModel();
                                    matchModel.setMatch_id(match_id);
                                    matchModel.setMatch_title(match_title);
                                    matchModel.setMatch_date(match_date);
                                    matchModel.setFirst_team_id(first_team_id);
                                    matchModel.setFirst_team_name(first_team_name);
                                    matchModel.setFirst_team_icon(first_team_icon);
                                    matchModel.setSecond_team_id(second_team_id);
                                    matchModel.setSecond_team_name(second_team_name);
                                    matchModel.setSecond_team_icon(second_team_icon);
                                    matchModel.setMatch_code(match_code);
                                    matchModel.setMatch_location(match_location);
                                    matchModel.setMatch_type(match_type);
                                    matchModel.setConetst(!match_contest.isEmpty() ? match_contest : "0");

                                    // Missing, empty or literal "null" prize pools become "0", so
                                    // AmountFormatter is given text it can format.
                                    if(prizepool == null || prizepool.isEmpty() || prizepool.equals("null"))
                                    {
                                        prizepool = "0";
                                    }

                                    matchModel.setPrize_pool(AmountFormatter.format(prizepool));

                                    matches.add(matchModel);
                                } catch (Exception ex) {
                                    // Any exception while building a model shows the empty-state
                                    // text and stops the loop. Items already added stay in
                                    // matches, but the adapter is not replaced.
                                    ex.printStackTrace();
                                    emptyText.setVisibility(View.VISIBLE);
                                    return;
                                }
                            }


                            LiveMatchAdapter matchAdapter = new LiveMatchAdapter(getContext(), matches, contestType, false, true);
                            recyclerView.setAdapter(matchAdapter);
                            recyclerView.setAdapter(matchAdapter);
                        } catch (JSONException e)
                        {
                            // A malformed reply counts as a failed load
                            e.printStackTrace();
                            // Entries from an earlier load are kept, so the empty-state text shows
                            // only when nothing is listed.
                            if (matches.isEmpty())
                                emptyText.setVisibility(View.VISIBLE);
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed load stops the spinner; with nothing listed, the empty-state
                        // text shows.
                        swipeRefreshLayout.setRefreshing(false);
                        if (matches.isEmpty())
                            emptyText.setVisibility(View.VISIBLE);
                    }
                }) {
            @Override
            public Map<String, String> getParams() {
                return params;
            }
        };
        // Volley retry policy: initial timeout 0 ms, at most one retry, backoff multiplier 1.0.
        request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0F));
        // Volley delivers both callbacks on the main thread, where they update the views.
        VolleySingleton.getInstance(getContext()).addToRequestQueue(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A type already set on the field takes precedence. Otherwise it comes from the "type"
        // argument, and it stays null when neither is present.
        if (contestType == null && getArguments() != null)
            contestType = getArguments().getString("type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in rootView; onViewCreated looks up its children there, and it
        // is the same view the system passes in.
        rootView = inflater.inflate(R.layout.fragment_contest_match_list, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // loadMatches reads user_id from these preferences.
        preferences = getContext().getSharedPreferences("$Fantasy11", Context.MODE_PRIVATE);
        emptyText = (TextView) rootView.findViewById(R.id.textNMF);
        recyclerView = rootView.findViewById(R.id.recyclerCML);
        swipeRefreshLayout = rootView.findViewById(R.id.swipeCML);
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        // Runs last, once every field used by loadMatches and its callbacks is set.
        loadMatches();
    }
}
