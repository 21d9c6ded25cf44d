/*
 * Follows the app's start: the splash waits, then opens the intro, whose start button opens
 * MainActivity with its match pager and contest list loaded from the server. A second test denies
 * the network-state permission through Dexter's permission activity and sees the splash close, and
 * a third swipes the intro pager and reads the page indicator's dot states. Each activity is built
 * from the intent the previous one started.
 */
package com.bridetia.Dream11PredictionTips;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bridetia.Dream11PredictionTips.activity.IntroActivity;
import com.bridetia.Dream11PredictionTips.activity.MainActivity;
import com.bridetia.Dream11PredictionTips.activity.SplashActivity;
import com.chahinem.pageindicator.PageIndicator;
import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import testsupport.AppTests;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashThenIntroThenMainWithTheServersMatches() {
        AppTests.startServer();
        // With the permission granted up front the splash goes on to its timer; without it, as the
        // second test shows, the splash first starts Dexter's permission screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // At 2,900 ms the splash is still open and at 3,000 ms it has finished, which pins its
        // delay between the two.
        shadowOf(Looper.getMainLooper()).idleFor(2900, TimeUnit.MILLISECONDS);
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        Intent intro = shadowOf(splash).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());

        IntroActivity introActivity = Robolectric.buildActivity(IntroActivity.class, intro).setup().get();
        // The intro pager has five pages, matching the five dot states checked in the last test.
        assertEquals(5, ((ViewPager) introActivity.findViewById(R.id.pagerIntro)).getAdapter().getCount());
        introActivity.findViewById(R.id.btnStartIntro).performClick();
        Intent main = shadowOf(introActivity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        RecyclerView contests = mainActivity.findViewById(R.id.recyclerCML);
        // Both the pager and the contest list fill from server replies, so the test waits for
        // both.
        AppTests.waitFor(() -> mainActivity.pager.getAdapter() != null && contests.getChildCount() > 0);
        assertEquals(3, mainActivity.pager.getAdapter().getCount());
        assertEquals(3, contests.getChildCount());
        assertEquals("Mumbai Indians", ((TextView) contests.getChildAt(0).findViewById(R.id.textTeamA)).getText().toString());
    }

    @Test
    public void aDeniedPermissionClosesTheSplash() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Intent ask = shadowOf(splash).getNextStartedActivity();
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        // A denied result delivered to Dexter's activity is enough to make the splash finish.
        dexter.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_NETWORK_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theDotsFollowASwipeForwardAndBack() {
        Activity intro = Robolectric.setupActivity(IntroActivity.class);
        ViewPager pager = intro.findViewById(R.id.pagerIntro);
        PageIndicator dots = intro.findViewById(R.id.indicatorIntro);
        // Two forward swipes reach page 2 and one back returns to page 1; the indicator's dot
        // states are compared after each.
        AppTests.swipe(pager, true);
        AppTests.swipe(pager, true);
        assertEquals(2, pager.getCurrentItem());
        assertArrayEquals(new byte[]{5, 5, 6, 5, 5}, dots.dotLayout.dotStates);
        AppTests.swipe(pager, false);
        assertEquals(1, pager.getCurrentItem());
        assertArrayEquals(new byte[]{5, 6, 5, 5, 5}, dots.dotLayout.dotStates);
    }
}
