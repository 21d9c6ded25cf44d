/*
 * Uses the contest screens as a person would, starting from the home screen and talking to the
 * server that AppTests starts. Each test first waits for the home list's three matches. It then
 * taps views and waits with AppTests.waitFor until asynchronous replies reach the screen. Match
 * screens are built from the intent the tapped row starts, so they get the app's own extras. Some
 * tests set fragment fields such as contestType, tabId or matchId before a pull to force an empty
 * or refused reply.
 */
package app.contest;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.bridetia.Dream11PredictionTips.R;
import com.bridetia.Dream11PredictionTips.activity.ContestCodeListActivity;
import com.bridetia.Dream11PredictionTips.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.contest.tab.ContestMatchListFragment;
import app.contest.tab.PrivateContestFragment;
import testsupport.AppTests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The contest screens as a person uses them from the home screen, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ContestScreensTest {
    /**
     * The controller is kept so a test can recreate the home activity. main is the activity it
     * currently holds.
     */
    private ActivityController<MainActivity> home;
    private MainActivity main;

    @Before
    public void openHome() {
        // The server must be running before setup, because the home list loads after the activity
        // is created.
        AppTests.startServer();
        home = Robolectric.buildActivity(MainActivity.class).setup();
        main = home.get();
        // Later tests address matches by positions 0 to 2, so all three rows must be bound first.
        AppTests.waitFor(() -> rows(main, R.id.recyclerCML).size() == 3);
    }

    /**
     * Collects the list's direct children. In a RecyclerView these are the rows currently laid
     * out, not every adapter item.
     */
    private static List<View> rows(Activity activity, int listId) {
        ViewGroup list = activity.findViewById(listId);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The codes the chosen tab lists, top to bottom. */
    private static List<String> codes(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle(); // the list binds in its layout pass
        List<String> codes = new ArrayList<>();
        for (View row : rows(activity, R.id.recyclerContestData)) {
            codes.add(text(row, R.id.textCodeACL));
        }
        return codes;
    }

    /** Taps the match and opens the screen the app starts for it, first tab loaded. */
    private ContestCodeListActivity openMatch(int position) {
        // The tap only records the intent. The activity is built from that recorded intent, so it
        // gets the same extras the app put in.
        rows(main, R.id.recyclerCML).get(position).findViewById(R.id.cardLM).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        ContestCodeListActivity activity = Robolectric.buildActivity(ContestCodeListActivity.class, intent).setup().get();
        // The first tab loads its codes asynchronously, so this returns only once at least one
        // code row is bound.
        AppTests.waitFor(() -> !codes(activity).isEmpty());
        return activity;
    }

    @Test
    public void matchListShowsContestsAndOpensTheTappedMatch() {
        View first = rows(main, R.id.recyclerCML).get(0);
        // The row shows the contest count and the prize pool grouped with commas.
        assertEquals("3", text(first, R.id.textContent));
        assertEquals("24,180", text(first, R.id.textPrizePool));
        first.findViewById(R.id.cardLM).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ContestCodeListActivity.class.getName(), intent.getComponent().getClassName());
        // The match id and match type travel as string extras.
        assertEquals("101", intent.getStringExtra("mMatchId"));
        assertEquals("1", intent.getStringExtra("mMatchType"));
        assertEquals("Mumbai Indians vs Chennai Super Kings", intent.getStringExtra("match_name"));
    }

    @Test
    public void pullReloadsAndAnEmptyListShowsNoMatchFound() {
        // No match is of type 2, so the reload brings an empty list, which replaces the matches.
        ((ContestMatchListFragment) main.getFragmentManager().findFragmentById(R.id.frameContestMain)).contestType = "2";
        AppTests.pull(main.findViewById(R.id.swipeCML));
        AppTests.waitFor(() -> main.findViewById(R.id.textNMF).getVisibility() == View.VISIBLE);
        // The empty reply clears the old rows instead of leaving the three matches in place.
        assertTrue(rows(main, R.id.recyclerCML).isEmpty());
    }

    @Test
    public void aRecreatedHomeKeepsOneContestListOfItsType() {
        // recreate destroys and rebuilds the activity. The fragment manager must end up with a
        // single list fragment, not a restored one plus a new one.
        main = home.recreate().get();
        AppTests.waitFor(() -> rows(main, R.id.recyclerCML).size() == 3);
        assertEquals(1, main.getFragmentManager().getFragments().size());
    }

    @Test
    public void aTabRecreatedFromItsArgumentsListsItsCodes() {
        ContestCodeListActivity activity = openMatch(0);
        Fragment shown = activity.getFragmentManager().findFragmentById(R.id.frameContestCCL);
        // As the system recreates a fragment: through its no-argument constructor, with the arguments it kept.
        PrivateContestFragment recreated = (PrivateContestFragment) Fragment.instantiate(activity,
                PrivateContestFragment.class.getName(), shown.getArguments());
        activity.getFragmentManager().beginTransaction().replace(R.id.frameContestCCL, recreated).commitNow();
        // The recreated tab must point its callback at the host activity, build its adapter, and
        // list the same two codes using only its kept arguments.
        assertSame(activity, recreated.callback);
        AppTests.waitFor(() -> recreated.adapter != null);
        assertEquals(List.of("1MICSK-8F3K2Q", "1MICSK-YA5521"), codes(activity));
    }

    @Test
    public void failedLoadsStopTheSpinner() {
        // A null form value is refused before the request goes out, as a failed request.
        ContestMatchListFragment matches = (ContestMatchListFragment) main.getFragmentManager().findFragmentById(R.id.frameContestMain);
        matches.contestType = null;
        AppTests.pull(matches.swipeRefreshLayout);
        // The spinner must be on right after the pull and then turn off once the refused request
        // fails, not spin forever.
        assertTrue(matches.swipeRefreshLayout.isRefreshing());
        AppTests.waitFor(() -> !matches.swipeRefreshLayout.isRefreshing());

        ContestCodeListActivity activity = openMatch(0);
        PrivateContestFragment tab = (PrivateContestFragment) activity.getFragmentManager().findFragmentById(R.id.frameContestCCL);
        // A null tabId refuses the tab's reload the same way. The two codes already shown must
        // stay.
        tab.tabId = null;
        AppTests.pull(tab.swipeRefresh);
        assertTrue(tab.swipeRefresh.isRefreshing());
        AppTests.waitFor(() -> !tab.swipeRefresh.isRefreshing());
        assertEquals(2, codes(activity).size());
    }

    @Test
    public void tabsListTheirCodesAndNoCodesShowsNoContent() {
        ContestCodeListActivity activity = openMatch(0);
        assertEquals("Mumbai Indians vs Chennai Super Kings", ((TextView) activity.findViewById(R.id.textMatchNameCCL)).getText().toString());
        RadioGroup tabs = activity.findViewById(R.id.radioTabsCCL);
        assertEquals("Multiple Team", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals(List.of("1MICSK-8F3K2Q", "1MICSK-YA5521"), codes(activity));
        // The second tab swaps in another fragment that loads its own codes, and the screen title
        // follows the chosen tab.
        tabs.getChildAt(1).performClick();
        AppTests.waitFor(() -> codes(activity).equals(List.of("1MICSK-H2H77Z")));
        assertEquals("Single Team", ((TextView) activity.findViewById(R.id.textTitle)).getText().toString());

        // No code belongs to match 100: the tab's reload empties its list.
        PrivateContestFragment tab = (PrivateContestFragment) activity.getFragmentManager().findFragmentById(R.id.frameContestCCL);
        tab.matchId = "100";
        AppTests.pull(tab.swipeRefresh);
        AppTests.waitFor(() -> activity.findViewById(R.id.textNoContentFound).getVisibility() == View.VISIBLE);
        // With no codes, the filter row is hidden as well as the list.
        assertEquals(View.GONE, activity.findViewById(R.id.linearFilter).getVisibility());
        assertTrue(codes(activity).isEmpty());
    }

    /**
     * Index 2 of getCompoundDrawables is the right-hand drawable. The tapped header must carry the
     * given arrow and be black, and every other header must have no arrow and be gray.
     */
    private static void assertHeader(TextView tapped, int arrow, TextView... others) {
        assertEquals(arrow, shadowOf(tapped.getCompoundDrawables()[2]).getCreatedFromResId());
        assertEquals(tapped.getContext().getColor(R.color.black), tapped.getCurrentTextColor());
        for (TextView other : others) {
            assertNull(other.getCompoundDrawables()[2]);
            assertEquals(tapped.getContext().getColor(R.color.gray), other.getCurrentTextColor());
        }
    }

    @Test
    public void sortHeadersReorderAndFlipDirection() {
        ContestCodeListActivity activity = openMatch(0);
        TextView prize = activity.findViewById(R.id.textSortPrize), spots = activity.findViewById(R.id.textSpotCT),
                winners = activity.findViewById(R.id.textWinnersCT), entry = activity.findViewById(R.id.textEntryCT);
        // With only two codes, each sort yields one of these two orders.
        List<String> up = List.of("1MICSK-8F3K2Q", "1MICSK-YA5521"), down = List.of("1MICSK-YA5521", "1MICSK-8F3K2Q");
        // A first tap on spots, entry or winners sorts descending and shows the descending arrow.
        // Prize's first tap gives ascending, and tapping it again flips to descending. Descending
        // by entry and descending by spots put the codes in opposite orders.
        spots.performClick();
        assertEquals(down, codes(activity));
        assertHeader(spots, R.drawable.ic_decending, prize, winners, entry);
        entry.performClick();
        assertEquals(up, codes(activity));
        assertHeader(entry, R.drawable.ic_decending, prize, spots, winners);
        winners.performClick();
        assertEquals(down, codes(activity));
        assertHeader(winners, R.drawable.ic_decending, prize, spots, entry);
        prize.performClick();
        assertEquals(up, codes(activity));
        assertHeader(prize, R.drawable.ic_acending, spots, winners, entry);
        prize.performClick();
        assertEquals(down, codes(activity));
        assertHeader(prize, R.drawable.ic_decending, spots, winners, entry);
    }

    @Test
    public void readThisAndWhyUsShowTheirTexts() {
        ContestCodeListActivity activity = openMatch(0);
        activity.findViewById(R.id.textReadThisFCT).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.read_this), ((TextView) popup.findViewById(R.id.textInfoPopup)).getText().toString());
        popup.findViewById(R.id.btnOkPopup).performClick();
        // OK hides the popup, and the second link shows the same dialog object again with its own
        // text.
        assertFalse(popup.isShowing());
        activity.findViewById(R.id.textWhyUsFCT).performClick();
        assertTrue(popup.isShowing());
        assertEquals(activity.getString(R.string.why_us), ((TextView) popup.findViewById(R.id.textInfoPopup)).getText().toString());
    }

    private static int percent(Activity activity, int id) {
        // Strips the " %" suffix, so a text like "40 %" becomes 40.
        return Integer.parseInt(text(rows(activity, R.id.recyclerContestData).get(0), id).replace(" %", ""));
    }

    @Test
    public void joinCopiesTheCodeAndMarksReloadTheShares() {
        ContestCodeListActivity activity = openMatch(1);
        View row = rows(activity, R.id.recyclerContestData).get(0);
        // Join copies the row's code to the clipboard and confirms with a toast.
        row.findViewById(R.id.textJoinACL).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("1RCBKKR-G4C9X", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Contest code copied to clipboard", ShadowToast.getTextOfLatestToast());

        int full = percent(activity, R.id.textFullPCL);
        row.findViewById(R.id.linearFullPCL).performClick();
        // The loader shows while the mark request is in flight and must be gone once the reply's
        // toast appears. The share read before the tap must then rise.
        assertTrue(activity.appUtils.loader.isShowing());
        AppTests.waitFor(() -> "Contest marked as full".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.appUtils.loader.isShowing());
        AppTests.waitFor(() -> percent(activity, R.id.textFullPCL) > full);

        int empty = percent(activity, R.id.textEmptyPCL);
        // The empty mark follows the same path, read against the first row as it is bound now.
        rows(activity, R.id.recyclerContestData).get(0).findViewById(R.id.linearEmptyPCL).performClick();
        AppTests.waitFor(() -> "Contest marked as empty".equals(ShadowToast.getTextOfLatestToast()));
        AppTests.waitFor(() -> percent(activity, R.id.textEmptyPCL) > empty);
    }

    @Test
    public void addedCodeJoinsItsTabAndItsMatchsTotalsAfterTheReply() {
        View match = rows(main, R.id.recyclerCML).get(2);
        // The third match's totals are read before the add. Commas are stripped so the prize pool
        // parses as a long.
        int contests = Integer.parseInt(text(match, R.id.textContent));
        long prizePool = Long.parseLong(text(match, R.id.textPrizePool).replace(",", ""));
        ContestCodeListActivity activity = openMatch(2);
        int before = codes(activity).size();
        activity.findViewById(R.id.btnAddCodeCCL).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        int[] fields = {R.id.editContestNameCF, R.id.editContestCodeCF, R.id.editContestSizeCF, R.id.editEntryAmountCF,
                R.id.editTotalWinningCF, R.id.editTotalWinnersCF, R.id.editFirstPrizeCF};
        String[] values = {"Eden Mega", "1INDAUS-NEW42", "50", "20", "900", "10", "300"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) form.findViewById(fields[i])).setText(values[i]);
        }
        ((Spinner) form.findViewById(R.id.spinnerTeamsCF)).setSelection(1);
        form.findViewById(R.id.btnSubmitCF).performClick();
        // A valid submit closes the form at once. The toast and the new row come only after the
        // server replies.
        assertFalse(form.isShowing());
        AppTests.waitFor(() -> "Contest code added successfully".equals(ShadowToast.getTextOfLatestToast()));
        AppTests.waitFor(() -> codes(activity).size() == before + 1);
        assertTrue(codes(activity).contains("1INDAUS-NEW42"));

        // A pull reloads the home list. The third match must then count one more contest, and its
        // prize pool must grow by the new code's total winning of 900.
        AppTests.pull(main.findViewById(R.id.swipeCML));
        AppTests.waitFor(() -> text(rows(main, R.id.recyclerCML).get(2), R.id.textContent).equals(String.valueOf(contests + 1)));
        assertEquals(prizePool + 900, Long.parseLong(text(rows(main, R.id.recyclerCML).get(2), R.id.textPrizePool).replace(",", "")));
    }

    @Test
    public void aTabsLateReplyAfterSwitchingBackLeavesTheShownTab() {
        ContestCodeListActivity activity = openMatch(0);
        RadioGroup tabs = activity.findViewById(R.id.radioTabsCCL);
        tabs.getChildAt(1).performClick();
        // Pending transactions are run so the fragment read next is the second tab, not the first.
        activity.getFragmentManager().executePendingTransactions();
        PrivateContestFragment second = (PrivateContestFragment) activity.getFragmentManager().findFragmentById(R.id.frameContestCCL);
        tabs.getChildAt(0).performClick();
        activity.getFragmentManager().executePendingTransactions();
        // The second tab is switched away from before its reply arrives. Once that late reply sets
        // its adapter, the first tab's two codes must still be the ones shown.
        AppTests.waitFor(() -> second.adapter != null);
        AppTests.waitFor(() -> codes(activity).equals(List.of("1MICSK-8F3K2Q", "1MICSK-YA5521")));
    }
}
