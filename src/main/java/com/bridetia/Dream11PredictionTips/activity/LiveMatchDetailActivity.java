/*
 * Shows one live cricket match: a header with both teams and the venue, then a vertical list of
 * content sections. onCreate binds the layout by hand, reads the match identifiers from the intent
 * extras and starts loadMatchDetails. loadMatchDetails posts those identifiers with Volley and
 * rebuilds the shared items list from the JSON reply. The first slider entry fills the header
 * directly. The news, team guide, team preview, team league and poll arrays each become one
 * ChildModel section, added only when non-empty and always in that order. Both the success and
 * error paths of the request stop whichever loading indicator is active before doing anything
 * else.
 */
package com.bridetia.Dream11PredictionTips.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bridetia.Dream11PredictionTips.R;
import com.bridetia.Dream11PredictionTips.model.ChildModel;
import com.bridetia.Dream11PredictionTips.model.CommonModel;
import com.bridetia.Dream11PredictionTips.model.OptionModel;
import com.bridetia.Dream11PredictionTips.model.PollModel;

import app.ui.ParentContentAdapter;
import api.ApiUrls;
import appbar.ToolbarBinding;
import base.BackClickListener;
import base.BaseActivity;
import base.RefreshListener;
import databinding.ActivityLiveMatchDetailBinding;
import network.VolleySingleton;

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

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class LiveMatchDetailActivity extends BaseActivity {

    /**
     * Built by hand in onCreate from views looked up one by one; the shortcut fields below are all
     * read out of it, so it must be assigned before they are.
     */
    public ActivityLiveMatchDetailBinding binding;
    /**
     * View shortcuts taken from binding in onCreate before the first request is queued; the
     * response callbacks write into them, so they must be set before loadMatchDetails can run.
     */
    public ImageView backIcon,imageTeamA,imageTeamB;
    public ContentLoadingProgressBar progressBar;
    public SwipeRefreshLayout swipeRefresh;
    public TextView locationText,textTeamA,textTeamB,titleText;
    public RecyclerView recyclerView;
    public ParentContentAdapter matchAdapter;
    /**
     * Filled from the intent extras. All four stay null when the activity is started without
     * extras, and those nulls then go straight into the POST parameters and the models.
     */
    public String matchId,matchCode,matchType,homeType;
    /**
     * The section list handed to ParentContentAdapter. It is cleared and refilled on every reply
     * that passes the success check, so a refresh does not append duplicate sections.
     */
    public ArrayList<ChildModel> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent. The root element itself is the SwipeRefreshLayout, which is
        // cast further down and used as both the binding root and the refresh view.
        View root = getLayoutInflater().inflate(R.layout.activity_live_match_detail, null, false);
        View appbarView = ViewBindings.findChildViewById(root, R.id.appbar);
        // Each required child is looked up by id, and the first one missing aborts onCreate with
        // missingView's exception naming the resource. A layout edit that drops or renames one of
        // these ids therefore fails here, at startup, rather than later.
        if (appbarView == null) throw missingView(root, R.id.appbar);
        ToolbarBinding toolbarBinding = ToolbarBinding.bind(appbarView);
        ImageView imageA = ViewBindings.findChildViewById(root, R.id.imageTeamAMD);
        if (imageA == null) throw missingView(root, R.id.imageTeamAMD);
        ImageView imageB = ViewBindings.findChildViewById(root, R.id.imageTeamBMD);
        if (imageB == null) throw missingView(root, R.id.imageTeamBMD);
        NestedScrollView nested = ViewBindings.findChildViewById(root, R.id.nested);
        if (nested == null) throw missingView(root, R.id.nested);
        ContentLoadingProgressBar bar = ViewBindings.findChildViewById(root, R.id.progressBarLM);
        if (bar == null) throw missingView(root, R.id.progressBarLM);
        RecyclerView recycler = ViewBindings.findChildViewById(root, R.id.recyclerDataMD);
        if (recycler == null) throw missingView(root, R.id.recyclerDataMD);
        // Unchecked cast: the root element of activity_live_match_detail must be a
        // SwipeRefreshLayout, or this throws ClassCastException.
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) root;
        CardView team1Box = ViewBindings.findChildViewById(root, R.id.team1_box);
        if (team1Box == null) throw missingView(root, R.id.team1_box);
        CardView team2Box = ViewBindings.findChildViewById(root, R.id.team2_box);
        if (team2Box == null) throw missingView(root, R.id.team2_box);
        TextView place = ViewBindings.findChildViewById(root, R.id.textPlaceMD);
        if (place == null) throw missingView(root, R.id.textPlaceMD);
        TextView teamA = ViewBindings.findChildViewById(root, R.id.textTeamA);
        if (teamA == null) throw missingView(root, R.id.textTeamA);
        TextView teamB = ViewBindings.findChildViewById(root, R.id.textTeamB);
        if (teamB == null) throw missingView(root, R.id.textTeamB);
        TextView title = ViewBindings.findChildViewById(root, R.id.textTitle);
        if (title == null) throw missingView(root, R.id.textTitle);
        TextView textView3 = ViewBindings.findChildViewById(root, R.id.textView3);
        if (textView3 == null) throw missingView(root, R.id.textView3);
        // refreshLayout appears twice in the arguments, once as the root and once as the refresh
        // view that later becomes swipeRefresh.
        binding = new ActivityLiveMatchDetailBinding(refreshLayout, toolbarBinding, imageA, imageB, nested, bar,
                recycler, refreshLayout, team1Box, team2Box, place, teamA, teamB, title, textView3);
        // The same root the binding wraps becomes the content view, so every binding field refers
        // to a view that is actually on screen.
        setContentView(refreshLayout);

        // Bundle.getString returns null for any key the launching screen did not put, so each
        // field here can be null independently of the others.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            matchId = bundle.getString("match_id");
            matchCode = bundle.getString("match_code");
            matchType = bundle.getString("type");
            homeType = bundle.getString("home_type");
        }

        // The toolbar gets a fixed string resource; the per-match title is written to titleText
        // only when the reply arrives.
        binding.appbar.titleText.setText(getResources().getString(R.string.cricket_live_matches));

        backIcon = binding.appbar.backButton;
        progressBar = binding.progressBarLM;
        swipeRefresh = binding.swipeRefresh;
        locationText = binding.textPlaceMD;
        textTeamA = binding.textTeamA;
        textTeamB = binding.textTeamB;
        titleText = binding.textTitle;
        imageTeamA = binding.imageTeamAMD;
        imageTeamB = binding.imageTeamBMD;
        recyclerView = binding.recyclerDataMD;
        // The layout manager is set before the first load, so the adapter attached in the reply
        // handler has one to lay out with.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The first load is started directly from onCreate. Its reply handler hides progressBar,
        // because no swipe refresh is in progress at that point.
        loadMatchDetails();
        backIcon.setOnClickListener(new BackClickListener(this));
        // The reply handlers call swipeRefresh.isRefreshing() to decide whether this listener or
        // the initial load started the request.
        swipeRefresh.setOnRefreshListener(new RefreshListener(this));
    }

    // Exception thrown when a required view is missing from the inflated layout
    private static NullPointerException missingView(View root, int id) {
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the view that is missing from the layout.
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Sends match_id, match_code and type as form parameters and rebuilds the header and section
     * list from the reply. The request is asynchronous: the method returns right after queuing,
     * and Volley calls the listeners later on the main thread.
     */
    public void loadMatchDetails(){

        // Captured by the anonymous request's getParams, so the body carries the field values as
        // they were when this method was called.
        Map<String,String> params = new HashMap<>();
        params.put("match_id",matchId);
        params.put("match_code",matchCode);
        params.put("type",matchType);

        StringRequest request = new StringRequest(Request.Method.POST, ApiUrls.liveMatchDetailUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Exactly one indicator is stopped: the swipe spinner if a pull-to-refresh started
                // this load, otherwise progressBar.
                if (swipeRefresh.isRefreshing())
                    swipeRefresh.setRefreshing(false);
                else
                    progressBar.hide();
                try {
                    // Malformed JSON, a missing required key or a non-numeric vote count all jump
                    // to the catch at the end. The header and list then keep whatever state they
                    // had reached when the exception was thrown.
                    JSONObject jsonObject = new JSONObject(response);
                    String msg = jsonObject.getString("msg");
                    int error_code = jsonObject.getInt("error_code");
                    // A reply with any other error_code or msg is dropped without feedback: the
                    // indicator is already stopped, no toast is shown and the screen is unchanged.
                    if (error_code == 1 && msg.equals("success")){
                        // All six path prefixes are read with getString, so a reply missing any
                        // one of them aborts the parse before the list is cleared or any section
                        // is built.
                        String banner_img_path = jsonObject.getString("banner_img_path");
                        String cricket_team_img_path = jsonObject.getString("cricket_team_img_path");
                        String news_img_path = jsonObject.getString("news_img_path");
                        String team_guide_img_path = jsonObject.getString("team_guide_img_path");
                        String team_preview_img_path = jsonObject.getString("team_preview_img_path");
                        String team_league_img_path = jsonObject.getString("team_league_img_path");

                        //Slider List
                        JSONArray cricket_match_slider_list = jsonObject.getJSONArray("cricket_match_slider_list");
                        int live_matches_list_len = cricket_match_slider_list.length();
                        // Cleared here, after the path keys have parsed but before any section is
                        // built. A parse error further down can therefore leave this list empty or
                        // only partly refilled.
                        items.clear();
                        // Only the first slider entry is used, and only for the header. An empty
                        // slider array leaves the header showing the previous load's values or the
                        // layout defaults.
                        if (live_matches_list_len > 0){
                            JSONObject jsonObject1 = cricket_match_slider_list.getJSONObject(0);
                            // Every getString here makes its key mandatory for the first entry;
                            // one missing key throws and aborts the whole reply. This local
                            // matchId shadows the field of the same name, which keeps its extras
                            // value.
                            String matchId = jsonObject1.getString("match_id");
                            String match_title = jsonObject1.getString("match_title");
                            String match_date = jsonObject1.getString("match_date");
                            String first_team_id = jsonObject1.getString("first_team_id");
                            String first_team_name = jsonObject1.getString("first_team_name");
                            String first_team_icon = jsonObject1.getString("first_team_icon");
                            // The icon URL is the fixed admin-panel base, then
                            // cricket_team_img_path, then the icon file name, joined with no
                            // separator. For example, a path of "uploads/team/" and an icon of
                            // "a.png" give base + "uploads/team/a.png", so the path value must
                            // carry its own slashes.
                            String firstTeamImage = "https://sports-admin.example/adminpanel/".concat(cricket_team_img_path).concat(first_team_icon);
                            String second_team_id = jsonObject1.getString("second_team_id");
                            String second_team_name = jsonObject1.getString("second_team_name");
                            String second_team_icon = jsonObject1.getString("second_team_icon");
                            String secondTeamImage = "https://sports-admin.example/adminpanel/".concat(cricket_team_img_path).concat(second_team_icon);
                            String match_code = jsonObject1.getString("match_code");
                            String match_type = jsonObject1.getString("match_type");
                            String match_location = jsonObject1.getString("match_location");

                            // Picasso loads the image asynchronously and shows ic_logo until it
                            // arrives; passing null as the callback means neither success nor
                            // failure is reported back here.
                            RequestCreator image = Picasso.get().load(firstTeamImage);
                            image.placeholder(R.drawable.ic_logo);
                            image.into(imageTeamA, null);

                            RequestCreator image1 = Picasso.get().load(secondTeamImage);
                            image1.placeholder(R.drawable.ic_logo);
                            image1.into(imageTeamB, null);

                            // The header is written directly to the cached views, not through the
                            // adapter.
                            locationText.setText(match_location);
                            textTeamA.setText(first_team_name);
                            textTeamB.setText(second_team_name);
                            titleText.setText(match_title);
                        }

                        //News List
                        JSONArray cricket_news_list = jsonObject.getJSONArray("cricket_news_list");
                        int cricket_news_list_len = cricket_news_list.length();
                        if (cricket_news_list_len > 0){
                            ArrayList<CommonModel> list = new ArrayList<>();
                            // Within an item, keys read with getString are required, while the
                            // optString ones (updated_date here) become "" when absent.
                            for (int i=0;i<cricket_news_list_len;i++){
                                JSONObject jsonObject1 = cricket_news_list.getJSONObject(i);
                                String news_id = jsonObject1.getString("news_id");
                                String title = jsonObject1.getString("title");
                                String short_description = jsonObject1.getString("short_description");
                                // Same concatenation pattern as the team icons, with news_img_path
                                // as the middle segment.
                                String image = "https://sports-admin.example/adminpanel/".concat(news_img_path).concat(jsonObject1.getString("image"));
                                String news_date = jsonObject1.getString("news_date");
                                String news_time = jsonObject1.getString("news_time");
                                String match_code = jsonObject1.getString("match_code");
                                String posted_by = jsonObject1.getString("posted_by");
                                String updated_date = jsonObject1.optString("updated_date");

                                // setNews_time is called twice for a news item, first with
                                // updated_date and later with news_time, so the value that ends up
                                // stored is news_time.
                                CommonModel commonModel = new CommonModel();
                                commonModel.setNews_id(news_id);
                                commonModel.setPosted_by(posted_by);
                                commonModel.setTitle(title);
                                commonModel.setHomeType(homeType);
                                // Each section stamps its models with its own list URL, detail URL
                                // and numeric code: 204 for news, 206 for team guide, 208 for team
                                // preview and 210 for team league. homeType from the extras is
                                // copied into every item.
                                commonModel.setmType("1");
                                commonModel.setNews_time(updated_date);
                                commonModel.setServer_url(ApiUrls.newsUrl);
                                commonModel.setServer_code(204);
                                commonModel.setShort_description(short_description);
                                commonModel.setImage(image);
                                commonModel.setmDetailUrl(ApiUrls.newsDetailUrl);
                                commonModel.setNews_date(news_date);
                                commonModel.setNews_time(news_time);
                                commonModel.setMatch_code(match_code);
                                list.add(commonModel);
                            }
                            // One ChildModel wraps the whole section; its mType string ("News"
                            // here) is what distinguishes the sections in the list given to the
                            // adapter.
                            ChildModel childModel = new ChildModel();
                            childModel.setmType("News");
                            childModel.setCommonList(list);
                            items.add(childModel);
                        }
                        //Team Guide List
                        JSONArray team_guide_list = jsonObject.getJSONArray("team_guide_list");
                        int team_guide_len = team_guide_list.length();
                        if (team_guide_len > 0){
                            ArrayList<CommonModel> list = new ArrayList<>();
                            for (int i=0;i<team_guide_len;i++){
                                JSONObject jsonObject1 = team_guide_list.getJSONObject(i);
                                // Team guide items read posted_by with getString, so it is
                                // required here, unlike in team preview; updated_date is the only
                                // time they store.
                                String team_guide_id = jsonObject1.getString("team_guide_id");
                                String title = jsonObject1.getString("title");
                                String short_description = jsonObject1.getString("short_description");
                                String image = jsonObject1.getString("image");
                                String team_guide_img = "https://sports-admin.example/adminpanel/".concat(team_guide_img_path).concat(image);
                                String team_guide_date = jsonObject1.getString("team_guide_date");
                                String guide_match_code = jsonObject1.getString("match_code");
                                String updated_date = jsonObject1.optString("updated_date");
                                String posted_by = jsonObject1.getString("posted_by");
                                CommonModel guideModel = new CommonModel();
                                guideModel.setNews_id(team_guide_id);
                                guideModel.setTitle(title);
                                guideModel.setShort_description(short_description);
                                guideModel.setImage(team_guide_img);
                                guideModel.setNews_date(team_guide_date);
                                guideModel.setHomeType(homeType);
                                guideModel.setPosted_by(posted_by);
                                guideModel.setNews_time(updated_date);
                                guideModel.setmType("1");
                                guideModel.setMatch_code(guide_match_code);
                                guideModel.setServer_url(ApiUrls.teamGuideUrl);
                                guideModel.setServer_code(206);
                                guideModel.setmDetailUrl(ApiUrls.teamGuideDetailUrl);
                                list.add(guideModel);
                            }
                            ChildModel childModel1 = new ChildModel();
                            childModel1.setmType("Team guide");
                            childModel1.setCommonList(list);
                            items.add(childModel1);
                        }
                        //Team Preview List
                        JSONArray team_preview_list = jsonObject.getJSONArray("team_preview_list");
                        int team_preview_len = team_preview_list.length();
                        if (team_preview_len > 0){
                            ArrayList<CommonModel> list = new ArrayList<>();
                            for (int i=0;i<team_preview_len;i++){
                                JSONObject jsonObject1 = team_preview_list.getJSONObject(i);
                                String preview_id = jsonObject1.getString("preview_id");
                                String title = jsonObject1.getString("title");
                                String short_description = jsonObject1.getString("short_description");
                                String image = "https://sports-admin.example/adminpanel/".concat(team_preview_img_path).concat(jsonObject1.getString("image"));
                                String preview_date = jsonObject1.getString("preview_date");
                                String preview_time = jsonObject1.getString("preview_time");
                                String match_code = jsonObject1.getString("match_code");
                                String updated_date = jsonObject1.optString("updated_date");
                                // posted_by is optional in team preview (optString), so a missing
                                // value becomes "" instead of aborting the reply.
                                String posted_by = jsonObject1.optString("posted_by");
                                CommonModel guideModel = new CommonModel();
                                guideModel.setNews_id(preview_id);
                                guideModel.setTitle(title);
                                guideModel.setShort_description(short_description);
                                guideModel.setImage(image);
                                // Two setNews_time calls again: preview_time first, then
                                // updated_date, so the value kept is updated_date, which is ""
                                // when that key is absent.
                                guideModel.setNews_time(preview_time);
                                guideModel.setNews_date(preview_date);
                                guideModel.setNews_time(updated_date);
                                guideModel.setHomeType(homeType);
                                guideModel.setmType("1");
                                guideModel.setPosted_by(posted_by);
                                guideModel.setMatch_code(match_code);
                                guideModel.setServer_url(ApiUrls.teamPreviewUrl);
                                guideModel.setServer_code(208);
                                guideModel.setmDetailUrl(ApiUrls.teamPreviewDetailUrl);
                                list.add(guideModel);
                            }
                            ChildModel childModel2 = new ChildModel();
                            childModel2.setmType("Team preview");
                            childModel2.setCommonList(list);
                            items.add(childModel2);
                        }
                        //Team League List
                        JSONArray team_league_list = jsonObject.getJSONArray("team_league_list");
                        int team_league_len = team_league_list.length();
                        if (team_league_len > 0){
                            ArrayList<CommonModel> list = new ArrayList<>();
                            for (int i=0;i<team_league_len;i++){
                                JSONObject jsonObject1 = team_league_list.getJSONObject(i);
                                String league_id = jsonObject1.getString("league_id");
                                String title = jsonObject1.getString("title");
                                String short_description = jsonObject1.getString("short_description");
                                String image = "https://sports-admin.example/adminpanel/".concat(team_league_img_path).concat(jsonObject1.getString("image"));
                                String league_date = jsonObject1.getString("league_date");
                                String league_time = jsonObject1.getString("league_time");
                                String match_code = jsonObject1.getString("match_code");
                                String updated_date = jsonObject1.optString("updated_date");
                                String posted_by = jsonObject1.getString("posted_by");
                                CommonModel commonModel = new CommonModel();
                                commonModel.setNews_id(league_id);
                                commonModel.setTitle(title);
                                commonModel.setShort_description(short_description);
                                commonModel.setImage(image);
                                // As in team preview, league_time is overwritten by the later
                                // setNews_time(updated_date).
                                commonModel.setNews_time(league_time);
                                commonModel.setNews_date(league_date);
                                commonModel.setMatch_code(match_code);
                                commonModel.setNews_time(updated_date);
                                commonModel.setHomeType(homeType);
                                commonModel.setmType("1");
                                commonModel.setPosted_by(posted_by);
                                commonModel.setServer_url(ApiUrls.teamLeagueUrl);
                                commonModel.setServer_code(210);
                                commonModel.setmDetailUrl(ApiUrls.teamLeagueDetailUrl);
                                list.add(commonModel);
                            }
                            ChildModel childModel3 = new ChildModel();
                            childModel3.setmType("Team league");
                            childModel3.setCommonList(list);
                            items.add(childModel3);
                        }
                        //Team Poll List
                        JSONArray team_poll_list = jsonObject.getJSONArray("team_poll_list");
                        int team_poll_len = team_poll_list.length();
                        if (team_poll_len > 0){
                            ArrayList<PollModel> list = new ArrayList<>();
                            for (int i=0;i<team_poll_len;i++){
                                JSONObject jsonObject1 = team_poll_list.getJSONObject(i);
                                String que_id = jsonObject1.getString("que_id");
                                String question = jsonObject1.getString("question");
                                // A missing total_vote becomes "", and Integer.valueOf then throws
                                // NumberFormatException for any option with a vote count, caught
                                // below as a malformed reply.
                                String total_vote = jsonObject1.optString("total_vote");
                                PollModel pollModel = new PollModel();
                                pollModel.setQue_id(que_id);
                                pollModel.setQuestion(question);
                                pollModel.setTotal_vote(total_vote);
                                pollModel.setmType(matchType);
                                pollModel.setmHomeType(homeType);
                                pollModel.setmUrl(ApiUrls.pollUrl);
                                pollModel.setmServerCode(217);
                                // options_list is required for each question. When it is empty,
                                // setOptionList is never called, so the model keeps whatever
                                // option list PollModel starts with.
                                JSONArray options_list = jsonObject1.getJSONArray("options_list");
                                int options_len = options_list.length();
                                if (options_len > 0){
                                    ArrayList<OptionModel> list2 = new ArrayList<>();
                                    for (int j=0;j<options_len;j++){
                                        JSONObject jsonObject2 = options_list.getJSONObject(j);
                                        String opId = jsonObject2.getString("id");
                                        String option_text = jsonObject2.getString("option_text");
                                        String option_vote_count = jsonObject2.optString("option_vote_count");
                                        OptionModel optionModel = new OptionModel();
                                        optionModel.setId(opId);
                                        optionModel.setOption_text(option_text);
                                        optionModel.setOption_vote_count(option_vote_count);
                                        // An option with a vote count goes through the percentage
                                        // branch; an option whose count is absent ("" from
                                        // optString) gets "0" in the else branch.
                                        if (!option_vote_count.isEmpty() && !option_vote_count.equals(null)){
                                            DecimalFormat format = new DecimalFormat("##");
                                            if (option_vote_count.isEmpty())
                                                option_vote_count = "0";
                                            int totalVotes = Integer.valueOf(total_vote);
                                            // A poll without votes yet shows 0 instead of dividing by zero
                                            float v = totalVotes == 0 ? 0 : Integer.valueOf(option_vote_count) * 100 / totalVotes;
                                            // Integer arithmetic truncates before the float
                                            // conversion. For example, 7 votes out of 30 gives 700
                                            // / 30 = 23, which the "##" pattern formats as "23".
                                            // Three options with 10 of 30 votes each show 33 each,
                                            // so the shown percentages can add up to less than
                                            // 100.
                                            String votePercent = format.format(v);
                                            if (votePercent.equals("NaN"))
                                                votePercent = "0";
                                            optionModel.setVotPercent(votePercent);
                                            list2.add(optionModel);
                                            // list2 is created once per question, so each
                                            // iteration passes the same list; after the loop the
                                            // model holds all options in reply order.
                                            pollModel.setOptionList(list2);
                                        } else {
                                            optionModel.setVotPercent("0");
                                            list2.add(optionModel);
                                            pollModel.setOptionList(list2);
                                        }
                                    }
                                }
                                list.add(pollModel);
                            }
                            ChildModel childModel4 = new ChildModel();
                            // The poll section is tagged "10" rather than with a label like the
                            // other sections, and it carries its data through setPollList instead
                            // of setCommonList.
                            childModel4.setmType("10");
                            childModel4.setPollList(list);
                            items.add(childModel4);
                        }
                        //Bind adapter
                        matchAdapter = new ParentContentAdapter(LiveMatchDetailActivity.this,items);
                        recyclerView.setAdapter(matchAdapter);
                    }
                } catch (JSONException | NumberFormatException e){
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // A failed request stops the loading indicator and says so; the content stays.
            @Override
            public void onErrorResponse(com.android.volley.VolleyError error) {
                if (swipeRefresh.isRefreshing())
                    swipeRefresh.setRefreshing(false);
                else
                    progressBar.hide();
                Toast.makeText(getApplicationContext(), "No data found", Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            public Map getParams() {
                return params;
            }
        };
        // Replaces Volley's default retry policy for this request; the arguments are, in order,
        // the initial timeout in ms, the maximum number of retries and the backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0F));
        // The shared queue is obtained with the application context rather than the activity.
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so all menu selections are reported as handled, but only
        // the home/up item finishes the activity.
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return true;
    }
}
