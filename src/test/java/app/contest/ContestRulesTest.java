/*
 * Drives the add-code form through its submit button with chosen field values and team positions.
 * Each refused submit must leave the form open, with an error on exactly one field or, when every
 * field passes, a toast asking for teams. Then three codes are sorted with each of the four column
 * comparators in both directions. Their values are written both with and without comma grouping,
 * so the comparators must read them as numbers.
 */
package app.contest;

import android.app.Activity;
import android.widget.EditText;

import com.bridetia.Dream11PredictionTips.R;
import com.bridetia.Dream11PredictionTips.model.PrivateCodeModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import app.contest.tab.ContestSizeComparator;
import app.contest.tab.EntryAmountComparator;
import app.contest.tab.TotalWinnerComparator;
import app.contest.tab.TotalWiningComparator;
import dialog.ContestFormHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The add-code form's rules (ClickDispatcher on the form's submit) and the sort headers' comparators. */
@RunWith(RobolectricTestRunner.class)
public class ContestRulesTest {
    /**
     * One activity is set up once and shared. Each submit builds a new form on it, so no field
     * text or error carries over from the previous case.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Fills code, size, entry, total winning, winners, first prize; picks the teams; submits. */
    private EditText[] submit(String[] values, int teams) {
        ContestFormHolder form = new ContestFormHolder(activity, null);
        EditText[] fields = {form.contestCodeInput, form.contestSizeInput, form.entryAmountInput,
                form.totalWinningInput, form.totalWinnersInput, form.firstPrizeInput};
        // Values go into the fields in order: code, size, entry, total winning, winners, first
        // prize.
        for (int i = 0; i < fields.length; i++) {
            fields[i].setText(values[i]);
        }
        // This is a spinner position. Position 0 gets the Select Teams toast. Position 1 is held
        // to the Multiple Team size rule, as the size 10 case shows.
        form.teamsSpinner.setSelection(teams);
        // The dialog is shown first so the submit button can be found in it and the check below
        // can see it stay open.
        form.dialog.show();
        form.dialog.findViewById(R.id.btnSubmitCF).performClick();
        // Every case in this class is refused, so the form must still be open after the click.
        assertTrue(form.dialog.isShowing());
        return fields;
    }

    /** Each case: values, teams, the field (index) with the error and the error; no other field has one. */
    private void assertErrors(Object[][] cases) {
        for (Object[] c : cases) {
            EditText[] fields = submit((String[]) c[0], (Integer) c[1]);
            for (int i = 0; i < fields.length; i++) {
                CharSequence error = fields[i].getError();
                // The case's values are the failure message, so a failing row can be identified.
                // Every field other than the expected one must have a null error, so only one rule
                // reports per submit.
                assertEquals(Arrays.toString((String[]) c[0]), i == (Integer) c[2] ? c[3] : null, error == null ? null : error.toString());
            }
        }
    }

    @Test
    public void firstEmptyOrZeroFieldGetsTheError() {
        // Each row leaves one field empty or zero while every field before it is valid, so the
        // error lands on that field. In the third row, entry is empty but later fields are filled,
        // and the error still goes to entry.
        assertErrors(new Object[][]{
                {new String[]{"", "", "", "", "", ""}, 1, 0, "Enter valid contest code"},
                {new String[]{"1MICSK-ABC123", "", "", "", "", ""}, 1, 1, "Enter valid contest size"},
                {new String[]{"1MICSK-ABC123", "50", "", "900", "10", "300"}, 1, 2, "Enter valid entry amount"},
                {new String[]{"1MICSK-ABC123", "50", "20", "", "10", "300"}, 1, 3, "Enter total winning"},
                {new String[]{"1MICSK-ABC123", "50", "20", "0", "10", "300"}, 1, 3, "Enter total winning"},
                {new String[]{"1MICSK-ABC123", "50", "20", "900", "", "300"}, 1, 4, "Enter total winners"},
                {new String[]{"1MICSK-ABC123", "50", "20", "900", "0", "300"}, 1, 4, "Enter total winners"},
                {new String[]{"1MICSK-ABC123", "50", "20", "900", "10", ""}, 1, 5, "Enter valid first prize amount"}});
    }

