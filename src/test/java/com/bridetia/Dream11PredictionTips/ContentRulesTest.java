/*
 * Checks, under Robolectric, rules the content screens apply to data: the view type
 * ParentContentAdapter gives each section name, how NewsAdapter.formatTimeAgo labels an age, how
 * PollVoteResponseListener turns vote counts into bar percentages, and how AllContentActivity,
 * LiveMatchDetailActivity and the match pager react to empty, failed or partial replies. Tests
 * that load over the network start the server through AppTests and then wait with
 * AppTests.waitFor, since replies arrive after setup returns. The private helpers build screens
 * from the intent extras those screens read, and read back toasts and bar progress.
 */
package com.bridetia.Dream11PredictionTips;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridetia.Dream11PredictionTips.activity.AllContentActivity;
import com.bridetia.Dream11PredictionTips.activity.LiveMatchDetailActivity;
import com.bridetia.Dream11PredictionTips.activity.MainActivity;
import com.bridetia.Dream11PredictionTips.activity.PollVoteActivity;
import com.bridetia.Dream11PredictionTips.model.ChildModel;
import com.bridetia.Dream11PredictionTips.model.CommonModel;
import com.bridetia.Dream11PredictionTips.model.OptionModel;
import com.bridetia.Dream11PredictionTips.model.PollModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import api.ApiUrls;
import app.network.PollVoteResponseListener;
import app.ui.LiveMatchPagerAdapter;
import app.ui.NewsAdapter;
import app.ui.ParentContentAdapter;
import testsupport.AppTests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the content screens rest on: section view types, age labels, vote shares, empty and failed lists. */
@RunWith(RobolectricTestRunner.class)
public class ContentRulesTest {

