package app.ui;

import android.view.View;

import com.bridetia.Dream11PredictionTips.model.ChildModel;

/**
 * kind 0 opens research and analysis, 1 opens match previews, and any other value opens polls.
 * Each case reads the first entry of the child's lists, so an empty list throws
 * IndexOutOfBoundsException.
 */
public class SectionClickListener implements View.OnClickListener{
    public final int kind;
    public final ParentContentAdapter navigator;
    public final ChildModel child;

    public SectionClickListener(ParentContentAdapter nav, ChildModel model, int type) {
        kind = type; navigator = nav; child = model;
    }

    @Override public void onClick(View v) {
        switch (kind) {
            case 0: // Research and analysis
            {
                ParentContentAdapter nav = (ParentContentAdapter) navigator;
                String labeled = null;
                // The home type is joined with no separator, e.g. "X" gives "XResearch and
                // analysis".
                if (child.getCommonList().get(0).getHomeType() != null)
                    labeled = child.getCommonList().get(0).getHomeType().concat("Research and analysis");
                else labeled = "Research and analysis";
                nav.openAllContent(child.getCommonList().get(0).getServer_url(), child.getCommonList().get(0).getServer_code(), child.getCommonList().get(0).getmType(), labeled);
            }
            break;

            case 1: // Matches Preview
            {
                ParentContentAdapter nav = (ParentContentAdapter) navigator;
                String labeled = null;
                if (child.getCommonList().get(0).getHomeType() != null)
                    labeled = child.getCommonList().get(0).getHomeType().concat("Matches Preview");
                else labeled = "Matches Preview";
                nav.openAllContent(child.getCommonList().get(0).getServer_url(), child.getCommonList().get(0).getServer_code(), child.getCommonList().get(0).getmType(), labeled);
            }
            break;

            default: // Polls
            {
                SectionClickListener nav = this;
                String labeled = null;
                // Label and target come from the first poll entry. Without a home type the label
                // is "Matches Polls", not "Polls".
                if (nav.child.getPollList().get(0).getmHomeType() != null)
                    labeled = nav.child.getPollList().get(0).getmHomeType().concat("Polls");
                else labeled = "Matches Polls";
                ((ParentContentAdapter) nav.navigator).openAllContent(nav.child.getPollList().get(0).getmUrl(), nav.child.getPollList().get(0).getmServerCode(), nav.child.getPollList().get(0).getmType(), labeled);
            }
            break;
        }
    }
}
