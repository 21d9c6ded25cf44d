/*
 * Supplies ViewPager pages for live matches and inflates a new view for each page instead of
 * reusing one. With showContest on, the pager layout is used and its contest text opens the
 * contest code list through ItemClickListener. Otherwise the list layout is used and no contest
 * handler is set. Both layouts are then filled the same way, and the card always gets
 * ItemClickListener2. Each page view is its own key: instantiateItem adds and returns it,
 * isViewFromObject compares by identity, and destroyItem removes it.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bridetia.Dream11PredictionTips.R;
import com.bridetia.Dream11PredictionTips.model.LiveMatchModel;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class LiveMatchPagerAdapter extends PagerAdapter {
    public Context context;
    public ArrayList items;
    public String matchType;
    public boolean showContest;

    /**
     * items must hold LiveMatchModel objects, since each page casts its element.
     */
    public LiveMatchPagerAdapter(Context context, ArrayList items, String matchType, boolean showContest) {
        this.context = context;
        this.items = items;
        this.matchType = matchType;
        this.showContest = showContest;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LiveMatchModel model = (LiveMatchModel) items.get(position);
        View view;
        // showContest is read each time a page is built, so changing it only affects pages
        // instantiated afterwards.
        if (showContest) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_live_match_pagger, container, false);
            TextView textContest = (TextView) view.findViewById(R.id.textContestLMP);
            textContest.setOnClickListener(new ItemClickListener(this, model));
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_live_match_list, container, false);
        }
        TextView textLocation = (TextView) view.findViewById(R.id.textPlaceLM);
        textLocation.setText(model.getMatch_location());

        TextView textTeamA = (TextView) view.findViewById(R.id.textTeamA);
        textTeamA.setText(model.getFirst_team_name());

        TextView textTitle = (TextView) view.findViewById(R.id.textTitle);
        textTitle.setText(model.getMatch_title());

        // Only the first team icon gets the logo placeholder; the second has none set here.
        ImageView imageTeamA = (ImageView) view.findViewById(R.id.imageTeamALM);
        RequestCreator imageRequest = Picasso.get().load(model.getFirst_team_icon());
        imageRequest.placeholder(R.drawable.ic_logo);
        imageRequest.into(imageTeamA, null);

        TextView textTeamB = (TextView) view.findViewById(R.id.textTeamB);
        textTeamB.setText(model.getSecond_team_name());

        ImageView imageTeamB = (ImageView) view.findViewById(R.id.textTeamBLM);
        imageRequest = Picasso.get().load(model.getSecond_team_icon());
        imageRequest.into(imageTeamB, null);

        // cardLM is a LinearLayout in the pager layout and a ConstraintLayout in the list layout
        View card = view.findViewById(R.id.cardLM);
        card.setOnClickListener(new ItemClickListener2(this, model));

        ((ViewPager) container).addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

}
