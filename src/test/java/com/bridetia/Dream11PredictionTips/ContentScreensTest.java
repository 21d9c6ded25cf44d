/*
 * Walks the content screens along the paths a user takes: a match card in MainActivity's pager
 * opens LiveMatchDetailActivity, a section's view-all opens AllContentActivity, and a row there
 * opens DetailActivity, another match or PollVoteActivity. Each step reads the intent the previous
 * activity started and builds the next screen from it through next, which also checks the target
 * class. A server is started before every test, and each screen's content arrives asynchronously,
 * so the tests wait with AppTests.waitFor before reading views. The expected names, ids and counts
 * come from the data that server returns.
 */
package com.bridetia.Dream11PredictionTips;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridetia.Dream11PredictionTips.activity.AllContentActivity;
import com.bridetia.Dream11PredictionTips.activity.ContestCodeListActivity;
import com.bridetia.Dream11PredictionTips.activity.DetailActivity;
import com.bridetia.Dream11PredictionTips.activity.LiveMatchDetailActivity;
import com.bridetia.Dream11PredictionTips.activity.MainActivity;
import com.bridetia.Dream11PredictionTips.activity.PollVoteActivity;
import com.bridetia.Dream11PredictionTips.model.OptionModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testsupport.AppTests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The content screens as a person uses them, from where the app starts each screen, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {

    @Before
    public void startServer() {
        AppTests.startServer();
    }

    @Test
    public void liveMatchCardOpensTheMatchWithItsSections() {
        LiveMatchDetailActivity match = openFirstLiveMatch();
        assertEquals("Indian Premier League, Match 24", match.titleText.getText().toString());
        assertEquals("Mumbai Indians vs Chennai Super Kings at Wankhede Stadium, Mumbai", match.textTeamA.getText()
                + " vs " + match.textTeamB.getText() + " at " + match.locationText.getText());
        // The team image is the app's ic_logo drawable, checked through the resource it was
        // created from.
        assertEquals(R.drawable.ic_logo, shadowOf(match.imageTeamA.getDrawable()).getCreatedFromResId());
        // Five sections in this order; index 0 is the articles list and index 4 the poll list,
        // which later tests click by position.
        List<String> sections = Arrays.asList("Research and analysis", "Team Guide", "Match Preview", "Articles", "Poll");
        assertEquals(sections, sectionNames(match.recyclerView));
        // The news reply gives the clock time alone; the age counts from the item's date.
        ViewGroup news = match.recyclerView.getChildAt(0).findViewById(R.id.recyclerParentA);
        assertTrue(text(news.getChildAt(0).findViewById(R.id.textTimeDA)).matches("\\d+D ago"));

        // The first section's view is kept so the refresh can be shown to rebuild the rows.
        View firstSection = match.recyclerView.getChildAt(0);
        AppTests.pull(match.swipeRefresh);
        // Pulling turns the refresh indicator on at once, before any reply arrives.
        assertTrue(match.swipeRefresh.isRefreshing());
        AppTests.waitFor(() -> !match.swipeRefresh.isRefreshing());
        // A different view at position 0 with the same section names shows the list was rebound
        // with the same content.
        assertNotSame(firstSection, match.recyclerView.getChildAt(0));
        assertEquals(sections, sectionNames(match.recyclerView));

        match.backIcon.performClick();
        assertTrue(match.isFinishing());
    }

    @Test
    public void viewAllListsTheArticlesAndARowOpensItsArticle() {
        LiveMatchDetailActivity match = openFirstLiveMatch();
        // View all on section 0, "Research and analysis", opens a list titled after it.
        match.recyclerView.getChildAt(0).findViewById(R.id.textViewAll).performClick();
        AllContentActivity list = next(match, AllContentActivity.class);
        AppTests.waitFor(() -> list.recyclerView.getChildCount() > 0);
        assertEquals("Research and analysis", text(list.findViewById(R.id.tvTitleActivity)));
        assertTrue(text(list.recyclerView.getChildAt(0).findViewById(R.id.textTimeDA)).matches("\\d+D ago"));

        View firstRow = list.recyclerView.getChildAt(0);
        // The list's pull-to-refresh also replaces its row views.
        AppTests.pull(list.swipeRefresh);
        AppTests.waitFor(() -> !list.swipeRefresh.isRefreshing());
        View row = list.recyclerView.getChildAt(0);
        assertNotSame(firstRow, row);

        // Tapping a row opens DetailActivity, whose title is awaited and must equal the row's
        // title.
        row.findViewById(R.id.cardDA).performClick();
        DetailActivity article = next(list, DetailActivity.class);
        AppTests.waitFor(() -> text(article.findViewById(R.id.textTitleDetail)).length() > 0);
        assertEquals(text(row.findViewById(R.id.textTitleDA)), text(article.findViewById(R.id.textTitleDetail)));
        assertFalse(article.isFinishing());
    }

    @Test
    public void viewAllOfLiveMatchesListsThemAndARowOpensItsMatch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The view-all link is clicked without waiting for the main screen's data to load.
        main.findViewById(R.id.textViewAllMain).performClick();
        AllContentActivity list = next(main, AllContentActivity.class);
        AppTests.waitFor(() -> list.recyclerView.getChildCount() > 0);
        assertEquals(3, list.recyclerView.getChildCount());

        // Row 1 is match 102, whose detail title differs from the first match's.
        list.recyclerView.getChildAt(1).findViewById(R.id.cardLM).performClick();
        LiveMatchDetailActivity match = next(list, LiveMatchDetailActivity.class);
        assertEquals("102", match.matchId);
        AppTests.waitFor(() -> match.recyclerView.getChildCount() > 0);
        assertEquals("Indian Premier League, Match 25", match.titleText.getText().toString());
    }

    @Test
    public void aPollQuestionOpensItsVoteAndTheVoteIsCounted() throws Exception {
        LiveMatchDetailActivity match = openFirstLiveMatch();
        match.recyclerView.getChildAt(4).findViewById(R.id.textViewAll).performClick();
        AllContentActivity polls = next(match, AllContentActivity.class);
        AppTests.waitFor(() -> polls.recyclerView.getChildCount() > 0);
        polls.recyclerView.getChildAt(0).findViewById(R.id.cardAPO).performClick();
        PollVoteActivity vote = next(polls, PollVoteActivity.class);
        assertEquals("Who will win Mumbai Indians vs Chennai Super Kings?", text(vote.findViewById(R.id.textQuesPV)));
        // The vote screen's own option objects; the reply's counts are written back into them, as
        // the before-and-after counts show.
        ArrayList<OptionModel> options = vote.poll.getOptionList();
        int before = count(options.get(0));
        int otherBefore = count(options.get(1));

        // Voting marks the option selected and shows the loader while the request runs; when the
        // reply arrives the loader hides and the result dialog shows the question and all three
        // options, with only the voted option's count up by one.
        vote.optionsRecycler.getChildAt(0).findViewById(R.id.btnVoteVOA).performClick();
        assertTrue(options.get(0).isSelected());
        assertTrue(vote.loader.isShowing());
        AppTests.waitFor(() -> vote.resultDialog.isShowing());
        assertFalse(vote.loader.isShowing());
        assertEquals(vote.poll.getQuestion(), vote.dialogQuestion.getText().toString());
        assertEquals(3, vote.dialogRecycler.getChildCount());
        assertEquals(1, count(options.get(0)) - before);
        assertEquals(0, count(options.get(1)) - otherBefore);

        vote.dismissButton.performClick();
        // Runs the main-looper work the dismiss click queued before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(vote.resultDialog.isShowing());
        assertTrue(vote.isFinishing());
    }

    private static LiveMatchDetailActivity openFirstLiveMatch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTests.waitFor(() -> main.pager.getAdapter() != null);
        // Child 0 of the pager is the first match's card.
        main.pager.getChildAt(0).findViewById(R.id.cardLM).performClick();
        LiveMatchDetailActivity match = next(main, LiveMatchDetailActivity.class);
        AppTests.waitFor(() -> match.recyclerView.getChildCount() > 0);
        return match;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Robolectric removes the intent from the started queue as it returns it, so each started
        // screen is built once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static List<String> sectionNames(RecyclerView sections) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < sections.getChildCount(); i++) {
            // Only rows the RecyclerView has laid out are children, so this lists the sections on
            // screen.
            names.add(text(sections.getChildAt(i).findViewById(R.id.textCatNAme)));
        }
        return names;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The option's vote count, which the app keeps but shows nowhere. */
    private static int count(OptionModel option) throws Exception {
        // The vote count is private and held as a String, so it is read by reflection and parsed;
        // a null or non-numeric value throws.
        Field field = OptionModel.class.getDeclaredField("option_vote_count");
        field.setAccessible(true);
        return Integer.parseInt((String) field.get(option));
    }
}
