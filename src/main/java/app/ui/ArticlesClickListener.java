/*
 * Handles a tap on a content section by opening its full listing through
 * ParentContentAdapter.openAllContent. The URL, server code and type come from the first entry of
 * the child model's common list, and the title is built from a fixed label. The kind value picks
 * the label: 0 gives "Team Guides" and every other value gives "Matches Articles".
 */
package app.ui;

import android.view.View;

import com.bridetia.Dream11PredictionTips.model.ChildModel;

public class ArticlesClickListener implements View.OnClickListener{
    public final int kind;
    public final ParentContentAdapter navigator;
    public final ChildModel child;

    public ArticlesClickListener(ParentContentAdapter nav, ChildModel model, int type) {
        kind = type; navigator = nav; child = model;
    }

    @Override public void onClick(View v) {
        switch (kind) {
            case 0: // Team Guides
            {
                // The home type is joined with no space, so a home type of "Cricket" yields
                // "CricketTeam Guides", while a null home type leaves the bare label. The common
                // list must hold at least one entry, because only index 0 is read.
                String labeled = null;
                if (child.getCommonList().get(0).getHomeType() != null)
                    labeled = child.getCommonList().get(0).getHomeType().concat("Team Guides");
                else labeled = "Team Guides";
                navigator.openAllContent(child.getCommonList().get(0).getServer_url(), child.getCommonList().get(0).getServer_code(), child.getCommonList().get(0).getmType(), labeled);
            }
            break;

            default: // Matches Articles
            {
                String labeled = null;
                if (child.getCommonList().get(0).getHomeType() != null)
                    labeled = child.getCommonList().get(0).getHomeType().concat("Matches Articles");
                else labeled = "Matches Articles";
                navigator.openAllContent(child.getCommonList().get(0).getServer_url(), child.getCommonList().get(0).getServer_code(), child.getCommonList().get(0).getmType(), labeled);
            }
            break;
        }
    }
}
