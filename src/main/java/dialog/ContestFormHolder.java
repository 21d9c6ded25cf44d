package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.EditText;
import android.widget.Spinner;

import com.bridetia.Dream11PredictionTips.R;

import compat.ClickDispatcher;

/**
 * The add-code form in a dialog. Its submit button is a ClickDispatcher, which checks the inputs
 * and sends the code for {@link #listener}.
 */
public class ContestFormHolder {
    /** Must be a ContestCodeListActivity: the submit click casts it to one. */
    public interface ContestListener {
    }

    public Context context;
    public ContestListener listener;
    public Dialog dialog;
    public EditText contestNameInput, contestCodeInput, contestSizeInput, entryAmountInput,
            totalWinningInput, totalWinnersInput, firstPrizeInput;
    /** Position 0 is "Select Teams", 1 "Multiple Team" and 2 "Single Team". */
    public Spinner teamsSpinner;

    public ContestFormHolder(Context context, ContestListener listener) {
        this.context = context;
        this.listener = listener;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_contest_form);
        contestNameInput = dialog.findViewById(R.id.editContestNameCF);
        contestCodeInput = dialog.findViewById(R.id.editContestCodeCF);
        contestSizeInput = dialog.findViewById(R.id.editContestSizeCF);
        entryAmountInput = dialog.findViewById(R.id.editEntryAmountCF);
        totalWinningInput = dialog.findViewById(R.id.editTotalWinningCF);
        totalWinnersInput = dialog.findViewById(R.id.editTotalWinnersCF);
        firstPrizeInput = dialog.findViewById(R.id.editFirstPrizeCF);
        teamsSpinner = dialog.findViewById(R.id.spinnerTeamsCF);
        dialog.findViewById(R.id.btnSubmitCF).setOnClickListener(new ClickDispatcher(this));
    }
}
