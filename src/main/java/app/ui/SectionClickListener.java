/*
 * Routes a tap on a content section to ParentContentAdapter.openAllContent, with kind choosing the
 * section: 0 for research and analysis, 1 for match previews, and any other value for polls. The
 * first two read URL, server code and type from the first common-list entry. Polls read the
 * matching values from the first poll-list entry through its own getters.
 */
package app.ui;

import android.view.View;

import com.bridetia.Dream11PredictionTips.model.ChildModel;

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
                // The home type is joined with no space, so "Cricket" gives "CricketResearch and
                // analysis", while a null home type falls back to the bare label.
                String labeled = null;
                if (child.getCommonList().get(0).getHomeType() != null)
                    labeled = child.getCommonList().get(0).getHomeType().concat("Research and analysis");
                else labeled = "Research and analysis";
                navigator.openAllContent(child.getCommonList().get(0).getServer_url(), child.getCommonList().get(0).getServer_code(), child.getCommonList().get(0).getmType(), labeled);
            }
            break;

            case 1: // Matches Preview
            {
                String labeled = null;
                if (child.getCommonList().get(0).getHomeType() != null)
                    labeled = child.getCommonList().get(0).getHomeType().concat("Matches Preview");
                else labeled = "Matches Preview";
                navigator.openAllContent(child.getCommonList().get(0).getServer_url(), child.getCommonList().get(0).getServer_code(), child.getCommonList().get(0).getmType(), labeled);
            }
            break;

            default: // Polls
            {
                String labeled = null;
                // Label and target come from the first poll entry. Without a home type the label
                // is "Matches Polls", not "Polls".
                if (child.getPollList().get(0).getmHomeType() != null)
                    labeled = child.getPollList().get(0).getmHomeType().concat("Polls");
                else labeled = "Matches Polls";
                // The poll list must hold at least one entry, because only index 0 is read. The
                // same holds for the common list in the cases above.
                navigator.openAllContent(child.getPollList().get(0).getmUrl(), child.getPollList().get(0).getmServerCode(), child.getPollList().get(0).getmType(), labeled);
            }
            break;
        }
    }
}
