/*
 * Lists poll questions, each in a card. With showOptions true, each card nests an OptionAdapter
 * over that poll's option list. With it false, the card instead gets an ItemClickListener2 that
 * opens PollVoteActivity with the poll.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridetia.Dream11PredictionTips.R;
import com.bridetia.Dream11PredictionTips.model.PollModel;

import java.util.ArrayList;

public class PollQuestionAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList items;
    /**
     * Fixed by the constructor; ParentContentAdapter passes false for its poll section.
     */
    public boolean showOptions = false;

    public PollQuestionAdapter(Context context, ArrayList items, boolean showOptions) {
        this.context = context;
        this.items = items;
        this.showOptions = showOptions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_pole_question, parent, false);
        return new PollQuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((PollQuestionViewHolder) holder).questionText.setText(((PollModel) items.get(position)).getQuestion());
        // The two modes exclude each other: cards that list options get no click listener, and
        // clickable cards get no nested adapter.
        if (showOptions) {
            ((PollQuestionViewHolder) holder).optionsRecycler.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
            ((PollQuestionViewHolder) holder).optionsRecycler.setAdapter(new OptionAdapter(context, ((PollModel) items.get(position)).getOptionList()));
        } else
            ((PollQuestionViewHolder) holder).cardView.setOnClickListener(new ItemClickListener2(this, (PollModel) items.get(position)));
    }


    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are never shared between rows.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class PollQuestionViewHolder extends RecyclerView.ViewHolder {
        public TextView questionText;
        public RecyclerView optionsRecycler;
        public CardView cardView;

        public PollQuestionViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.cardAPO);
            questionText = view.findViewById(R.id.textAPQ);
            optionsRecycler = view.findViewById(R.id.recyclerAPQ);
        }
    }
}
