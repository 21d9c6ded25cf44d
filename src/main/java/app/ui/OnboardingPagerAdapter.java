/*
 * Supplies five onboarding pages for a ViewPager. Each page is inflated from the same layout and
 * given a fixed title and body chosen by position. The count of five matches the branches for
 * positions 0 to 4, and a position outside that range would keep the layout's own text. Pages are
 * keyed by their own views: instantiateItem adds and returns the view, isViewFromObject compares
 * identity, and destroyItem removes it from the ViewPager.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bridetia.Dream11PredictionTips.R;

public class OnboardingPagerAdapter extends PagerAdapter {

    public Context context;

    public OnboardingPagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Must stay equal to the number of position branches in instantiateItem, or extra pages show
     * the layout's own text.
     */
    @Override
    public int getCount() {
        return 5;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated without being attached, then added to the container below.
        View view = LayoutInflater.from(context).inflate(R.layout.pager_layout, container, false);
        TextView textTitle = (TextView) view.findViewById(R.id.textTitle);
        TextView textContent = (TextView) view.findViewById(R.id.textContent);

        // The texts are written here rather than read from resources, so the wording of each page
        // is changed in these branches. Line breaks inside the bodies come from the \n sequences.
        if (position == 0) {
            textTitle.setText("What's New??");
            textContent.setText("Submit and Join Private League Codes Directly On F11 App With A User friendly Interface \n" +
                    " \n" +
                    "D11 Investment Calculator - To check and Track your D11 Investment and overall Profit or Loss");
        } else if (position == 1) {
            textTitle.setText("Welcome To F11 Family!!");
            textContent.setText("Your One Stop Solution For Fantasy Cricket + Fantasy Football + Fantasy Kabaddi Analysis \n" +
                    "\n" +
                    "Trusted By 2 Million+ Users and counting... ");
        } else if (position == 2) {
            textTitle.setText("The Only App You will Ever Need");
            textContent.setText("D11 Team Guide + Match Previews + Research & Analysis + Player Records + Private League Codes + C VC Polls For Every Match\n" +
                    "\n" +
                    "Everything At One Place ");
        } else if (position == 3) {
            textTitle.setText("Don't have time for research? ");
            textContent.setText("Then sit back and relax.\n" +
                    "We do all time consuming work and serve it for FREE to save your precious time :)");
        } else if (position == 4) {
            textTitle.setText("Have any query or issue?");
            textContent.setText("Do contact us if you have any issue or problem with our app.\n" +
                    "We will try to fix it!\n" +
                    " \n" +
                    "We are always active and ready to serve our users in all conditions :)");
        }


        ((ViewPager) container).addView(view);
        return view;

    }


    /**
     * Removes the view that instantiateItem returned for that page, since that view is also its
     * key.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }
}