    @Test
    public void sectionsTakeTheirViewTypeFromTheirName() {
        ArrayList<ChildModel> sections = new ArrayList<>();
        // Four exact section names, a number and a lowercase variant; the expected types show that
        // the number and "news" both fall to type 5, so the name match is case-sensitive.
        for (String name : new String[]{"News", "Team guide", "Team preview", "Team league", "10", "news"}) {
            ChildModel section = new ChildModel();
            section.setmType(name);
            // Only the poll list is given; the other lists stay unset, which the view-all check at
            // the end depends on.
            section.setPollList(new ArrayList<>());
            sections.add(section);
        }
        Activity activity = Robolectric.setupActivity(Activity.class);
        ParentContentAdapter adapter = new ParentContentAdapter(activity, sections);
        int[] types = new int[sections.size()];
        for (int i = 0; i < types.length; i++) {
            types[i] = adapter.getItemViewType(i);
        }
        assertEquals("[1, 2, 3, 4, 5, 5]", Arrays.toString(types));

        // Sections that came without their list bind with "view all" hidden.
        RecyclerView list = new RecyclerView(activity, Robolectric.buildAttributeSet().build());
        // A RecyclerView without a layout manager lays out no rows, so getChildAt below would
        // return null.
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        // Child 2 is the "Team preview" section, whose own list was never set.
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.textViewAll).getVisibility());
    }

    @Test
    public void ageLabelsShowTheLargestWholeUnit() throws Exception {
        SimpleDateFormat stamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        CommonModel today = new CommonModel();
        // The adapter's only item is dated today, which the 00:00:00 case below counts from.
        today.setNews_date(new SimpleDateFormat("yyyy-MM-dd").format(new Date(now)));
        NewsAdapter adapter = new NewsAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList(today)));
        // Each unit is truncated, not rounded: 73 hours is 3 days 1 hour and gives 3D, 125 minutes
        // gives 2H, and 450,000 ms is 7.5 minutes and gives 7M.
        assertEquals("3D ago", adapter.formatTimeAgo(stamp.format(new Date(now - 73 * 3600_000L)), 0));
        assertEquals("2H ago", adapter.formatTimeAgo(stamp.format(new Date(now - 125 * 60_000L)), 0));
        assertEquals("7M ago", adapter.formatTimeAgo(stamp.format(new Date(now - 450_000L)), 0));
        // A time of 00:00:00 counts whole days from the item's date only, so today shows seconds.
        assertEquals("0S ago", adapter.formatTimeAgo("00:00:00", 0));
        // An empty time, as an item without updated_date gives, is a parse failure the row skips.
        assertThrows(ParseException.class, () -> adapter.formatTimeAgo("", 0));
    }

    @Test
    public void voteSharesAreTruncatedWholePercents() throws Exception {
        PollVoteActivity vote = voteScreen();
        // error_code 1 counts as success; with a total of 3, option a's 1 vote is 33.3 percent and
        // b's 2 votes 66.7 percent, shown as 33 and 66, so shares are truncated.
        new PollVoteResponseListener(vote).onResponse("{\"error_code\":1,\"msg\":\"success\",\"total_vote\":3,\"options_list\":["
                + "{\"id\":\"a\",\"option_vote_count\":1},{\"id\":\"b\",\"option_vote_count\":2},{\"id\":\"c\",\"option_vote_count\":0}]}");
        assertEquals("[33, 66, 0]", shares(vote));
        assertTrue(vote.resultDialog.isShowing());

        PollVoteActivity empty = voteScreen();
        // With a total of 0 and no options in the reply, the dialog still lists the screen's own
        // three options, each at 0.
        new PollVoteResponseListener(empty).onResponse("{\"error_code\":1,\"msg\":\"success\",\"total_vote\":0,\"options_list\":[]}");
        assertEquals("[0, 0, 0]", shares(empty));

        PollVoteActivity refused = voteScreen();
        // error_code 0 toasts the reply's msg and leaves the result dialog closed.
        new PollVoteResponseListener(refused).onResponse("{\"error_code\":0,\"msg\":\"No data found\"}");
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());
        assertFalse(refused.resultDialog.isShowing());
    }

    @Test
    public void emptyAndFailedListsSayNoDataAndClose() {
        AppTests.startServer();
        // No match has type 2, so these lists come back successful and empty.
        assertClosesWith("No data found", list(ApiUrls.newsUrl, 204, "2"));
        // The match list, with server code 213, closes with its own message rather than the
        // generic one.
        assertClosesWith("No match found", list(ApiUrls.liveMatchListUrl, 213, "2"));
        // An unknown URL path, with type 1, ends in the same message as an empty list.
        assertClosesWith("No data found", list(ApiUrls.newsUrl + "_unknown", 204, "1"));
        // An empty poll list leaves the screen open.
        AllContentActivity polls = list(ApiUrls.pollUrl, 217, "2");
        // The hidden progress bar marks the reply as handled; checking isFinishing before that
        // would pass even if the screen closed later.
        AppTests.waitFor(() -> !polls.progressBar.isShown());
        assertFalse(polls.isFinishing());
    }

    @Test
    public void pollsWithoutVotesShowZeroAndWithoutATotalSayNoData() {
        // Template of a one-question poll reply; %s is where the total_vote field goes, so it can
        // be given as "0" or left out.
        String poll = "{\"error_code\":1,\"msg\":\"success\",\"all_list\":[{\"que_id\":\"1\",\"question\":\"Who wins?\",%s"
                + "\"options_list\":[{\"id\":\"a\",\"option_text\":\"A\",\"option_vote_count\":\"0\"}]}]}";
        AllContentActivity noVotes = list(AppTests.serve(String.format(poll, "\"total_vote\":\"0\",")), 217, "1");
        AppTests.waitFor(() -> noVotes.recyclerView.getChildCount() > 0);
        // Tapping the question card starts the vote screen with the PollModel as the serializable
        // "poll" extra, read back from the started intent.
        noVotes.recyclerView.getChildAt(0).findViewById(R.id.cardAPO).performClick();
        PollModel question = (PollModel) shadowOf(noVotes).getNextStartedActivity().getSerializableExtra("poll");
        // A total of "0" with a count of "0" gives the option a share of "0".
        assertEquals("0", question.getOptionList().get(0).getVotPercent());

        // The same reply without total_vote is treated as no data and the list closes.
        assertClosesWith("No data found", list(AppTests.serve(String.format(poll, "")), 217, "1"));
    }

    @Test
    public void aFailedMatchLoadStopsTheLoaderAndSaysSo() {
        AppTests.startServer();
        // Without its match id the request is refused before it is sent.
        LiveMatchDetailActivity match = Robolectric.buildActivity(LiveMatchDetailActivity.class).setup().get();
        // The toast comes after setup returns, so the test waits for it before checking the
        // loader.
        AppTests.waitFor(() -> "No data found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, match.progressBar.getVisibility());
    }

    @Test
    public void matchListOutsideContestModeOpensTheMatch() {
        AppTests.startServer();
        AllContentActivity list = list(ApiUrls.liveMatchListUrl, 213, "1");
        AppTests.waitFor(() -> list.recyclerView.getChildCount() > 0);
        // Child 2 is the third match, whose id is 103 and code INDvAUS; the list's type "1" is
        // passed on in the intent.
        list.recyclerView.getChildAt(2).findViewById(R.id.cardLM).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(LiveMatchDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("103 INDvAUS 1", intent.getStringExtra("match_id") + " " + intent.getStringExtra("match_code")
                + " " + intent.getStringExtra("type"));
    }

    @Test
    public void pagerWithoutContestsOpensTheMatchFromItsCard() {
        AppTests.startServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The pager's adapter is set only after the match list loads, so the test waits for it.
        AppTests.waitFor(() -> main.pager.getAdapter() != null);
        ArrayList matches = ((LiveMatchPagerAdapter) main.pager.getAdapter()).items;
        // A fresh adapter over the same matches, with false as its last argument, the case the
        // test name calls without contests, builds page 1 directly in the pager; its card opens
        // match 102, the second match.
        View page = (View) new LiveMatchPagerAdapter(main, matches, "1", false).instantiateItem(main.pager, 1);
        page.findViewById(R.id.cardLM).performClick();
        assertEquals("102", shadowOf(main).getNextStartedActivity().getStringExtra("match_id"));
    }

    /**
     * Builds and sets up the list screen from the four extras it reads; the server codes passed in
     * are used as given.
     */
    private static AllContentActivity list(String url, int serverCode, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllContentActivity.class)
                .putExtra("Type", type).putExtra("Title", "List").putExtra("Url", url).putExtra("ServerCode", serverCode);
        return Robolectric.buildActivity(AllContentActivity.class, intent).setup().get();
    }

    /**
     * Waits for the screen to finish first, so the toast read is the one shown as it closed.
     */
    private static void assertClosesWith(String message, AllContentActivity list) {
        AppTests.waitFor(list::isFinishing);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /**
     * A vote screen over a three-option poll whose options have ids and texts but no vote counts,
     * passed as the "poll" extra.
     */
    private static PollVoteActivity voteScreen() {
        PollModel poll = new PollModel();
        poll.setQuestion("Who wins?");
        ArrayList<OptionModel> options = new ArrayList<>();
        for (String id : new String[]{"a", "b", "c"}) {
            OptionModel option = new OptionModel();
            option.setId(id);
            option.setOption_text(id);
            options.add(option);
        }
        poll.setOptionList(options);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PollVoteActivity.class).putExtra("poll", poll);
        return Robolectric.buildActivity(PollVoteActivity.class, intent).setup().get();
    }

    /** The options' shares as the result dialog's bars show them. */
    private static String shares(PollVoteActivity vote) {
        shadowOf(Looper.getMainLooper()).idle(); // the list binds in its layout pass
        ArrayList<Object> shares = new ArrayList<>();
        // One bar per bound dialog row, so the string's length also checks the number of rows.
        for (int i = 0; i < vote.dialogRecycler.getChildCount(); i++) {
            shares.add(((ProgressBar) vote.dialogRecycler.getChildAt(i).findViewById(R.id.ProgressAO)).getProgress());
        }
        return shares.toString();
    }
}
