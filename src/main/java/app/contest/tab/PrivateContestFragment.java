/*
 * Shows one tab of private contest codes for a match: it posts the tab, match, type and stored
 * user id to the server, turns each returned entry into a PrivateCodeModel in the shared contests
 * list, and binds that list to the RecyclerView through a new PrivateCodeAdapter. Pull-to-refresh
 * and a local "ContestTab" broadcast carrying mToRefresh both rerun loadContests(). The sort and
 * info listeners built in onViewCreated() keep this fragment and work directly on its public
 * views, list, adapter and direction flags. The receiver is put into LocalBroadcastManager's own
 * maps in onViewCreated() and taken out of them in onDestroy(), so those two steps must stay
 * matched.
 */
package app.contest.tab;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import app.ui.PrivateCodeAdapter;
import api.ApiUrls;
import network.VolleySingleton;
import popup.InfoPopup;
import util.AmountFormatter;

import com.bridetia.Dream11PredictionTips.R;
import com.bridetia.Dream11PredictionTips.model.PrivateCodeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The public fields are the state shared with the listener classes of this package; the views are
 * bound in onViewCreated(), and adapter is set only once a load returns entries.
 */
public class PrivateContestFragment extends Fragment{
    public SwipeRefreshLayout swipeRefresh;
    public SharedPreferences prefs;
    public RecyclerView recyclerView;
    public TextView noContentView;
    public PrivateCodeAdapter adapter;
    /**
     * Raw list that holds the PrivateCodeModel items of the last load; it is cleared and refilled
     * in place, and the sort listeners reorder this same object.
     */
    public ArrayList contests = new ArrayList();
    public InfoPopup infoPopup;
    public View rootView;
    public TextView whyUsView;
    public TextView titleView,prizeView,spotView,readThisView,winnersView,entryView;
    public static final int DEFAULT_POSITION = 0;
    public String tabId, matchId,type,title;
    public LinearLayout filterLayout;
    /**
     * Handed to each PrivateCodeAdapter; after recreation it is the hosting activity.
     */
    public PrivateCodeAdapter.ContestCodeListener callback;

    public PrivateContestFragment() {
    }

