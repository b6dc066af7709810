/*
 * Checks each VivoAdsMgr ad job against SDK classes that answer loads, closes and time-overs
 * through tasks on the main looper. setUp builds a fresh Example.GameActivity, so every test
 * starts with the SDK set up and a reward-video load already answered. Tests drive timing with
 * idle, runOneTask or idleFor, and count callbacks as log lines through logged. tearDown restores
 * the static watchToEnd flag so an early close cannot leak into the next test.
 */
package com.pridelio.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VivoAdsMgrTest {
    private Example.GameActivity game;
    private RelativeLayout layout;

    @Before
    public void setUp() {
        game = Robolectric.buildActivity(Example.GameActivity.class).setup().get();
        layout = game.layout;
    }

    @After
    public void tearDown() {
        UnifiedVivoRewardVideoAd.watchToEnd = true;
    }

    private static void idle() {
        // Runs tasks already due without advancing the clock, so the 5000 ms splash time-over
        // stays pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long logged(String tag, String msg) {
        // Exact match on the message; the count covers everything logged since the test began,
        // setUp included.
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(msg)).count();
    }

    @Test
    public void sdkSetUpLetsVideoLoadsBecomeReady() {
        assertEquals(1, logged("SDKInit", "suceess"));
        assertTrue(VivoAdsMgr.isVideoAdReady());
        VivoAdsMgr.requestVideoAd();
        assertFalse(VivoAdsMgr.isVideoAdReady());
        assertFalse(VivoAdsMgr.isVideoAdReady());
        idle();
        assertTrue(VivoAdsMgr.isVideoAdReady());
        // One from setUp's load, one from this request.
        assertEquals(2, logged("vivo广告", "视频广告onAdReady"));
    }

    @Test
    public void rewardVideoWatchedToTheEndReportsTrueAndPreloadsTheNext() {
        VivoAdsMgr.showVideoAd();
        idle();
        assertEquals(List.of(true), game.completions);
        // Ready again because closing started the next load, and idle also ran that newly posted
        // task.
        assertTrue(VivoAdsMgr.isVideoAdReady());
    }

    @Test
    public void rewardVideoClosedEarlyAfterAWatchedOneReportsFalse() {
        VivoAdsMgr.showVideoAd();
        idle();
        // Set after the first show so only the second video closes without completing.
        UnifiedVivoRewardVideoAd.watchToEnd = false;
        VivoAdsMgr.showVideoAd();
        idle();
        assertEquals(List.of(true, false), game.completions);
    }

    @Test
    public void rewardVideoShownBeforeLoadOnlyStartsALoad() {
        VivoAdsMgr.requestVideoAd();
        VivoAdsMgr.showVideoAd();
        idle();
        assertTrue(game.completions.isEmpty());
        // Three loads: setUp's, the request, and one started by the show.
        assertEquals(3, logged("vivo广告", "视频广告onAdReady"));
    }

    @Test
    public void interstitialIsReadyFromLoadUntilClose() {
        assertFalse(VivoAdsMgr.insertAdIsReady());
        assertFalse(VivoAdsMgr.insertAdIsReady());
        idle();
        assertTrue(VivoAdsMgr.insertAdIsReady());
        // One ready log after two false queries: repeating the query starts no second load.
        assertEquals(1, logged("vivo广告", "插屏onAdReady"));
        VivoAdsMgr.showInsertAd();
        // runOneTask lets a single task run without draining the looper, so readiness is seen
        // before the reload that closing starts is answered.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertFalse(VivoAdsMgr.insertAdIsReady());
        idle();
        assertTrue(VivoAdsMgr.insertAdIsReady());
    }

    @Test
    public void bannerShowsAtTheBottomCentreOnceReadyAndHides() {
        VivoAdsMgr.hideBannerAd();
        assertEquals(View.VISIBLE, layout.getVisibility());
        VivoAdsMgr.showBanner(true);
        idle();
        // The load is answered, yet this first call still added nothing.
        assertEquals(0, layout.getChildCount());
        VivoAdsMgr.showBanner(true);
        VivoAdsMgr.hideBannerAd();
        assertEquals(0, layout.getChildCount());
        // hideBannerAd sets the layout GONE even when no banner child is present.
        assertEquals(View.GONE, layout.getVisibility());
        VivoAdsMgr.showBanner(true);
        // After a hide, show adds nothing until a new load is answered.
        assertEquals(0, layout.getChildCount());
        idle();
        VivoAdsMgr.showBanner(true);
        VivoAdsMgr.showBanner(true);
        // A second show keeps one child, and showing sets the layout visible again.
        assertEquals(1, layout.getChildCount());
        assertEquals(View.VISIBLE, layout.getVisibility());
        // getRules() is indexed by the verb constants; TRUE marks a rule that has no anchor view.
        int[] rules = ((RelativeLayout.LayoutParams) layout.getChildAt(0).getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
    }

    @Test
    public void splashFillsPortraitAndIsRemovedOnSkip() {
        DisplayMetrics metrics = game.getResources().getDisplayMetrics();
        VivoAdsMgr.showSplashAD(game, false);
        // The container is added at once; the ad view arrives in it only after idle.
        ViewGroup container = (ViewGroup) layout.getChildAt(0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, game.getRequestedOrientation());
        assertEquals(metrics.widthPixels, container.getLayoutParams().width);
        assertEquals(metrics.heightPixels, container.getLayoutParams().height);
        idle();
        assertEquals(1, container.getChildCount());
        // The click listener fires onAdSkip, which removes the ad view.
        container.getChildAt(0).performClick();
        assertEquals(0, container.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Skipping does not cancel the time-over, which still logs once.
        assertEquals(1, logged("vivo广告", "onAdTimeOver"));
    }

    @Test
    public void splashSizeAndOrientationFollowLandscapeAndUndefined() {
        DisplayMetrics metrics = game.getResources().getDisplayMetrics();
        game.getResources().getConfiguration().orientation = Configuration.ORIENTATION_LANDSCAPE;
        VivoAdsMgr.showSplashAD(game, false);
        ViewGroup.LayoutParams params = layout.getChildAt(0).getLayoutParams();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, game.getRequestedOrientation());
        // The int cast truncates: a 1080 px wide display gives 972.
        assertEquals((int) (metrics.widthPixels * 0.9), params.width);
        assertEquals(metrics.heightPixels, params.height);
        game.getResources().getConfiguration().orientation = Configuration.ORIENTATION_UNDEFINED;
        VivoAdsMgr.showSplashAD(game, false);
        params = layout.getChildAt(1).getLayoutParams();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, game.getRequestedOrientation());
        assertEquals(metrics.widthPixels, params.width);
        // UNDEFINED counts as portrait but with a shorter box: a 470 px display gives (int) 399.5
        // = 399.
        assertEquals((int) (metrics.heightPixels * 0.85), params.height);
    }

    @Test
    public void exitAdShowsOnceTheSdkIsSetUp() {
        assertTrue(VivoAdsMgr.showExitAd());
        assertEquals(1, logged("VIVO游戏退出", "onAdShow"));
    }
}
