/*
 * Binds poll options to rows that show the option text and a NumberProgressBar holding its vote
 * percentage.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.bridetia.Dream11PredictionTips.R;
import com.bridetia.Dream11PredictionTips.model.OptionModel;

import java.util.ArrayList;

public class OptionAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList items;

    /**
     * The position is the view type, so each row's holder is only reused for that position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public OptionAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new OptionViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_option, viewGroup, false));
    }

    /**
     * Looks up the option text and the progress bar once for each inflated adapter_option row.
     */
    public class OptionViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        NumberProgressBar progressBar;

        public OptionViewHolder(@NonNull View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.textAO);
            progressBar = (NumberProgressBar) itemView.findViewById(R.id.ProgressAO);
        }
    }

    /**
     * The vote percentage must be integer text. "62" sets the bar to 62, while "62.5", an empty
     * string or null makes Integer.parseInt throw NumberFormatException during binding.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OptionViewHolder holder1 = (OptionViewHolder) holder;
        OptionModel model = (OptionModel) items.get(position);
        holder1.text.setText(model.getOption_text());
        // The share is whole percent text.
        holder1.progressBar.setProgress(Integer.parseInt(model.getVotPercent()));
    }


}
