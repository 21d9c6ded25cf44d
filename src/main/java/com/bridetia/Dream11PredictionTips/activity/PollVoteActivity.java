/*
 * Shows one poll's question and options for voting, taken from a PollModel passed as the
 * serializable extra "poll". onCreate also builds a non-cancelable result dialog with its own
 * question text, recycler and dismiss button, but does not show it. The dismiss button and the
 * dialog's dismiss event are handed to listener classes that receive this activity. onDestroy
 * dismisses both the loader and the dialog.
 */
package com.bridetia.Dream11PredictionTips.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridetia.Dream11PredictionTips.R;
import com.bridetia.Dream11PredictionTips.model.PollModel;

import base.BaseActivity;
import app.network.PollVoteDismissFinishListener;
import app.network.PollVoteDismissListener;
import callback.PollVoteHost;

import app.ui.PollOptionAdapter;

import util.LoadingDialog;

public class PollVoteActivity extends BaseActivity implements PollVoteHost {

    public TextView dialogQuestion;
    public Button dismissButton;
    public RecyclerView optionsRecycler,dialogRecycler;
    public PollModel poll = null;
    public String pollTag = "";
    public String selectedOptionId;
    public SharedPreferences prefs;
    public Dialog resultDialog = null;
    public LoadingDialog loader = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poll_vote);
        getSupportActionBar().setHomeAsUp(true);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            // poll stays null when the activity starts without extras, and the getQuestion call
            // below then throws a NullPointerException.
            poll = (PollModel)bundle.getSerializable("poll");
        }

        // Opens the same preferences file name that SplashActivity opens.
        prefs = getSharedPreferences("$Fantasy11",MODE_PRIVATE);

        Dialog d = new Dialog(this);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.dialog_poll_result);
        // Back presses and outside taps do not close the dialog; only an explicit dismiss() call
        // does.
        d.setCancelable(false);
        resultDialog = d;

        dialogQuestion = (TextView)d.findViewById(R.id.textQuestionDialog);
        dismissButton = (Button)d.findViewById(R.id.btnDismissDialog);
        dialogRecycler = (RecyclerView)d.findViewById(R.id.recyclerDialog);
        dialogRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        // Each screen has its own loader; onDestroy relies on onCreate having set it.
        loader = new LoadingDialog(this,21);

        TextView questionTextPV = (TextView)findViewById(R.id.textQuesPV);
        questionTextPV.setText(poll.getQuestion());

        optionsRecycler = (RecyclerView)findViewById(R.id.recyclerPV);
        optionsRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        PollOptionAdapter adapter = new PollOptionAdapter(PollVoteActivity.this, poll.getOptionList());
        optionsRecycler.setAdapter(adapter);

        dismissButton.setOnClickListener(new PollVoteDismissListener(this));
        d.setOnDismissListener(new PollVoteDismissFinishListener(this));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        return true;
    }

    @Override
    public void onDestroy() {
        // Both are dismissed before super.onDestroy so that no dialog window stays attached to the
        // finishing activity; neither field is null here because onCreate always assigns them.
        loader.dismiss();
        resultDialog.dismiss();
        super.onDestroy();
    }
}
