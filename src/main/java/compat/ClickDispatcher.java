package compat;

import android.os.Message;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.view.menu.MenuItemImpl;

import com.google.android.material.internal.NavigationMenuItemView;
import com.bridetia.Dream11PredictionTips.activity.ContestCodeListActivity;
import com.android.volley.Request;

import app.network.ContestCodeAddResponseListener;
import app.network.ContestCodeListErrorListener;
import app.network.ContestCodeListRequest;
import api.ApiUrls;
import dialog.ContestFormHolder;
import navui.NavMenuPresenter;
import network.VolleySingleton;

import java.util.HashMap;
import java.util.Objects;

/**
 * Click listener shared by several owners; {@link #kind} selects which owner {@link #target} is.
 */
public class ClickDispatcher implements View.OnClickListener {
    /**
     * 0 means an AlertController, 1 a NavMenuPresenter, and any other value a ContestFormHolder.
     * The casts in onClick rely on the pairing set by the constructors.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher(ContestFormHolder holder) {
        this.kind = 2;
        this.target = holder;
    }

    public ClickDispatcher(NavMenuPresenter presenter) {
        this.kind = 1;
        this.target = presenter;
    }

    public ClickDispatcher(AlertController controller) {
        this.kind = 0;
        this.target = controller;
    }

    @Override
    public void onClick(View v) {
        String str;
        int currentKind = this.kind;
        boolean handled = true;
        Message message = null;
        switch (currentKind) {
            case 0:
                AlertController alertController = (AlertController) this.target;
                // A copy of the stored message is sent, so the stored one can be sent again on
                // later clicks.
                if (v == alertController.buttonPositive && alertController.buttonPositiveMessage != null) {
                    message = Message.obtain(alertController.buttonPositiveMessage);
                } else if (v == alertController.buttonNegative && alertController.buttonNegativeMessage != null) {
                    message = Message.obtain(alertController.buttonNegativeMessage);
                } else if (v == alertController.buttonNeutral && alertController.buttonNeutralMessage != null) {
                    message = Message.obtain(alertController.buttonNeutralMessage);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // This runs on every click, after any button message, even when the view matched
                // none of the three.
                alertController.handler.obtainMessage(1, alertController.dialog).sendToTarget();
                return;
            case 1:
                // The clicked view must be a NavigationMenuItemView, or the cast throws.
                NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) v;
                ((NavMenuPresenter) this.target).setUpdateSuspended(true);
                MenuItemImpl itemData = navigationMenuItemView.getItemData();
                NavMenuPresenter navMenuPresenter = (NavMenuPresenter) this.target;
                // Updates stay suspended while the action runs and are resumed before the one
                // refresh below.
                boolean performed = navMenuPresenter.menu.performItemAction(itemData, navMenuPresenter, 0);
                // The checked item changes only when the item exists, is checkable and its action
                // was performed.
                if (itemData != null && itemData.isCheckable() && performed) {
                    ((NavMenuPresenter) this.target).adapter.setCheckedItem(itemData);
                } else {
                    handled = false;
                }
                ((NavMenuPresenter) this.target).setUpdateSuspended(false);
                // The menu view is refreshed only when an item was checked.
                if (handled) {
                    ((NavMenuPresenter) this.target).updateMenuView(false);
                    return;
                }
                return;
            default:
                ContestFormHolder contestFormHolder = (ContestFormHolder) this.target;
                // First pass: every required field must be filled in
                boolean filled = false;
                // Fields are checked in form order and the pass stops at the first empty one. At
                // most one new error is shown, and fields after it keep any error they already
                // had.
                Editable text = contestFormHolder.contestCodeInput.getText();
                Objects.requireNonNull(text);
                if (text.toString().isEmpty()) {
                    contestFormHolder.contestCodeInput.setError("Enter valid contest code");
                } else {
                    contestFormHolder.contestCodeInput.setError(null);
                    text = contestFormHolder.contestSizeInput.getText();
                    Objects.requireNonNull(text);
                    if (text.toString().isEmpty()) {
                        contestFormHolder.contestSizeInput.setError("Enter valid contest size");
                    } else {
                        contestFormHolder.contestSizeInput.setError(null);
                        text = contestFormHolder.entryAmountInput.getText();
                        Objects.requireNonNull(text);
                        if (text.toString().isEmpty()) {
                            contestFormHolder.entryAmountInput.setError("Enter valid entry amount");
                        } else {
                            contestFormHolder.entryAmountInput.setError(null);
                            text = contestFormHolder.totalWinningInput.getText();
                            Objects.requireNonNull(text);
                            if (text.toString().isEmpty()) {
                                contestFormHolder.totalWinningInput.setError("Enter total winning");
                            } else {
                                text = contestFormHolder.totalWinningInput.getText();
                                Objects.requireNonNull(text);
                                // Only the exact text "0" is rejected here; numeric limits come in
                                // the second pass.
                                if (text.toString().equals("0")) {
                                    contestFormHolder.totalWinningInput.setError("Enter total winning");
                                } else {
                                    contestFormHolder.totalWinningInput.setError(null);
                                    text = contestFormHolder.totalWinnersInput.getText();
                                    Objects.requireNonNull(text);
                                    if (text.toString().isEmpty()) {
                                        contestFormHolder.totalWinnersInput.setError("Enter total winners");
                                    } else {
                                        text = contestFormHolder.totalWinnersInput.getText();
                                        Objects.requireNonNull(text);
                                        if (text.toString().equals("0")) {
                                            contestFormHolder.totalWinnersInput.setError("Enter total winners");
                                        } else {
                                            contestFormHolder.totalWinnersInput.setError(null);
                                            text = contestFormHolder.firstPrizeInput.getText();
                                            Objects.requireNonNull(text);
                                            if (text.toString().isEmpty()) {
                                                contestFormHolder.firstPrizeInput.setError("Enter valid first prize amount");
                                            } else {
                                                contestFormHolder.firstPrizeInput.setError(null);
                                                // This is the only place filled becomes true, after
                                                // the last required field passes.
                                                filled = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Second pass: value ranges and relations between the fields
                boolean valid = false;
                if (filled) {
                    text = ((ContestFormHolder) this.target).contestCodeInput.getText();
                    Objects.requireNonNull(text);
                    // The contest code needs at least 12 characters and at least one character
                    // other than a letter, digit or space. Failing either rule shows the same
                    // error.
                    if (text.toString().length() >= 12) {
                        text = ((ContestFormHolder) this.target).contestCodeInput.getText();
                        Objects.requireNonNull(text);
                        if (text.toString().matches("^.*[^a-zA-Z0-9 ].*$")) {
                            // Integer.valueOf throws NumberFormatException for non-numeric text or
                            // values beyond int range, and nothing here catches it.
                            int intValue = Integer.valueOf(((ContestFormHolder) this.target).contestSizeInput.getText().toString()).intValue();
                            boolean sizeValid;
                            // Spinner position 1 needs a size of at least 11. Every other position
                            // only needs the range check.
                            if (((ContestFormHolder) this.target).teamsSpinner.getSelectedItemPosition() != 1 || intValue >= 11) {
                                ContestFormHolder contestFormHolder2 = (ContestFormHolder) this.target;
                                contestFormHolder2.contestSizeInput.setError(null);
                                // Contest size must lie in 2..1000 inclusive.
                                if (intValue < 2) {
                                    ((ContestFormHolder) this.target).contestSizeInput.setError("Contest size cannot be less then 2");
                                    sizeValid = false;
                                } else {
                                    contestFormHolder2.contestSizeInput.setError(null);
                                    if (intValue > 1000) {
                                        ((ContestFormHolder) this.target).contestSizeInput.setError("Contest size cannot be greater then 1000");
                                        sizeValid = false;
                                    } else {
                                        ((ContestFormHolder) this.target).contestSizeInput.setError(null);
                                        sizeValid = true;
                                    }
                                }
                            } else {
                                ((ContestFormHolder) this.target).contestSizeInput.setError("Contest size must be greater than 11 for Multiple Team");
                                sizeValid = false;
                            }
                            if (sizeValid) {
                                int intValue2 = Integer.valueOf(((ContestFormHolder) this.target).entryAmountInput.getText().toString()).intValue();
                                int intValue3 = Integer.valueOf(((ContestFormHolder) this.target).totalWinningInput.getText().toString()).intValue();
                                int intValue4 = Integer.valueOf(((ContestFormHolder) this.target).firstPrizeInput.getText().toString()).intValue();
                                boolean entryValid = false;
                                // An entry of 0 or less skips the minimum. For example 3 fails,
                                // while 0 and 5 pass.
                                if (intValue2 <= 0 || intValue2 >= 5) {
                                    if (intValue2 > 0) {
                                        ((ContestFormHolder) this.target).entryAmountInput.setError(null);
                                    }
                                    // A passing entry must also be at most 10000, at most the
                                    // total winning and at most the first prize, checked in that
                                    // order.
                                    if (intValue2 > 10000) {
                                        str = "Entry amount cannot be greater then 10000";
                                        ((ContestFormHolder) this.target).entryAmountInput.setError(str);
                                    } else {
                                        ((ContestFormHolder) this.target).entryAmountInput.setError(null);
                                        if (intValue2 > intValue3) {
                                            str = "Entry amount cannot be greater then Total winning amount";
                                            ((ContestFormHolder) this.target).entryAmountInput.setError(str);
                                        } else {
                                            ((ContestFormHolder) this.target).entryAmountInput.setError(null);
                                            if (intValue2 > intValue4) {
                                                ((ContestFormHolder) this.target).entryAmountInput.setError("Entry amount cannot be greater than 1st Prize");
                                            } else {
                                                ((ContestFormHolder) this.target).entryAmountInput.setError(null);
                                                entryValid = true;
                                            }
                                        }
                                    }
                                } else {
                                    str = "Entry amount cannot be less then 5";
                                    ((ContestFormHolder) this.target).entryAmountInput.setError(str);
                                }
                                if (entryValid) {
                                    // Total winning is only checked for paid contests
                                    boolean winningValid = true;
                                    // The winning checks apply only when the entry amount is at
                                    // least 5, so an entry of 0 skips them.
                                    if (Integer.valueOf(((ContestFormHolder) this.target).entryAmountInput.getText().toString()).intValue() >= 5) {
                                        int intValue5 = Integer.valueOf(((ContestFormHolder) this.target).totalWinningInput.getText().toString()).intValue();
                                        // The cap is size times entry, e.g. 100 × 50 = 5000. With
                                        // size ≤ 1000 and entry ≤ 10000 the product is at most
                                        // 10,000,000, which fits in an int.
                                        int intValue6 = Integer.valueOf(((ContestFormHolder) this.target).contestSizeInput.getText().toString()).intValue() * Integer.valueOf(((ContestFormHolder) this.target).entryAmountInput.getText().toString()).intValue();
                                        // Total winning must be in 10..1,000,000, no more than the
                                        // cap and no less than the entry.
                                        if (intValue5 < 10) {
                                            ((ContestFormHolder) this.target).totalWinningInput.setError("Total winning cannot be less than 10");
                                            winningValid = false;
                                        } else {
                                            ((ContestFormHolder) this.target).totalWinningInput.setError(null);
                                            if (intValue5 > 1000000) {
                                                ((ContestFormHolder) this.target).totalWinningInput.setError("Total winning cannot be greater than 10,00,000");
                                                winningValid = false;
                                            } else {
                                                ((ContestFormHolder) this.target).totalWinningInput.setError(null);
                                                if (intValue5 > intValue6) {
                                                    ((ContestFormHolder) this.target).totalWinningInput.setError("Total Winnings cannot be greater than contest size * Entry Amount");
                                                    winningValid = false;
                                                } else {
                                                    ((ContestFormHolder) this.target).totalWinningInput.setError(null);
                                                    if (intValue5 < intValue2) {
                                                        ((ContestFormHolder) this.target).totalWinningInput.setError("Total Winnings cannot be less than Entry Amount");
                                                        winningValid = false;
                                                    } else {
                                                        ((ContestFormHolder) this.target).totalWinningInput.setError(null);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    if (winningValid) {
                                        int totalWinners = Integer.valueOf(((ContestFormHolder) this.target).totalWinnersInput.getText().toString()).intValue();
                                        Integer.valueOf(((ContestFormHolder) this.target).contestSizeInput.getText().toString()).intValue();
                                        // Winners are compared as floats against the size. Equal
                                        // values pass, e.g. 100 winners for a size of 100.
                                        if (totalWinners > Float.parseFloat(((ContestFormHolder) this.target).contestSizeInput.getText().toString())) {
                                            ((ContestFormHolder) this.target).totalWinnersInput.setError("\"Total Winners\" cannot be greater than Contest Size");
                                        } else {
                                            float parseFloat = Float.parseFloat(((ContestFormHolder) this.target).firstPrizeInput.getText().toString());
                                            float parseFloat2 = Float.parseFloat(((ContestFormHolder) this.target).totalWinningInput.getText().toString());
                                            Float.parseFloat(((ContestFormHolder) this.target).entryAmountInput.getText().toString());
                                            // The first prize may equal the total winning but not
                                            // exceed it.
                                            if (parseFloat > parseFloat2) {
                                                ((ContestFormHolder) this.target).firstPrizeInput.setError("1st Prize cannot be greater than Total Winning");
                                            } else if (((ContestFormHolder) this.target).teamsSpinner.getSelectedItemPosition() == 0) {
                                                // Position 0 counts as no team selected. This check
                                                // runs only after every field check passes. Duration
                                                // 0 is Toast.LENGTH_SHORT.
                                                Toast.makeText(((ContestFormHolder) this.target).context, "Select Teams", 0).show();
                                            } else {
                                                valid = true;
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            ((ContestFormHolder) this.target).contestCodeInput.setError("Enter valid contest code");
                        }
                    } else {
                        ((ContestFormHolder) this.target).contestCodeInput.setError("Enter valid contest code");
                    }
                }
                // The request is built only when every check passes, and all values are sent as
                // their raw text.
                if (valid) {
                    ContestFormHolder.ContestListener contestListener = ((ContestFormHolder) this.target).listener;
                    text = ((ContestFormHolder) this.target).contestNameInput.getText();
                    Objects.requireNonNull(text);
                    String contestName = text.toString();
                    text = ((ContestFormHolder) this.target).contestCodeInput.getText();
                    Objects.requireNonNull(text);
                    String contestCode = text.toString();
                    text = ((ContestFormHolder) this.target).entryAmountInput.getText();
                    Objects.requireNonNull(text);
                    String entryAmount = text.toString();
                    text = ((ContestFormHolder) this.target).firstPrizeInput.getText();
                    Objects.requireNonNull(text);
                    String firstPrize = text.toString();
                    text = ((ContestFormHolder) this.target).totalWinningInput.getText();
                    Objects.requireNonNull(text);
                    String totalWinning = text.toString();
                    text = ((ContestFormHolder) this.target).contestSizeInput.getText();
                    Objects.requireNonNull(text);
                    String contestSize = text.toString();
                    text = ((ContestFormHolder) this.target).totalWinnersInput.getText();
                    Objects.requireNonNull(text);
                    String totalWinners = text.toString();
                    // Position 0 was rejected above, so an item is selected here.
                    String teams = ((ContestFormHolder) this.target).teamsSpinner.getSelectedItem().toString();
                    // The listener must be a ContestCodeListActivity, or the cast throws.
                    ContestCodeListActivity contestCodeListActivity = (ContestCodeListActivity) contestListener;
                    Objects.requireNonNull(contestCodeListActivity);
                    HashMap hashMap = new HashMap();
                    contestCodeListActivity.appUtils.refresh();
                    hashMap.put("user_id", contestCodeListActivity.sharedPreferences.getString("user_id", ""));
                    hashMap.put("match_type", contestCodeListActivity.matchType);
                    hashMap.put("match_id", contestCodeListActivity.matchId);
                    hashMap.put("platform", "Dream 11");
                    hashMap.put("contest_name", contestName);
                    hashMap.put("contest_code", contestCode);
                    hashMap.put("contest_entry_amount", entryAmount);
                    hashMap.put("first_prize", firstPrize);
                    hashMap.put("total_wining", totalWinning);
                    hashMap.put("contest_size", contestSize);
                    hashMap.put("total_winner", totalWinners);
                    hashMap.put("teams", teams);
                    Request contestCodeListRequest = new ContestCodeListRequest(contestCodeListActivity, Request.Method.POST, ApiUrls.CONTEST_CODE, new ContestCodeAddResponseListener(contestCodeListActivity), new ContestCodeListErrorListener(contestCodeListActivity), hashMap);
                    contestCodeListRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0f));
                    // The dialog is dismissed right after the request is queued, before any
                    // response arrives.
                    VolleySingleton.getInstance(contestCodeListActivity.getApplicationContext()).addToRequestQueue(contestCodeListRequest);
                    ((ContestFormHolder) this.target).dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
