/*
 * Shows one list screen whose content kind, toolbar title and request URL come from the launching
 * intent's extras. onCreate binds four required views, throwing a NullPointerException that names
 * the first one absent, then reads the extras into fields, wires pull-to-refresh and the back
 * icon, and calls fetchData. fetchData posts the type and the stored user_id; its response handler
 * picks a parser by serverCode, rebuilds commonList, liveMatchList or a new poll list, and
 * installs a matching adapter on recyclerView. Network errors, malformed replies and empty news or
 * match lists show a toast and close the screen.
 */
package com.bridetia.Dream11PredictionTips.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bridetia.Dream11PredictionTips.R;
import com.bridetia.Dream11PredictionTips.model.ChildModel;
import com.bridetia.Dream11PredictionTips.model.CommonModel;
import com.bridetia.Dream11PredictionTips.model.LiveMatchModel;
import com.bridetia.Dream11PredictionTips.model.OptionModel;
import com.bridetia.Dream11PredictionTips.model.PollModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;

import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network.AllContentRefreshListener;
import base.BaseActivity;

import app.ui.LiveMatchAdapter;
import app.ui.NewsAdapter;
import app.ui.PollQuestionAdapter;

import binding.LayoutBinding;

import api.ApiUrls;

import network.VolleySingleton;

/**
 * AllContentActivity
 * <p>
 * Purpose:
 * Displays a list of content items (News, Matches, Polls, etc.)
 * based on the "type" and "url" provided through intent extras.
 * <p>
 * Features:
 * - Fetches data with a request to the given url.
 * - Supports pull-to-refresh via SwipeRefreshLayout.
 * - Dynamically switches adapters (News, LiveMatch, Poll) depending on the serverCode.
 * - Handles error responses and empty states.
 * <p>
 */
public class AllContentActivity extends BaseActivity
{
    /**
     * Assigned only once all four required views are found in onCreate; its toolbar part supplies
     * the title text and the back icon.
     */
    public LayoutBinding binding;
    /**
     * Stays false when no extras arrive or "Code" is absent, since getBoolean defaults to false;
     * it is passed to LiveMatchAdapter for match lists.
     */
    public boolean code = false;
    /**
     * Reused across replies: cleared only once a successful reply with a non-empty list arrives,
     * then refilled and handed to a new NewsAdapter.
     */
    public ArrayList<CommonModel> commonList = new ArrayList<>();
    /**
     * Treated like commonList, but for serverCode 213 replies and LiveMatchAdapter.
     */
    public ArrayList<LiveMatchModel> liveMatchList = new ArrayList<>();
    /**
     * Sent as the "type" POST parameter and passed on to LiveMatchAdapter; null when the extras
     * lack it.
     */
    public String type;
    public String title;
    public String url;
    /**
     * Selects the parser in the response handler: 204, 206, 208 and 210 give news-style items, 213
     * live matches, 217 polls. getInt yields 0 for a missing extra, which matches no branch.
     */
    public int serverCode;
    /**
     * Source of the user_id sent with each request.
     */
    public SharedPreferences prefs;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Hidden when a reply arrives unless a pull-to-refresh is running, in which case only the
     * refresh spinner is stopped.
     */
    public ContentLoadingProgressBar progressBar;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root is later cast to ConstraintLayout, so the layout's
        // top element must be one.
        View root = getLayoutInflater().inflate(R.layout.activity_all_content, null, false);

