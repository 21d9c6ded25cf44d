/*
 * Sets up the contest code screen from its intent extras and builds one radio tab per title in the
 * contest_tabs array. Checking a tab swaps a PrivateContestFragment for it into the frame. The add
 * button opens a ContestFormHolder dialog, and updateCodeStatus posts a code's new status through
 * ContestCodeListRequest. ContestCodeAddResponseListener handles the reply and broadcasts a
 * refresh, while ContestCodeListErrorListener handles failure; both call appUtils.hide after
 * updateCodeStatus has called appUtils.refresh.
 */
package com.bridetia.Dream11PredictionTips.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.bridetia.Dream11PredictionTips.R;

import java.util.HashMap;

import api.ApiUrls;
import app.contest.tab.PrivateContestFragment;
import app.network.ContestCodeAddResponseListener;
import app.network.ContestCodeListErrorListener;
import app.network.ContestCodeListRequest;
import app.ui.PrivateCodeAdapter;
import base.BaseActivity;
import dialog.ContestFormHolder;
import network.VolleySingleton;
import util.AppUtils;

/**
 * Private contest codes of one match: a tab per team kind, the codes of the chosen tab, and a form
 * to add a code. Rows mark a code full or empty through {@link #updateCodeStatus}.
 */
public class ContestCodeListActivity extends BaseActivity
        implements PrivateCodeAdapter.ContestCodeListener, ContestFormHolder.ContestListener {
    /**
     * Shared with the response and error listeners, which call hide on it when a request ends.
     */
    public AppUtils appUtils;
    public SharedPreferences sharedPreferences;
    /**
     * Read from the extras in onCreate and passed to each tab's fragment.
     */
    public String matchType, matchId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contest_code_list);
        // Assumes extras are present. With none, getExtras returns null and the next line throws,
        // so callers must supply mMatchId, mMatchType and match_name.
        Bundle bundle = getIntent().getExtras();
        matchId = bundle.getString("mMatchId");
        matchType = bundle.getString("mMatchType");
        ((TextView) findViewById(R.id.textMatchNameCCL)).setText(bundle.getString("match_name"));
        // Opens the same preferences file the home screen reads user_id from.
        sharedPreferences = getSharedPreferences("$Fantasy11", MODE_PRIVATE);
        appUtils = new AppUtils(this);

        // One tab per title; a tab's view id is its tab id, position + 1.
        final String[] titles = getResources().getStringArray(R.array.contest_tabs);
        RadioGroup tabs = findViewById(R.id.radioTabsCCL);
        for (int i = 0; i < titles.length; i++) {
            RadioButton tab = new RadioButton(this);
            // Ids start at 1, not 0, so the listener can map an id back to its title as
            // titles[checkedId - 1]; for example, with three titles the ids are 1, 2 and 3.
            tab.setId(i + 1);
            tab.setText(titles[i]);
            tabs.addView(tab);
        }
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Uses replace rather than add, so the frame holds one fragment at a time. The tab
                // id is passed as a string, such as "2" for the second tab.
                getFragmentManager().beginTransaction().replace(R.id.frameContestCCL, new PrivateContestFragment(
                        ContestCodeListActivity.this, String.valueOf(checkedId), matchId, matchType, titles[checkedId - 1])).commit();
            }
        });
        // Checking tab 1 after the listener is set fires the listener, so the first tab's fragment
        // loads on start. Checking it before setting the listener would not fire it.
        tabs.check(1);

        findViewById(R.id.btnAddCodeCCL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ContestFormHolder(ContestCodeListActivity.this, ContestCodeListActivity.this).dialog.show();
            }
        });
    }

    /** Marks a code full ("1") or empty ("0"); the reply is handled like an added code's. */
    public void updateCodeStatus(String id, String status) {
        // The status is sent exactly as given; this method does no checking of its value.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("status", status);
        // A missing user_id is sent as an empty string rather than left out.
        params.put("user_id", sharedPreferences.getString("user_id", ""));
        // Starts the loading state, which either listener ends with hide.
        appUtils.refresh();
        ContestCodeListRequest request = new ContestCodeListRequest(this, Request.Method.POST, ApiUrls.codeStatusUrl,
                new ContestCodeAddResponseListener(this), new ContestCodeListErrorListener(this), params);
        // Timeout 0, at most one retry, backoff multiplier 1.0. Volley's HTTP stack passes the 0
        // to the connection, where it means no time limit.
        request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }
}
