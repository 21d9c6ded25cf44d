/*
 * Walks the app from the launcher through splash and intro to the main screen in one run, printing
 * what each screen shows. Each next screen is built from the intent the previous one recorded, so
 * extras pass exactly as the app set them.
 */
package com.bridetia.Dream11PredictionTips;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.viewpager.widget.ViewPager;

import com.chahinem.pageindicator.PageIndicator;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import testsupport.AppTests;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start host: starts the API server stand-in on 127.0.0.1, grants the manifest's normal permissions as an
 * install does, runs the launcher activity, starts each activity the app asks for, lets the splash's 3 s pass,
 * and prints the texts of each screen it reaches; on the intro it swipes through the pages as a person would. Run with {@code mvn -q test -Dtest=AppStart}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppTests.startServer();
        // Granted before any activity starts, so the first screen already holds them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.INTERNET);
        // The launcher class is looked up from the manifest by querying MAIN with the LAUNCHER
        // category, not named in the code.
        Activity activity = Robolectric.setupActivity(activity("android.intent.action.MAIN"));
        show(activity);
        // Without this idle, the splash would not yet have started anything, and next would find
        // no recorded intent.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        activity = next(activity);
        ViewPager pager = activity.findViewById(R.id.pagerIntro);
        PageIndicator dots = activity.findViewById(R.id.indicatorIntro);
        // One forward swipe per page, the last one from the final page. Then one backward swipe,
        // and the page it lands on is printed.
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            showPage(pager, dots);
            AppTests.swipe(pager, true);
        }
        AppTests.swipe(pager, false);
        showPage(pager, dots);
        activity.findViewById(R.id.btnStartIntro).performClick();
        final Activity main = next(activity);
        // The main pager gets its adapter some time after setup returns, so printing waits for it.
        AppTests.waitFor(() -> ((ViewPager) main.findViewById(R.id.pagerMain)).getAdapter() != null);
        show(main);
    }

    private static void showPage(ViewPager pager, PageIndicator dots) {
        // Lets the page scroll settle before reading which child sits at the scroll position.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        System.out.println("== IntroActivity, page " + (pager.getCurrentItem() + 1) + " of " + pager.getAdapter().getCount()
                + ", dots " + Arrays.toString(dots.dotLayout.dotStates) + " (6 = this page)");
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Only the child whose left edge equals the pager's scroll offset is on screen.
            // Neighbouring pages the pager keeps are skipped.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                print(pager.getChildAt(i));
            }
        }
    }

    private static Class<? extends Activity> activity(String action) throws Exception {
        Intent intent = new Intent(action).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent.addCategory(Intent.CATEGORY_LAUNCHER), 0).get(0).activityInfo.name;
        return Class.forName(name).asSubclass(Activity.class);
    }

    private static Activity next(Activity from) throws Exception {
        // Robolectric records started activities instead of launching them. This takes the next
        // recorded intent and builds its class with that intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
        print(activity.getWindow().getDecorView());
    }

    /**
     * Walks the tree depth-first. A view that isn't VISIBLE is skipped together with its children.
     * Non-empty texts of every TextView, buttons included, are printed.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