    /**
     * Keeps the values in fields for immediate use and also in the arguments Bundle, which
     * survives recreation while the fields and the callback do not.
     */
    public PrivateContestFragment(PrivateCodeAdapter.ContestCodeListener callback, String tabId, String matchId, String type,String title) {
        this.tabId = tabId;
        this.matchId = matchId;
        this.type = type;
        this.title = title;
        this.callback = callback;
        Bundle args = new Bundle();
        args.putString("tabId", tabId);
        args.putString("matchId", matchId);
        args.putString("type", type);
        args.putString("title", title);
        setArguments(args);
    }
    /**
     * Factory that passes everything through to the five-argument constructor.
     */
    public static PrivateContestFragment newInstance(PrivateCodeAdapter.ContestCodeListener callback,String tabId,
                                              String matchId, String type,String title) {
        return new PrivateContestFragment(callback,tabId,matchId,type,title);
    }
    /**
     * When the system recreates the fragment through the no-argument constructor, the values come
     * back from its arguments and the callback is its activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // A non-null callback means the five-argument constructor ran and the fields are already
        // set; otherwise they are read back from the Bundle, and the cast throws
        // ClassCastException if the activity does not implement ContestCodeListener.
        if (callback == null && args != null) {
            tabId = args.getString("tabId");
            matchId = args.getString("matchId");
            type = args.getString("type");
            title = args.getString("title");
            callback = (PrivateCodeAdapter.ContestCodeListener) getActivity();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_contest_tab, container, false);
        return rootView;
    }
        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            // Views are looked up through rootView, the same view onCreateView() returned.
            infoPopup = new InfoPopup(getActivity());
            // These preferences supply the user_id sent by loadContests(), which reads prefs, so
            // this must come before the first load.
            prefs = getContext().getSharedPreferences("$Fantasy11", Context.MODE_PRIVATE);
            swipeRefresh = rootView.findViewById(R.id.refreshContestData);
            recyclerView = rootView.findViewById(R.id.recyclerContestData);
            noContentView = rootView.findViewById(R.id.textNoContentFound);
            whyUsView = rootView.findViewById(R.id.textWhyUsFCT);
            titleView = rootView.findViewById(R.id.textTitle);
            prizeView = rootView.findViewById(R.id.textSortPrize);
            spotView = rootView.findViewById(R.id.textSpotCT);
            readThisView = rootView.findViewById(R.id.textReadThisFCT);
            winnersView = rootView.findViewById(R.id.textWinnersCT);
            entryView = rootView.findViewById(R.id.textEntryCT);
            filterLayout = rootView.findViewById(R.id.linearFilter);
            // title comes from the constructor or, after recreation, from the arguments.
            titleView.setText(title);
            // register refreshReceiver for "ContestTab" broadcasts
            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getContext());
            IntentFilter filter = new IntentFilter("ContestTab");
            // Adds refreshReceiver to both collections under one lock. Each call appends one more
            // record for this receiver, and onDestroy() removes all of them, so the two blocks must
            // stay paired.
            synchronized (broadcastManager.receivers) {
                // One ReceiverRecord pairs the filter with refreshReceiver; receivers maps each
                // receiver to its list of records.
                LocalBroadcastManager.ReceiverRecord record = new LocalBroadcastManager.ReceiverRecord(filter, refreshReceiver);
                ArrayList records = (ArrayList) broadcastManager.receivers.get(refreshReceiver);
                if (records == null) {
                    records = new ArrayList(1);
                    broadcastManager.receivers.put(refreshReceiver, records);
                }
                records.add(record);
                // actions maps each action to the records that should get it; this filter has the
                // single action "ContestTab", so the loop runs once.
                for (int i = 0; i < filter.countActions(); i++) {
                    String action = filter.getAction(i);
                    ArrayList entries = (ArrayList) broadcastManager.actions.get(action);
                    if (entries == null) {
                        entries = new ArrayList(1);
                        broadcastManager.actions.put(action, entries);
                    }
                    entries.add(record);
                }
            }
            // The first load needs swipeRefresh, prefs and the list views bound above; the request
            // is sent before the click listeners are attached, and its reply arrives later.
            loadContests();
            // Each listener keeps this fragment and reads or changes its public fields when it
            // fires.
            swipeRefresh.setOnRefreshListener(new ContestRefreshListener(PrivateContestFragment.this));
            readThisView.setOnClickListener(new ReadThisClickListener(PrivateContestFragment.this));
            whyUsView.setOnClickListener(new WhyUsClickListener(PrivateContestFragment.this));
            prizeView.setOnClickListener(new PrizeSortListener(PrivateContestFragment.this));
            spotView.setOnClickListener(new SpotSortListener(PrivateContestFragment.this));
            winnersView.setOnClickListener(new WinnersSortListener(PrivateContestFragment.this));
            entryView.setOnClickListener(new EntrySortListener(PrivateContestFragment.this));
        }
        /**
         * Reloads only when the intent carries mToRefresh set to true; an intent without that
         * extra reads as false and is ignored.
         */
        public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getBooleanExtra("mToRefresh", false)) {
                    loadContests();
                }
            }
        };
    @Override
    public void onDestroy() {
        // unregister refreshReceiver
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getContext());
        // Taken under the same lock as registration so that receivers and actions change together.
        synchronized (broadcastManager.receivers) {
            // Removing the receiver's entry returns every record added for it in onViewCreated(),
            // however many times that ran.
            ArrayList records = (ArrayList) broadcastManager.receivers.remove(refreshReceiver);
            if (records != null) {
                // Lists are walked from the end so that removing an element does not shift the
                // ones still to be visited.
                for (int i = records.size() - 1; i >= 0; i--) {
                    LocalBroadcastManager.ReceiverRecord record = (LocalBroadcastManager.ReceiverRecord) records.get(i);
                    record.dead = true;
                    for (int actionIndex = 0; actionIndex < record.filter.countActions(); actionIndex++) {
                        String action = record.filter.getAction(actionIndex);
                        ArrayList entries = (ArrayList) broadcastManager.actions.get(action);
                        if (entries != null) {
                            for (int entryIndex = entries.size() - 1; entryIndex >= 0; entryIndex--) {
                                LocalBroadcastManager.ReceiverRecord entry = (LocalBroadcastManager.ReceiverRecord) entries.get(entryIndex);
                                // Only entries for refreshReceiver are removed; records of other
                                // receivers under the same action stay.
                                if (entry.receiver == refreshReceiver) {
                                    entry.dead = true;
                                    entries.remove(entryIndex);
                                }
                            }
                            // An action with no records left is dropped from the map.
                            if (entries.size() <= 0) {
                                broadcastManager.actions.remove(action);
                            }
                        }
                    }
                }
            }
        }
        super.onDestroy();
    }
    /**
     * Sends one POST per call and returns at once; the listeners below run when the reply or error
     * arrives and rebuild contests, the adapter and the visibility of the filter row and
     * no-content text. user_id falls back to an empty string when none is stored.
     */
    public void loadContests() {
     final Map params = new HashMap();
                params.put("type", type);
                params.put("match_id", matchId);
                params.put("user_id", prefs.getString("user_id", ""));
                params.put("tab_id", tabId);
        String url = ApiUrls.PRIVATE_CODES_URL;
        // The spinner turns on for every load, not only for swipes; both listeners below turn it
        // off.
        swipeRefresh.setRefreshing(true);
        StringRequest postreq = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (swipeRefresh.isRefreshing())
                            swipeRefresh.setRefreshing(false);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String errorCode = jsonObject.optString("error_code");
                            String msg = jsonObject.optString("msg");
                            // Only error_code "1" together with msg "success" updates the list;
                            // any other reply leaves the list and views unchanged apart from the
                            // spinner.
                            if (errorCode.equals("1") && msg.equals("success")) {
                                // A reply without a privates_codes array throws JSONException,
                                // handled at the end.
                                JSONArray jsonArray = jsonObject.getJSONArray("privates_codes");
                                int length = jsonArray.length();
                                if (length > 0) {
                                    filterLayout.setVisibility(View.VISIBLE);
                                    noContentView.setVisibility(View.GONE);
                                    // The old list is cleared here, and in the empty branch
                                    // below.
                                    contests.clear();
                                    for (int i = 0; i < length; i++) {
                                        // optString gives an empty string for a missing key, so
                                        // absent fields become empty values rather than errors.
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        String id = object.optString("id");
                                        String match_type = object.optString("match_type");
                                        String match_id = object.optString("match_id");
                                        String platform = object.optString("platform");
                                        String contest_name = object.optString("contest_name");
                                        String contest_code = object.optString("contest_code");
                                        String contest_entry_amount = object.optString("contest_entry_amount");
                                        String first_prize = object.optString("first_prize");
                                        String total_wining = object.optString("total_wining");
                                        String contest_size = object.optString("contest_size");
                                        String total_winner = object.optString("total_winner");
                                        String emptyButton = object.optString("emptyButton");
                                        String fullButton = object.optString("fullButton");
                                        String teamJson = object.optString("teams");
                                        // If building an item throws, the items added before it
                                        // stay in contests and the adapter is not rebuilt.
                                        try {
                                            String join_url = object.optString("join_url");
                                            PrivateCodeModel contestModel = new PrivateCodeModel();
                                            contestModel.setId(id);
                                            contestModel.setMatch_type(match_type);
                                            contestModel.setMatch_id(match_id);
                                            contestModel.setPlatform(platform);
                                            contestModel.setContest_name(contest_name);
                                            contestModel.setContest_code(contest_code);
                                            contestModel.setEmptyButton(emptyButton);
                                            contestModel.setFullButton(fullButton);
                                            // EntryAmountComparator later strips commas and parses
                                            // this value as an integer, so the formatted amount
                                            // must stay parseable after comma removal.
                                            contestModel.setContest_entry_amount(AmountFormatter.format(contest_entry_amount));
                                            contestModel.setFirst_prize(AmountFormatter.format(first_prize));
                                            contestModel.setTotal_wining(AmountFormatter.format(total_wining));
                                            contestModel.setContest_size(contest_size);
                                            contestModel.setTotal_winner(total_winner);
                                            contestModel.setJoin_url(join_url);
                                            contestModel.setTeams(teamJson);
                                            contests.add(contestModel);
                                        } catch (Exception e) {
                                            // a bad entry stops the list and hides the filters
                                            e.printStackTrace();
                                            e.printStackTrace();
                                            filterLayout.setVisibility(View.GONE);
                                            return;
                                        }
                                    }
                                    if(contests.size() > 2){
                                        adapter = new PrivateCodeAdapter(getContext(), contests, callback);
                                    }else{
                                        adapter = new PrivateCodeAdapter(getContext(), contests, callback);
                                    }
                                    // A fresh adapter is built over the same contests list on each
                                    // load with entries; the sort listeners reorder that list and
                                    // notify whichever adapter is current.
                                    recyclerView.setAdapter(adapter);
                                } else {
                                    // With an empty array the old rows are dropped: the list is
                                    // cleared and the existing adapter, if any, is told so its
                                    // rows disappear.
                                    noContentView.setVisibility(View.VISIBLE);
                                    filterLayout.setVisibility(View.GONE);
                                    contests.clear();
                                    if (adapter != null)
                                        adapter.notifyDataSetChanged();
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed reply counts as a failed load
                            e.printStackTrace();
                            // Rows from an earlier load remain; the no-content text appears only
                            // when the list is empty.
                            if (contests.isEmpty())
                                noContentView.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed load stops the spinner; with nothing listed, the no-content
                        // text shows.
                        swipeRefresh.setRefreshing(false);
                        if (contests.isEmpty())
                            noContentView.setVisibility(View.VISIBLE);
                    }
                }) {
            // Volley calls getParams() to build the form-encoded POST body from the map filled
            // above.
            @Override
            public Map getParams() {
                return params;
            }
        };
        // Initial timeout 0 ms, at most one retry, backoff multiplier 1.0.
        postreq.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0F));

        VolleySingleton.getInstance(getContext()).addToRequestQueue(postreq);
    }
    /**
     * Drops any element that is not a PrivateCodeModel and keeps the order of the rest, so [A, x,
     * B] becomes [A, B]; the list is refilled in place, so contests stays the same object.
     */
    public final void keepPrivateCodesOnly() {
        ArrayList privateCodes = new ArrayList();
        int totalSize=contests.size();
        for(int i=0;i<totalSize;i++){
            if(contests.get(i) instanceof PrivateCodeModel)
                privateCodes.add(contests.get(i));
        }
        contests.clear();
        contests.addAll(privateCodes);
    }
    /**
     * Direction flags for the four sort views: each listener sorts with its flag's current value
     * and then flips it, so prize sorting begins with true and the other three begin with false.
     */
    public boolean prizeAscending = true;
    public boolean spotAscending = false;
    public boolean winnersAscending = false;
    public boolean entryAscending = false;
}
