/*
 * Shows a poll's answer options as buttons, drawing the selected one filled and the rest outlined.
 * Each bind attaches an ItemClickListener2 holding this adapter and the option. That listener
 * flips the selected flags in items, calls notifyDataSetChanged and sends the vote through
 * callback.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridetia.Dream11PredictionTips.R;
import com.bridetia.Dream11PredictionTips.model.OptionModel;

import java.util.ArrayList;

import callback.PollVoteHost;

public class PollOptionAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList items;
    public PollVoteHost callback;

    public PollOptionAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        // The context must implement PollVoteHost, otherwise this cast throws ClassCastException
        // when the adapter is built.
        callback = (PollVoteHost) context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_vote, parent, false);
        return new PollOptionViewHolder(view);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        OptionModel model = (OptionModel) items.get(position);
        ((PollOptionViewHolder) holder).optionText.setText(model.getOption_text());
        Log.e("ContentValues", "onBindViewHolder: " + model.getOption_text());
        // Color and background depend only on the model's selected flag. After a click resets all
        // flags and sets one, only that option redraws as filled.
        if (model.isSelected()) {
            ((PollOptionViewHolder) holder).optionText.setTextColor(context.getResources().getColor(R.color.white));
            ((PollOptionViewHolder) holder).optionText.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_filled));
        } else {
            ((PollOptionViewHolder) holder).optionText.setTextColor(context.getResources().getColor(R.color.color_primary));
            ((PollOptionViewHolder) holder).optionText.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_red_cornor));
        }
        ((PollOptionViewHolder) holder).optionText.setOnClickListener(new ItemClickListener2(this, (OptionModel) items.get(position)));
    }


    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a holder is reused only for
        // the same position.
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

    public class PollOptionViewHolder extends RecyclerView.ViewHolder {
        public TextView optionText;

        public PollOptionViewHolder(View view) {
            super(view);
            optionText = view.findViewById(R.id.btnVoteVOA);
        }
    }
}
