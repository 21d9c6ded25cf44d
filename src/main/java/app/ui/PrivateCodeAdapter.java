/*
 * Shows private contest entries from items, each a PrivateCodeModel, with prize, entry amount,
 * code, spots, first prize, teams, winners and two percentage labels. The join button is bound per
 * row to an ItemClickListener holding that model. The full and empty layouts get their listeners
 * once, in the view holder's constructor. The empty one uses ItemClickListener2, which reads the
 * holder's current position and calls updateCodeStatus on listener cast to
 * ContestCodeListActivity.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridetia.Dream11PredictionTips.R;
import com.bridetia.Dream11PredictionTips.model.PrivateCodeModel;

import java.util.ArrayList;

public class PrivateCodeAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList items;
    /**
     * Declared as the empty ContestCodeListener, but ItemClickListener2 casts it to
     * ContestCodeListActivity, so the object passed in must be that activity.
     */
    public ContestCodeListener listener;

    public PrivateCodeAdapter(Context context, ArrayList items, ContestCodeListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_prvate_code_list, parent, false);
        return new PrivateCodeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        PrivateCodeModel model = (PrivateCodeModel) items.get(position);
        ((PrivateCodeViewHolder) holder).prizePool.setText(model.getTotal_wining());
        ((PrivateCodeViewHolder) holder).joinButton.setText(model.getContest_entry_amount());
        ((PrivateCodeViewHolder) holder).contestName.setText(model.getContest_name());
        ((PrivateCodeViewHolder) holder).contestCode.setText(model.getContest_code());
        ((PrivateCodeViewHolder) holder).totalSpots.setText(model.getContest_size());
        ((PrivateCodeViewHolder) holder).firstPrize.setText("1st ".concat(model.getFirst_prize()));
        ((PrivateCodeViewHolder) holder).teams.setText(model.getTeams());
        ((PrivateCodeViewHolder) holder).winnersText.setText("Winners: ".concat(model.getTotal_winner()));
        ((PrivateCodeViewHolder) holder).fullButtonText.setText(model.getFullButton().concat(" %"));
        ((PrivateCodeViewHolder) holder).emptyButtonText.setText(model.getEmptyButton().concat(" %"));
        ((PrivateCodeViewHolder) holder).joinButton.setOnClickListener(new ItemClickListener(this, (PrivateCodeModel) items.get(position)));
    }


    @Override
    public int getItemViewType(int position) {
        // A single constant view type, so all rows share one holder pool.
        return 2;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface ContestCodeListener {
    }

    public class PrivateCodeViewHolder extends RecyclerView.ViewHolder {
        public TextView contestName, prizePool, joinButton, firstPrize, winnersText, totalSpots, teams, contestCode, fullButtonText, emptyButtonText;
        public LinearLayout fullLayout, emptyLayout;

        public PrivateCodeViewHolder(View view) {
            super(view);
            contestName = view.findViewById(R.id.textContestNameACL);
            prizePool = view.findViewById(R.id.textPrizePoolACL);
            joinButton = view.findViewById(R.id.textJoinACL);
            firstPrize = view.findViewById(R.id.textBottomFirstACL);
            winnersText = view.findViewById(R.id.textBottomPerACL);
            teams = view.findViewById(R.id.textTeamACL);
            totalSpots = view.findViewById(R.id.textTotalSpotACL);
            contestCode = view.findViewById(R.id.textCodeACL);
            fullButtonText = view.findViewById(R.id.textFullPCL);
            emptyButtonText = view.findViewById(R.id.textEmptyPCL);
            emptyLayout = view.findViewById(R.id.linearEmptyPCL);
            fullLayout = view.findViewById(R.id.linearFullPCL);
            // Set once per holder, not per bind, so these listeners must find the row at click
            // time; ItemClickListener2 does so through getAdapterPosition.
            emptyLayout.setOnClickListener(new ItemClickListener2(this, PrivateCodeAdapter.this));
            fullLayout.setOnClickListener(new ItemClickListener(this, PrivateCodeAdapter.this));
        }
    }
}
