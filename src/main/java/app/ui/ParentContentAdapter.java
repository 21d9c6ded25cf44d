/*
 * Builds a home feed of titled sections, one row per ChildModel in items. getItemViewType turns
 * each model's mType string into a view type from 1 to 5. onBindViewHolder uses that type to pick
 * the header text and to fill the row's inner RecyclerView, with a NewsAdapter over the common
 * list or a PollQuestionAdapter over the poll list. It also wires "view all" to a
 * SectionClickListener or ArticlesClickListener, carrying this adapter, the model and a section
 * index. Every type inflates the same adapter_parent layout. openAllContent starts
 * AllContentActivity with a url, server code, type and title.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridetia.Dream11PredictionTips.R;
import com.bridetia.Dream11PredictionTips.activity.AllContentActivity;
import com.bridetia.Dream11PredictionTips.model.ChildModel;

import java.util.ArrayList;

public class ParentContentAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Must hold ChildModel instances, since both binding and view-type lookup cast each element to
     * it.
     */
    public ArrayList items;

    public ParentContentAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_parent, parent, false);
        return new ParentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Branches on the type from getItemViewType, not on position. Each branch gives the inner
        // list a fresh layout manager and adapter for the bound model.
        switch (holder.getItemViewType()) {
            // Type 1 comes from mType "News". The NewsAdapter is attached only when the common
            // list is non-null, while the header and the view-all listener are set either way.
            case 1:
                ((ParentViewHolder) holder).categoryName.setText("Research and analysis");
                final ChildModel contentModel = (ChildModel) items.get(position);
                ((ParentViewHolder) holder).recyclerView.setLayoutManager(new LinearLayoutManager(context));
                if (contentModel.getCommonList() != null) {
                    ((ParentViewHolder) holder).recyclerView.setAdapter(new NewsAdapter(context, contentModel.getCommonList()));
                }
                ((ParentViewHolder) holder).viewAll.setOnClickListener(new SectionClickListener(this, contentModel, 0));
                break;
            case 2:
                // Type 2 comes from "Team guide". A null list hides view all; otherwise it is
                // shown and wired to ArticlesClickListener with index 0.
                ChildModel preModel = (ChildModel) items.get(position);
                if (preModel.getCommonList() != null) {
                    ((ParentViewHolder) holder).viewAll.setVisibility(View.VISIBLE);
                    ((ParentViewHolder) holder).categoryName.setText("Team Guide");
                    ((ParentViewHolder) holder).recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    ((ParentViewHolder) holder).recyclerView.setAdapter(new NewsAdapter(context, preModel.getCommonList()));
                    ((ParentViewHolder) holder).viewAll.setOnClickListener(new ArticlesClickListener(this, preModel, 0));
                } else ((ParentViewHolder) holder).viewAll.setVisibility(View.GONE);

                break;
            case 3:
                // Type 3 comes from "Team preview" and is headed "Match Preview", with
                // SectionClickListener index 1.
                ChildModel agsModel = (ChildModel) items.get(position);
                // Unlike the other cases, this one also tests size, so an empty list hides "view
                // all" as a missing one does.
                if (agsModel.getCommonList() != null && agsModel.getCommonList().size() > 0) {
                    ((ParentViewHolder) holder).viewAll.setVisibility(View.VISIBLE);
                    ((ParentViewHolder) holder).categoryName.setText("Match Preview");
                    ((ParentViewHolder) holder).recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    ((ParentViewHolder) holder).recyclerView.setAdapter(new NewsAdapter(context, agsModel.getCommonList()));
                    ((ParentViewHolder) holder).viewAll.setOnClickListener(new SectionClickListener(this, agsModel, 1));
                } else ((ParentViewHolder) holder).viewAll.setVisibility(View.GONE);

                break;
            case 4:
                // Type 4 comes from "Team league" and is headed "Articles". It shares
                // ArticlesClickListener with type 2, told apart by index 1 against 0.
                ChildModel statsModel = (ChildModel) items.get(position);
                if (statsModel.getCommonList() != null) {
                    ((ParentViewHolder) holder).viewAll.setVisibility(View.VISIBLE);
                    ((ParentViewHolder) holder).categoryName.setText("Articles");
                    ((ParentViewHolder) holder).recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    ((ParentViewHolder) holder).recyclerView.setAdapter(new NewsAdapter(context, statsModel.getCommonList()));
                    ((ParentViewHolder) holder).viewAll.setOnClickListener(new ArticlesClickListener(this, statsModel, 1));
                } else ((ParentViewHolder) holder).viewAll.setVisibility(View.GONE);

                break;
            case 5:
                // Type 5 covers "10" and every unmatched mType. The poll list goes to a
                // PollQuestionAdapter with showOptions false, so each question card opens the vote
                // screen instead of listing options.
                ChildModel pollModel = (ChildModel) items.get(position);
                ((ParentViewHolder) holder).categoryName.setText("Poll");
                ((ParentViewHolder) holder).recyclerView.setLayoutManager(new LinearLayoutManager(context));
                ((ParentViewHolder) holder).recyclerView.setAdapter(new PollQuestionAdapter(context, pollModel.getPollList(), false));
                ((ParentViewHolder) holder).viewAll.setOnClickListener(new SectionClickListener(this, pollModel, 2));
                break;

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Maps in two steps: mType to an index 0–5, then the index to the view type bound above.
        // Example: "News" gives index 2, which returns 1, the "Research and analysis" section.
        // "10" gives index 4 and, like the default index 5, returns 5. A null mType throws
        // NullPointerException, because a Java string switch calls hashCode.
        ChildModel contentModel = (ChildModel) items.get(position);
        int typeIndex = 0;
        switch (contentModel.getmType()) {
            case "Team guide":
                typeIndex = 0;
                break;
            case "Team preview":
                typeIndex = 1;
                break;
            case "News":
                typeIndex = 2;
                break;
//            articals
            case "Team league":
                typeIndex = 3;
                break;
//            Polls
            case "10":
                typeIndex = 4;
                break;
            default:
                typeIndex = 5;
                break;
        }
        if (typeIndex == 0)
            return 2;
        else if (typeIndex == 1)
            return 3;
        else if (typeIndex == 2)
            return 1;
        else if (typeIndex == 3)
            return 4;
        else
            return 5;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ParentViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public TextView categoryName, viewAll;

        public ParentViewHolder(View view) {
            super(view);
            recyclerView = view.findViewById(R.id.recyclerParentA);
            categoryName = view.findViewById(R.id.textCatNAme);
            viewAll = view.findViewById(R.id.textViewAll);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
    }

    /**
     * Extra keys are "Type", "Title", "Url" and "ServerCode". FLAG_ACTIVITY_NEW_TASK lets this
     * start from a context that is not an Activity.
     */
    public void openAllContent(String url, int code, String type, String title) {
        Intent intent = new Intent(context, AllContentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("Type", type);
        intent.putExtra("Title", title);
        intent.putExtra("Url", url);
        intent.putExtra("ServerCode", code);
        context.startActivity(intent);
    }
}