        // Bind the child views; the first missing one is reported below
        int missingId = R.id.lay_toolbar;
        // Each lookup runs only if the previous view was found, and missingId is overwritten with
        // the id of the first absent view before falling through to the throw. Example: if the
        // toolbar and progress bar exist but recyclerAC does not, missingId becomes recyclerAC.
        View toolbarView = ViewBindings.findChildViewById(root, R.id.lay_toolbar);
        if (toolbarView != null)
        {
            // The toolbar child gets its own binding, which is passed into the outer binding
            // below.
            LayoutBinding toolbarBinding = LayoutBinding.bind(toolbarView);
            ContentLoadingProgressBar bar = ViewBindings.findChildViewById(root, R.id.progressBarAC);
            if (bar != null)
            {
                RecyclerView recycler = ViewBindings.findChildViewById(root, R.id.recyclerAC);
                if (recycler != null)
                {
                    SwipeRefreshLayout refresh = ViewBindings.findChildViewById(root, R.id.swipeRefreshAC);
                    if (refresh != null)
                    {
                        ConstraintLayout layout = (ConstraintLayout) root;
                        binding = new LayoutBinding(layout, toolbarBinding, bar, recycler, refresh);
                        // The layout is shown only after every required view exists; on any
                        // missing view no content view is set before the exception.
                        setContentView(layout);

                        // 1. Retrieve Intent Extras -----------
                        Bundle bundle = getIntent().getExtras();
                        // Without extras, type, title and url stay null, serverCode stays 0 and
                        // code stays false, so the request is still sent but its reply matches no
                        // parser branch.
                        if (bundle != null)
                        {
                            type = bundle.getString("Type");      // Type of content (news, match, poll, etc.)
                            title = bundle.getString("Title");    // Title shown in toolbar
                            url = bundle.getString("Url");        // API Url for fetching data
                            serverCode = bundle.getInt("ServerCode");  // Code for identifying content type on server
                            code = bundle.getBoolean("Code");     // Additional custom flag
                        }

                        // 2. Initialize UI & Shared Preferences -----------
                        prefs = getSharedPreferences("$Fantasy11", Context.MODE_PRIVATE);
                        // findViewById searches the content view, so these lookups must come after
                        // setContentView; they return the same views already held by binding.
                        progressBar = findViewById(R.id.progressBarAC);  // For full-screen loader
                        swipeRefresh = findViewById(R.id.swipeRefreshAC); // Pull-to-refresh container
                        recyclerView = findViewById(R.id.recyclerAC);     // Content list view
                        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext())); // Use vertical layout

                        // Setup swipe-to-refresh behavior
                        swipeRefresh.setOnRefreshListener(new AllContentRefreshListener(this));

                        // Setup toolbar title + back button
                        binding.layToolbar.tvTitleActivity.setText(title);
                        binding.layToolbar.ivBack.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                onBackPressed(); // Navigate back when toolbar back icon pressed
                            }
                        });

                        // 3. Fetch data from API -----------
                        fetchData();
                        // Returning here is the only way past the exception; every path that meets
                        // a missing view falls through to the throw.
                        return;
                    }
                    // Reached only when the swipe container is absent, since the found case has
                    // already returned.
                    missingId = R.id.swipeRefreshAC;
                }
                else
                {
                    missingId = R.id.recyclerAC;
                }
            }
            else
            {
                missingId = R.id.progressBarAC;
            }
        }
        // The message carries the full resource name of the first missing view, for example the
        // entry for recyclerAC when only that lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /* ==============================================================
       MENU HANDLING
       ============================================================== */

    /**
     * Handles menu selection (specifically toolbar back action).
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Returning true for every item marks each one as handled; only the home item closes the
        // screen.
        if (item.getItemId() == android.R.id.home)
        {
            finish(); // Close current activity when back button tapped
        }
        return true;
    }

    /* ==============================================================
       === DATA FETCH FUNCTION ===
       ============================================================== */

    /**
     * Sends the request for the content list and fills the RecyclerView
     * from the response.
     */
    public void fetchData()
    {
        // Prepare parameters for API call
        Map<String, String> params = new HashMap<>();
        // Values are read when fetchData runs, so each request uses the current type and stored
        // user_id; a missing user_id is sent as an empty string.
        params.put("type", type);
        params.put("user_id", prefs.getString("user_id", ""));

        // Create the request
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response)
            {
                // The loading indicator is cleared before any branch runs, so it stops even when
                // serverCode matches none of them.
                // --- Handle Loading UI states ---
                if (swipeRefresh.isRefreshing())
                    swipeRefresh.setRefreshing(false); // Stop swipe refresh
                else
                    progressBar.hide(); // Hide full screen loader

                // === Case 1: NEWS or COMMON CONTENT ===
                if (serverCode == 204
                        || serverCode == 210
                        || serverCode == 208
                        || serverCode == 206)
                {
                    // Codes 204, 206, 208 and 210 share this parser and differ only in the detail
                    // URL set on each item.
                    try
                    {
                        JSONObject jsonObjects = new JSONObject(response);
                        String msg = jsonObjects.getString("msg");
                        String imgType = jsonObjects.getString("img_path");
                        // getString and getInt throw JSONException for a missing key, so a reply
                        // without msg, img_path or error_code goes to the catch below and closes
                        // the screen.
                        int error_code = jsonObjects.getInt("error_code");

                        // A reply with any other error_code or message leaves the list, the
                        // adapter and the screen as they were.
                        if (error_code == 1 && msg.equals("success"))
                        {
                            JSONArray jsonArray = jsonObjects.getJSONArray("all_list");
                            int arrayLength = jsonArray.length();

                            if (arrayLength > 0)
                            {
                                // Clearing only after a non-empty array is found keeps the earlier
                                // items when a reply is rejected by its error_code or message.
                                commonList.clear(); // Reset previous data

                                // --- Loop through each item in JSON array ---
                                for (int i = 0; i < arrayLength; i++)
                                {
                                    JSONObject json = jsonArray.getJSONObject(i);

                                    // --------------------------------------------------------------
                                    // SAFETY: Always use optString() or has() for optional fields!
                                    //         getString() will throw if key is missing
                                    // --------------------------------------------------------------
                                    String id = json.getString("id");
                                    // This local title shadows the activity's title field; the
                                    // field, which holds the toolbar text, is not changed.
                                    String title = json.getString("title");
                                    String short_desc = json.getString("short_description");
                                    // The image address is the fixed admin prefix, then img_path,
                                    // then the item's image name; for example img_path "news/" and
                                    // image "a.jpg" append "news/a.jpg" to the prefix.
                                    String image_url = "https://content.example/admin/" + imgType.concat(json.getString("image"));

                                    String date = json.getString("date");
                                    json.getString("time");   // Required field, value not used
                                    String matchCode = json.getString("match_code");

                                    // --- Optional fields ---
                                    String posted_by = json.optString("posted_by");
                                    // optString returns an empty string for a missing key, so
                                    // posted_by and updated_date never stop parsing.
                                    String updated_date = json.optString("updated_date");

                                    // Build common model object
                                    CommonModel model = new CommonModel();
                                    model.setNews_id(id);
                                    model.setTitle(title);
                                    model.setShort_description(short_desc);
                                    model.setImage(image_url);
                                    model.setNews_date(date);
                                    model.setNews_time(updated_date); // using updated_date instead of time
                                    model.setMatch_code(matchCode);
                                    model.setPosted_by(posted_by);

                                    // --- Based on serverCode, assign proper detail URL ---
                                    if (serverCode == 204)
                                    {
                                        // The outer check admits only 204, 206, 208 and 210, so
                                        // exactly one of these four assignments runs for each
                                        // item.
                                        model.setmDetailUrl(ApiUrls.newsDetailUrl);
                                    }
                                    else if (serverCode == 206)
                                    {
                                        model.setmDetailUrl(ApiUrls.teamGuideDetailUrl);
                                    }
                                    else if (serverCode == 208)
                                    {
                                        model.setmDetailUrl(ApiUrls.teamPreviewDetailUrl);
                                    }
                                    else if (serverCode == 210)
                                    {
                                        model.setmDetailUrl(ApiUrls.teamLeagueDetailUrl);
                                    }

                                    commonList.add(model); // Add to list
                                }

                                // Attach data to RecyclerView through adapter
                                NewsAdapter adapter = new NewsAdapter(AllContentActivity.this, commonList);
                                recyclerView.setAdapter(adapter);
                            }

                            // === Scenario: API returned success but array empty ===
                            else
                            {
                                // A success reply with an empty list is handled like a failure: a
                                // toast, then the screen closes.
                                Toast.makeText(getApplicationContext(), "No data found", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        }
                    }
                    catch (JSONException e)
                    {
                        // Catch any JSON parsing issue here
                        e.printStackTrace();
                        // Items parsed before the failing one remain in commonList, but no adapter
                        // is set from this reply because the screen closes.
                        Toast.makeText(getApplicationContext(), "No data found", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }

                // === Case 2: LIVE MATCHES ===
                else if (serverCode == 213)
                {
                    try
                    {
                        JSONObject jsonObjects = new JSONObject(response);
                        String msg = jsonObjects.getString("msg");
                        String imgType = jsonObjects.getString("img_path");
                        int error_code = jsonObjects.getInt("error_code");

                        // The same msg, img_path and error_code rules as the news case decide
                        // whether the list is read.
                        if (error_code == 1 && msg.equals("success"))
                        {
                            JSONArray jsonArray = jsonObjects.getJSONArray("all_list");
                            int length = jsonArray.length();

                            if (length > 0)
                            {
                                liveMatchList.clear();
                                for (int i = 0; i < length; i++)
                                {
                                    JSONObject json = jsonArray.getJSONObject(i);

                                    String matchId = json.getString("match_id");
                                    String matchTitle = json.getString("match_title");
                                    String matchDate = json.getString("match_date");
                                    String firstTeamId = json.getString("first_team_id");
                                    String firstTeamName = json.getString("first_team_name");
                                    // Team icons are built from the same prefix and img_path as
                                    // news images, in the same order.
                                    String firstTeamIcon = "https://content.example/admin/".concat(imgType).concat(json.getString("first_team_icon"));
                                    String secondTeamId = json.getString("second_team_id");
                                    String secondTeamName = json.getString("second_team_name");
                                    String secondTeamIcon = "https://content.example/admin/".concat(imgType).concat(json.getString("second_team_icon"));
                                    String matchCode = json.getString("match_code");
                                    String matchType = json.getString("match_type");
                                    String matchLocation = json.getString("match_location");
                                    // contest and prize_pool are optional; an empty value,
                                    // including a missing key, is stored as "0" below.
                                    String contest = json.optString("contest");

                                    // A failure in this block returns from the whole handler at
                                    // the first bad item, leaving liveMatchList partly filled, no
                                    // adapter set and the screen open.
                                    try
                                    {
                                        String prizePool = json.optString("prize_pool");

                                        LiveMatchModel model = new LiveMatchModel();
                                        model.setMatch_id(matchId);
                                        model.setMatch_title(matchTitle);
                                        model.setMatch_date(matchDate);
                                        model.setFirst_team_id(firstTeamId);
                                        model.setFirst_team_name(firstTeamName);
                                        model.setFirst_team_icon(firstTeamIcon);
                                        model.setSecond_team_id(secondTeamId);
                                        model.setSecond_team_name(secondTeamName);
                                        model.setSecond_team_icon(secondTeamIcon);
                                        model.setMatch_code(matchCode);
                                        model.setMatch_location(matchLocation);
                                        model.setMatch_type(matchType);
                                        if (!contest.isEmpty())
                                            model.setConetst(contest);
                                        else
                                            model.setConetst("0");

                                        if (!prizePool.isEmpty())
                                            model.setPrize_pool(prizePool);
                                        else
                                            model.setPrize_pool("0");

                                        liveMatchList.add(model);
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                        return;
                                    }
                                }
                                // The adapter also gets the intent's type and code, with false as
                                // a fixed third flag.
                                LiveMatchAdapter adapter = new LiveMatchAdapter(AllContentActivity.this, liveMatchList, type, false, code);
                                recyclerView.setAdapter(adapter);
                                recyclerView.setAdapter(adapter);
                            }
                            else
                            {
                                // An empty match list closes the screen with its own message.
                                Toast.makeText(getApplicationContext(), "No match found", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        }
                    }
                    catch (JSONException e)
                    {
                        // A malformed response says so and closes the screen, as the other lists do
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "No data found", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }

                // === Case 3: POLLS ===
                else if (serverCode == 217)
                {
                    try
                    {
                        JSONObject jsonObjects = new JSONObject(response);

                        String msg = jsonObjects.getString("msg");
                        // Unlike the other cases no img_path is read, so a poll reply may leave it
                        // out.
                        int error_code = jsonObjects.getInt("error_code");

                        if (error_code == 1 && msg.equals("success"))
                        {
                            JSONArray mainArray = jsonObjects.getJSONArray("all_list");
                            int mainLength = mainArray.length();

                            // A success reply with no polls sets no adapter and keeps the screen
                            // open, unlike the news and match cases.
                            if (mainLength > 0)
                            {
                                // Built fresh for each reply rather than kept in a field, so a new
                                // adapter always shows only this reply's polls.
                                ArrayList<PollModel> pollArrayList = new ArrayList<>();

                                // Loop through each poll question
                                for (int i = 0; i < mainLength; i++)
                                {
                                    PollModel pollModel = new PollModel();
                                    JSONObject json = mainArray.getJSONObject(i);
                                    String queId = json.getString("que_id");
                                    String question = json.getString("question");
                                    // Optional; an empty value reaching the percentage step below
                                    // throws NumberFormatException, caught as a malformed reply.
                                    String total_vote = json.optString("total_vote");

                                    pollModel.setQue_id(queId);
                                    pollModel.setQuestion(question);
                                    pollModel.setTotal_vote(total_vote);
                                    // Each poll is tagged with fixed values: type "1", home type
                                    // "Cricket " with its trailing space, the poll URL and server
                                    // code 217.
                                    pollModel.setmType("1");
                                    pollModel.setmHomeType("Cricket ");
                                    pollModel.setmUrl(ApiUrls.pollUrl);
                                    pollModel.setmServerCode(217);

                                    // Parse options array within each poll
                                    JSONArray optionArray = json.getJSONArray("options_list");
                                    // getJSONArray throws when options_list is missing, which
                                    // sends the whole reply to the catch, not only this poll.
                                    int optionLength = optionArray.length();
                                    ArrayList<OptionModel> optionArrayList = new ArrayList<>();

                                    for (int j = 0; j < optionLength; j++)
                                    {
                                        JSONObject optionjson = optionArray.getJSONObject(j);
                                        String id = optionjson.getString("id");
                                        String option = optionjson.getString("option_text");
                                        // optString yields an empty vote count for a missing key,
                                        // and such an option keeps the default percentage "0".
                                        String voteCount = optionjson.optString("option_vote_count");

                                        OptionModel optionModel = new OptionModel();
                                        optionModel.setId(id);
                                        optionModel.setOption_text(option);
                                        optionModel.setOption_vote_count(voteCount);

                                        // Compute percentage vote
                                        String percent = "0";
                                        if (!voteCount.isEmpty())
                                        {
                                            // DecimalFormat rounds half-even by default, so an
                                            // exact half such as 12.5 prints as "12" while 13.5
                                            // prints as "14".
                                            DecimalFormat df = new DecimalFormat("##");
                                            String votes = voteCount;
                                            if (votes.isEmpty())
                                                votes = "0";
                                            // The multiplication is int, and Integer.valueOf
                                            // throws NumberFormatException on non-numeric text.
                                            float res = (float) (Integer.valueOf(votes) * 100);
                                            // total_vote is parsed again for every option.
                                            // Example: option votes "1" with total_vote "8" give
                                            // res 100.0 and 100/8 = 12.5, which prints as "12".
                                            int total = Integer.valueOf(total_vote);
                                            // A poll without votes yet shows 0 instead of dividing
                                            // by zero; "##" rounds to a whole number, e.g. 66.67
                                            // becomes "67".
                                            percent = df.format(total == 0 ? 0 : res / total);
                                        }

                                        optionModel.setVotPercent(percent);
                                        optionArrayList.add(optionModel);
                                        // The same growing list is set after each option, so the
                                        // poll ends up holding all of them; a poll with no options
                                        // never has a list set.
                                        pollModel.setOptionList(optionArrayList);
                                    }

                                    pollArrayList.add(pollModel);
                                }

                                // Create ChildModel and bind to RecyclerView
                                ChildModel childModel = new ChildModel();
                                // The ChildModel only wraps the poll list with the tag "10"; the
                                // adapter gets the list back from it.
                                childModel.setmType("10");
                                childModel.setPollList(pollArrayList);

                                PollQuestionAdapter adapter = new PollQuestionAdapter(AllContentActivity.this, childModel.getPollList(), false);
                                recyclerView.setAdapter(adapter);
                            }
                        }
                    }
                    catch (JSONException | NumberFormatException e)
                    {
                        // A malformed poll response says so and closes the screen.
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "No data found", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(com.android.volley.VolleyError error)
            {
                // Any network or server failure that outlasts the retry policy shows the same
                // toast as an empty reply and closes the screen.
                Toast.makeText(getApplicationContext(), "No data found", Toast.LENGTH_SHORT).show();
                finish();

            }
        })
        {
            @Override
            public Map<String, String> getParams()
            {
                // Volley builds the POST body from this map, so the values put into it at the
                // start of fetchData are what the server receives.
                return params; // Attach POST parameters
            }
        };

        // Set the retry policy and queue the request
        request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        // The request is queued through VolleySingleton with the application context rather than
        // the activity.
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }
}
