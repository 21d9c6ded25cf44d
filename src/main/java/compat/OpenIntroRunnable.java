package compat;

import android.app.Activity;
import android.content.Intent;

import com.bridetia.Dream11PredictionTips.activity.IntroActivity;

/**
 * The splash's next step, posted once the permissions are granted: opens the intro and closes the
 * splash.
 */
public class OpenIntroRunnable implements Runnable {
    public final Activity activity;

    public OpenIntroRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, IntroActivity.class));
        activity.finish();
    }
}