    @Test
    public void valuesMustFitTheirRangesAndEachOther() {
        // Each row breaks one rule while the fields before it pass. Entry 20 against total winning
        // 19 puts the error on entry, not on total winning. Size 50 times entry 20 is 1000, so
        // total winning 1001 fails on total winning. First prize 901 against total winning 900
        // fails on first prize.
        assertErrors(new Object[][]{
                {new String[]{"1MICSKABC123", "50", "20", "900", "10", "300"}, 1, 0, "Enter valid contest code"},
                {new String[]{"1MICS-ABC1", "50", "20", "900", "10", "300"}, 1, 0, "Enter valid contest code"},
                {new String[]{"1MICSK-ABC123", "10", "20", "200", "10", "100"}, 1, 1, "Contest size must be greater than 11 for Multiple Team"},
                {new String[]{"1MICSK-ABC123", "1", "20", "20", "1", "20"}, 2, 1, "Contest size cannot be less then 2"},
                {new String[]{"1MICSK-ABC123", "1001", "20", "900", "10", "300"}, 1, 1, "Contest size cannot be greater then 1000"},
                {new String[]{"1MICSK-ABC123", "50", "3", "900", "10", "300"}, 1, 2, "Entry amount cannot be less then 5"},
                {new String[]{"1MICSK-ABC123", "50", "10001", "900", "10", "300"}, 1, 2, "Entry amount cannot be greater then 10000"},
                {new String[]{"1MICSK-ABC123", "50", "20", "19", "10", "300"}, 1, 2, "Entry amount cannot be greater then Total winning amount"},
                {new String[]{"1MICSK-ABC123", "50", "400", "900", "10", "300"}, 1, 2, "Entry amount cannot be greater than 1st Prize"},
                {new String[]{"1MICSK-ABC123", "2", "5", "9", "1", "9"}, 2, 3, "Total winning cannot be less than 10"},
                {new String[]{"1MICSK-ABC123", "1000", "1001", "1000001", "10", "1001"}, 1, 3, "Total winning cannot be greater than 10,00,000"},
                {new String[]{"1MICSK-ABC123", "50", "20", "1001", "10", "300"}, 1, 3, "Total Winnings cannot be greater than contest size * Entry Amount"},
                {new String[]{"1MICSK-ABC123", "50", "20", "900", "51", "300"}, 1, 4, "\"Total Winners\" cannot be greater than Contest Size"},
                {new String[]{"1MICSK-ABC123", "50", "20", "900", "10", "901"}, 1, 5, "1st Prize cannot be greater than Total Winning"}});
    }

    @Test
    public void noTeamsChosenIsToldOnlyOnceEveryFieldPasses() {
        // A free contest (entry 0) skips the total winning checks.
        for (String[] values : new String[][]{{"1MICSK-ABC123", "50", "20", "900", "10", "300"}, {"1MICSK-ABC123", "50", "0", "5", "10", "5"}}) {
            // Reset so the toast read below comes from this pass's submit and not from an earlier
            // one.
            ShadowToast.reset();
            // Position 0 with all-valid fields: no field may carry an error, and only the toast
            // tells the user.
            for (EditText field : submit(values, 0)) {
                assertNull(field.getError());
            }
            assertEquals("Select Teams", ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Builds a code from the five string values the comparators read, stored as the model keeps
     * them, some with comma grouping.
     */
    private static PrivateCodeModel code(String id, String winning, String size, String winners, String entry) {
        PrivateCodeModel model = new PrivateCodeModel();
        model.setId(id);
        model.setTotal_wining(winning);
        model.setContest_size(size);
        model.setTotal_winner(winners);
        model.setContest_entry_amount(entry);
        return model;
    }

    /**
     * Sorts a copy because List.of lists are immutable, so sorting them in place would throw.
     * Returns only the ids, in sorted order.
     */
    private static List<String> sorted(List<PrivateCodeModel> codes, Comparator comparator) {
        List<PrivateCodeModel> list = new ArrayList<>(codes);
        list.sort(comparator);
        List<String> ids = new ArrayList<>();
        for (PrivateCodeModel model : list) {
            ids.add(model.getId());
        }
        return ids;
    }

    @Test
    public void comparatorsReadCommaGroupedNumbersEitherWay() {
        // Total winning is 1,500, 900 and 20,000 for a, b and c. Read as numbers, ascending gives
        // b, a, c. Read as text, "1,500" and "20,000" would sort before "900". Sizes are 1,000, 2
        // and 50. Winners are 40, 1,250 and 3. Entries are 5, 1,000 and 49.
        List<PrivateCodeModel> codes = List.of(code("a", "1,500", "1,000", "40", "5"),
                code("b", "900", "2", "1,250", "1,000"), code("c", "20,000", "50", "3", "49"));
        // The second argument picks the direction: true sorts ascending, false descending, as each
        // pair of checks shows.
        assertEquals(List.of("b", "a", "c"), sorted(codes, new TotalWiningComparator(null, true)));
        assertEquals(List.of("c", "a", "b"), sorted(codes, new TotalWiningComparator(null, false)));
        assertEquals(List.of("b", "c", "a"), sorted(codes, new ContestSizeComparator(null, true)));
        assertEquals(List.of("a", "c", "b"), sorted(codes, new ContestSizeComparator(null, false)));
        assertEquals(List.of("c", "a", "b"), sorted(codes, new TotalWinnerComparator(null, true)));
        assertEquals(List.of("b", "a", "c"), sorted(codes, new TotalWinnerComparator(null, false)));
        assertEquals(List.of("a", "c", "b"), sorted(codes, new EntryAmountComparator(null, true)));
        assertEquals(List.of("b", "c", "a"), sorted(codes, new EntryAmountComparator(null, false)));
    }
}
