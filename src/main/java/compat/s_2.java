package compat;

import android.app.Activity;
import android.content.Intent;

import com.bridetia.Dream11PredictionTips.activity.IntroActivity;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.lang.reflect.Field;

/**
 * The splash's next step, posted once the permissions are granted: opens the intro and closes the
 * splash.
 */
public class s_2 implements Runnable {
    public final Activity activity;

    /**
     * The splash passes its anonymous permissions listener; the activity is that listener's
     * enclosing instance, which the source can't name, so it is read from the compiler's field.
     */
    public s_2(MultiplePermissionsListener listener) {
        try {
            Field outer = listener.getClass().getDeclaredField("this$0");
            outer.setAccessible(true);
            activity = (Activity) outer.get(listener);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, IntroActivity.class));
        activity.finish();
    }
}
