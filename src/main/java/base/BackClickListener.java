/*
 * Tapping the toolbar's back icon finishes the match detail activity passed in, which closes that
 * screen the same way system back does.
 */
package base;

import android.view.View;

import com.bridetia.Dream11PredictionTips.activity.LiveMatchDetailActivity;

/** The toolbar's back icon closes the match screen. */
public class BackClickListener implements View.OnClickListener {
    public final LiveMatchDetailActivity activity;

    public BackClickListener(LiveMatchDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
