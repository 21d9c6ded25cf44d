/*
 * Binds live match entries to RecyclerView rows that show the location, both team names and icons,
 * and a title. Two flags fixed at construction shape every row: useCardLayout picks between two
 * row layouts, and showContest decides whether the contest views appear and which click handler
 * the card gets. With showContest on, a tap goes through ItemClickListener to the contest code
 * list for that match; otherwise ItemClickListener2 is attached.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bridetia.Dream11PredictionTips.R;
import com.bridetia.Dream11PredictionTips.model.LiveMatchModel;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class LiveMatchAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * A raw list whose elements are cast to LiveMatchModel in onBindViewHolder, so any other
     * element type fails there.
     */
    public ArrayList items;
    public String matchType;
    public boolean useCardLayout, showContest;

    public LiveMatchAdapter(Context context, ArrayList items, String matchType, boolean useCardLayout,
                            boolean showContest) {
        this.context = context;
        this.matchType = matchType;
        this.items = items;
        this.useCardLayout = useCardLayout;
        this.showContest = showContest;
    }

    /**
     * Returning the position makes each row its own view type, so RecyclerView only reuses a
     * holder for the same position. onCreateViewHolder ignores the value.
     */
    @Override
    public int getItemViewType(int position) {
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

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        // Both layouts are read through the same holder, so each must provide every id the holder
        // looks up.
        if (useCardLayout) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_live_match, viewGroup, false);
        } else
            view = LayoutInflater.from(context).inflate(R.layout.adapter_live_match_list, viewGroup, false);
        return new LiveMatchViewHolder(view);
    }

    public class LiveMatchViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout card;
        public TextView location, teamA, teamB, matchTitle, contest, headingTw, content, totalContest, prizePool;
        public ImageView teamAIcon, teamBIcon;

        public LiveMatchViewHolder(@NonNull View itemView) {
            super(itemView);
            location = (TextView) itemView.findViewById(R.id.textPlaceLM);
            teamA = (TextView) itemView.findViewById(R.id.textTeamA);
            teamB = (TextView) itemView.findViewById(R.id.textTeamB);
            matchTitle = (TextView) itemView.findViewById(R.id.textTitle);
            contest = (TextView) itemView.findViewById(R.id.textContest);

            headingTw = (TextView) itemView.findViewById(R.id.textHeadingTW);
            content = (TextView) itemView.findViewById(R.id.textContent);
            totalContest = (TextView) itemView.findViewById(R.id.testTotalC);
            prizePool = (TextView) itemView.findViewById(R.id.textPrizePool);

            teamAIcon = (ImageView) itemView.findViewById(R.id.imageTeamALM);
            teamBIcon = (ImageView) itemView.findViewById(R.id.textTeamBLM);
            card = (ConstraintLayout) itemView.findViewById(R.id.cardLM);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LiveMatchViewHolder holder1 = (LiveMatchViewHolder) holder;
        LiveMatchModel model = (LiveMatchModel) items.get(position);

        holder1.location.setText(model.getMatch_location());
        holder1.teamA.setText(model.getFirst_team_name());
        holder1.matchTitle.setText(model.getMatch_title());

        // Picasso loads both team icons asynchronously with no completion callback. Only the first
        // team icon gets the logo placeholder while it loads.
        RequestCreator imageRequest = Picasso.get().load(model.getFirst_team_icon());
        imageRequest.placeholder(R.drawable.ic_logo);
        imageRequest.into(holder1.teamAIcon, null);

        holder1.teamB.setText(model.getSecond_team_name());
        imageRequest = Picasso.get().load(model.getSecond_team_icon());
        imageRequest.into(holder1.teamBIcon, null);

        // Both branches set the visibility of all five contest views, so a holder that is bound
        // again never keeps what an earlier bind left.
        if (showContest) {
            holder1.headingTw.setVisibility(View.VISIBLE);
            holder1.content.setVisibility(View.VISIBLE);
            holder1.totalContest.setVisibility(View.VISIBLE);
            holder1.prizePool.setVisibility(View.VISIBLE);
            holder1.contest.setVisibility(View.VISIBLE);

            holder1.content.setText(model.getConetst());
            holder1.prizePool.setText(model.getPrize_pool());

            // ItemClickListener with kind 1 opens the contest code list, passing the match id,
            // this adapter's matchType and the "first vs second" match name.
            holder1.card.setOnClickListener(new ItemClickListener(this, model));
        } else {
            holder1.contest.setVisibility(View.GONE);

            holder1.headingTw.setVisibility(View.GONE);
            holder1.content.setVisibility(View.GONE);
            holder1.totalContest.setVisibility(View.GONE);
            holder1.prizePool.setVisibility(View.GONE);

            holder1.card.setOnClickListener(new ItemClickListener2(this, model));
        }
    }


}
