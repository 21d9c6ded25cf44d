/*
 * Routes view clicks to one of three owners fixed by the constructor: an alert controller's
 * buttons, a navigation menu presenter's item views, or a contest form dialog. For alert buttons
 * it sends the matching stored button message and then a message to the controller's handler. For
 * menu items it performs the item action on the presenter's menu while updates are suspended, and
 * marks checkable items as checked. For the form it validates the inputs in two passes and shows
 * an error on the failing field. Only when every check passes does it post the field values as a
 * Volley request through the listening activity and dismiss the dialog.
 */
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
     * Set only by the constructors: 0 for an alert controller, 1 for a navigation presenter, 2 for
     * a contest form. onClick casts target according to this value.
     */
    public final int kind;
    /**
     * Held as Object so one field serves all three owners. Its runtime type must match kind, or
     * the cast in onClick throws ClassCastException.
     */
    public final Object target;

    /**
     * Kind 2 is handled by the default branch of onClick, so any kind other than 0 or 1 is treated
     * as a form holder.
     */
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

    /**
     * Each branch returns from inside the switch, so nothing runs after it.
     */
    @Override
    public void onClick(View v) {
        // Only the navigation branch reads or clears this flag. The other branches ignore it.
        boolean handled = true;
        Message message = null;
        switch (this.kind) {
            case 0:
                AlertController alertController = (AlertController) this.target;
                // The clicked view is matched by identity against each button. A button whose
                // stored message is null sends no message of its own.
                if (v == alertController.buttonPositive && alertController.buttonPositiveMessage != null) {
                    // Message.obtain with a message argument returns a copy. The stored template
                    // therefore survives the recycling that follows sendToTarget and can be sent
                    // again on later clicks.
                    message = Message.obtain(alertController.buttonPositiveMessage);
                } else if (v == alertController.buttonNegative && alertController.buttonNegativeMessage != null) {
                    message = Message.obtain(alertController.buttonNegativeMessage);
                } else if (v == alertController.buttonNeutral && alertController.buttonNeutralMessage != null) {
                    message = Message.obtain(alertController.buttonNeutralMessage);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Sent after any button message, even for a click on a view that matches no
                // button. The dialog travels as the message object.
                alertController.handler.obtainMessage(1, alertController.dialog).sendToTarget();
                return;
            case 1:
                // The cast assumes this listener is attached only to navigation menu item views.
                NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) v;
                ((NavMenuPresenter) this.target).setUpdateSuspended(true);
                MenuItemImpl itemData = navigationMenuItemView.getItemData();
                NavMenuPresenter navMenuPresenter = (NavMenuPresenter) this.target;
                // The result alone does not decide handling. The item must also be non-null and
                // checkable.
                boolean performed = navMenuPresenter.menu.performItemAction(itemData, navMenuPresenter, 0);
                // Example: an item that performs but is not checkable leaves the checked item
                // unchanged and skips the menu view update.
                if (itemData != null && itemData.isCheckable() && performed) {
                    navMenuPresenter.adapter.setCheckedItem(itemData);
                } else {
                    handled = false;
                }
                // Resumed on both paths, so a non-checkable click does not leave the presenter
                // with updates suspended.
                navMenuPresenter.setUpdateSuspended(false);
                if (handled) {
                    navMenuPresenter.updateMenuView(false);
                    return;
                }
                return;
            default:
                // Form branch: the first pass checks for blank fields, the second checks ranges
                // and cross-field rules. The request is built only when both pass.
                ContestFormHolder contestFormHolder = (ContestFormHolder) this.target;
                // First pass: every required field must be filled in
                boolean filled = false;
                Editable text = contestFormHolder.contestCodeInput.getText();
                // getText may return null. requireNonNull turns that into a NullPointerException
                // at this point.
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
                                // Total winning, and total winners below, reject both blank text
                                // and the exact text "0".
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
                                                // The contest name is not checked here. Whatever
                                                // text it holds is sent as is in the request.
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
                // The second pass runs only when every required field held text in the first pass.
                if (filled) {
                    text = contestFormHolder.contestCodeInput.getText();
                    Objects.requireNonNull(text);
                    // A code shorter than 12 characters gets the same error message as a blank
                    // code, set in the else branch below.
                    if (text.toString().length() >= 12) {
                        text = contestFormHolder.contestCodeInput.getText();
                        Objects.requireNonNull(text);
                        if (text.toString().matches("^.*[^a-zA-Z0-9 ].*$")) {
                            // Parsing assumes digit-only text. Any other text throws
                            // NumberFormatException and ends the click handling.
                            int contestSize = Integer.valueOf(contestFormHolder.contestSizeInput.getText().toString()).intValue();
                            boolean sizeValid;
                            // With spinner position 1 selected, sizes below 11 fail. Every case
                            // must also lie between 2 and 1000 inclusive. Example: position 1 with
                            // size 8 fails, while position 2 with size 8 passes.
                            if (contestFormHolder.teamsSpinner.getSelectedItemPosition() != 1 || contestSize >= 11) {
                                contestFormHolder.contestSizeInput.setError(null);
                                if (contestSize < 2) {
                                    contestFormHolder.contestSizeInput.setError("Contest size cannot be less then 2");
                                    sizeValid = false;
                                } else {
                                    contestFormHolder.contestSizeInput.setError(null);
                                    if (contestSize > 1000) {
                                        contestFormHolder.contestSizeInput.setError("Contest size cannot be greater then 1000");
                                        sizeValid = false;
                                    } else {
                                        contestFormHolder.contestSizeInput.setError(null);
                                        sizeValid = true;
                                    }
                                }
                            } else {
                                contestFormHolder.contestSizeInput.setError("Contest size must be greater than 11 for Multiple Team");
                                sizeValid = false;
                            }
                            if (sizeValid) {
                                // Entry, total winning and first prize are each parsed once here
                                // for the entry checks that follow.
                                int entryAmount = Integer.valueOf(contestFormHolder.entryAmountInput.getText().toString()).intValue();
                                int totalWinning = Integer.valueOf(contestFormHolder.totalWinningInput.getText().toString()).intValue();
                                int firstPrize = Integer.valueOf(contestFormHolder.firstPrizeInput.getText().toString()).intValue();
                                boolean entryValid = false;
                                // Entry amounts from 1 to 4 fail, while 0 continues to the
                                // remaining checks. Example: entry 3 gets the less-than-5 error;
                                // entry 0 goes on to the upper-limit check.
                                if (entryAmount <= 0 || entryAmount >= 5) {
                                    if (entryAmount > 0) {
                                        contestFormHolder.entryAmountInput.setError(null);
                                    }
                                    if (entryAmount > 10000) {
                                        contestFormHolder.entryAmountInput.setError("Entry amount cannot be greater then 10000");
                                    } else {
                                        contestFormHolder.entryAmountInput.setError(null);
                                        // Entry must not exceed total winning or first prize.
                                        // Example: entry 50 with total winning 40 fails here.
                                        if (entryAmount > totalWinning) {
                                            contestFormHolder.entryAmountInput.setError("Entry amount cannot be greater then Total winning amount");
                                        } else {
                                            contestFormHolder.entryAmountInput.setError(null);
                                            if (entryAmount > firstPrize) {
                                                contestFormHolder.entryAmountInput.setError("Entry amount cannot be greater than 1st Prize");
                                            } else {
                                                contestFormHolder.entryAmountInput.setError(null);
                                                entryValid = true;
                                            }
                                        }
                                    }
                                } else {
                                    contestFormHolder.entryAmountInput.setError("Entry amount cannot be less then 5");
                                }
                                if (entryValid) {
                                    // Total winning is only checked for paid contests
                                    boolean winningValid = true;
                                    // The entry is parsed again from its text. For an entry of 0
                                    // this whole total-winning block is skipped and winningValid
                                    // stays true.
                                    if (Integer.valueOf(contestFormHolder.entryAmountInput.getText().toString()).intValue() >= 5) {
                                        int winning = Integer.valueOf(contestFormHolder.totalWinningInput.getText().toString()).intValue();
                                        // The cap is contest size times entry. Example: size 100
                                        // and entry 50 give a cap of 5000, so a total winning of
                                        // 6000 fails. With size at most 1000 and entry at most
                                        // 10000, the product tops out at 10,000,000, which fits in
                                        // an int.
                                        int winningCap = Integer.valueOf(contestFormHolder.contestSizeInput.getText().toString()).intValue() * Integer.valueOf(contestFormHolder.entryAmountInput.getText().toString()).intValue();
                                        // Total winning must lie between 10 and 1,000,000
                                        // inclusive and must not exceed the cap.
                                        if (winning < 10) {
                                            contestFormHolder.totalWinningInput.setError("Total winning cannot be less than 10");
                                            winningValid = false;
                                        } else {
                                            contestFormHolder.totalWinningInput.setError(null);
                                            if (winning > 1000000) {
                                                contestFormHolder.totalWinningInput.setError("Total winning cannot be greater than 10,00,000");
                                                winningValid = false;
                                            } else {
                                                contestFormHolder.totalWinningInput.setError(null);
                                                if (winning > winningCap) {
                                                    contestFormHolder.totalWinningInput.setError("Total Winnings cannot be greater than contest size * Entry Amount");
                                                    winningValid = false;
                                                } else {
                                                    contestFormHolder.totalWinningInput.setError(null);
                                                    if (winning < entryAmount) {
                                                        contestFormHolder.totalWinningInput.setError("Total Winnings cannot be less than Entry Amount");
                                                        winningValid = false;
                                                    } else {
                                                        contestFormHolder.totalWinningInput.setError(null);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    if (winningValid) {
                                        // Total winners is compared with the contest size parsed
                                        // as a float. Example: size 50 with 60 winners fails.
                                        int totalWinners = Integer.valueOf(contestFormHolder.totalWinnersInput.getText().toString()).intValue();
                                        Integer.valueOf(contestFormHolder.contestSizeInput.getText().toString()).intValue();
                                        if (totalWinners > Float.parseFloat(contestFormHolder.contestSizeInput.getText().toString())) {
                                            contestFormHolder.totalWinnersInput.setError("\"Total Winners\" cannot be greater than Contest Size");
                                        } else {
                                            float prize = Float.parseFloat(contestFormHolder.firstPrizeInput.getText().toString());
                                            float winnings = Float.parseFloat(contestFormHolder.totalWinningInput.getText().toString());
                                            Float.parseFloat(contestFormHolder.entryAmountInput.getText().toString());
                                            // Compared as floats. Example: a first prize of 500
                                            // against a total winning of 400 fails.
                                            if (prize > winnings) {
                                                contestFormHolder.firstPrizeInput.setError("1st Prize cannot be greater than Total Winning");
                                            } else if (contestFormHolder.teamsSpinner.getSelectedItemPosition() == 0) {
                                                // Position 0 counts as no team selected. This check
                                                // runs only after every field check passes.
                                                Toast.makeText(contestFormHolder.context, "Select Teams", Toast.LENGTH_SHORT).show();
                                            } else {
                                                // Reached only after every field check passes and a
                                                // spinner position other than 0 is selected.
                                                valid = true;
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            contestFormHolder.contestCodeInput.setError("Enter valid contest code");
                        }
                    } else {
                        contestFormHolder.contestCodeInput.setError("Enter valid contest code");
                    }
                }
                // Only a fully valid form reaches the request. Otherwise the dialog stays open,
                // showing whatever error was set above.
                if (valid) {
                    ContestFormHolder.ContestListener contestListener = contestFormHolder.listener;
                    text = contestFormHolder.contestNameInput.getText();
                    Objects.requireNonNull(text);
                    String contestName = text.toString();
                    text = contestFormHolder.contestCodeInput.getText();
                    Objects.requireNonNull(text);
                    String contestCode = text.toString();
                    text = contestFormHolder.entryAmountInput.getText();
                    Objects.requireNonNull(text);
                    String entryAmount = text.toString();
                    text = contestFormHolder.firstPrizeInput.getText();
                    Objects.requireNonNull(text);
                    String firstPrize = text.toString();
                    text = contestFormHolder.totalWinningInput.getText();
                    Objects.requireNonNull(text);
                    String totalWinning = text.toString();
                    text = contestFormHolder.contestSizeInput.getText();
                    Objects.requireNonNull(text);
                    String contestSize = text.toString();
                    text = contestFormHolder.totalWinnersInput.getText();
                    Objects.requireNonNull(text);
                    String totalWinners = text.toString();
                    // The teams value is the selected item's text. Position 0 has already been
                    // ruled out by the check above.
                    String teams = contestFormHolder.teamsSpinner.getSelectedItem().toString();
                    // The listener must be this activity. Any other implementation throws
                    // ClassCastException here.
                    ContestCodeListActivity contestCodeListActivity = (ContestCodeListActivity) contestListener;
                    Objects.requireNonNull(contestCodeListActivity);
                    // Keys are the request parameter names. Values are the raw field texts, not
                    // the parsed numbers used in validation.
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
                    // The request goes to the contest-code URL as a POST. Both the response
                    // listener and the error listener receive the activity.
                    Request contestCodeListRequest = new ContestCodeListRequest(contestCodeListActivity, Request.Method.POST, ApiUrls.CONTEST_CODE, new ContestCodeAddResponseListener(contestCodeListActivity), new ContestCodeListErrorListener(contestCodeListActivity), hashMap);
                    // Volley's DefaultRetryPolicy takes an initial timeout in milliseconds, a
                    // maximum retry count and a backoff multiplier. Here those are 0 ms, one retry
                    // and a multiplier of 1.
                    contestCodeListRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0f));
                    // Queued on the shared request queue, which is obtained with the application
                    // context rather than the activity.
                    VolleySingleton.getInstance(contestCodeListActivity.getApplicationContext()).addToRequestQueue(contestCodeListRequest);
                    // The dialog is dismissed as soon as the request is queued, before any
                    // response or error arrives.
                    contestFormHolder.dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
