/*
 * Walks a game Activity through each ad job once under Robolectric, printing what it sees rather
 * than asserting. GameActivity's onCreate makes a RelativeLayout its content, sets up the SDK and
 * registers the reward callback, so setup() must run before any VivoAdsMgr call. Between calls,
 * idle drains the main looper, where ad loads and closes are answered, for a span of virtual time.
 */
package com.pridelio.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The README's example: a game's Activity calls each ad job in turn. Run with mvn -B test -Dtest=Example */
@RunWith(RobolectricTestRunner.class)
public class Example {
    /**
     * Also built by VivoAdsMgrTest, which reads layout and completions.
     */
    public static class GameActivity extends Activity {
        RelativeLayout layout;
        /**
         * One entry per reward callback, in call order.
         */
        final List<Boolean> completions = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            layout = new RelativeLayout(this);
            setContentView(layout);
            VivoAdsMgr.initSDk(getApplication());
            VivoAdsMgr.initVideo(this, layout, completed -> {
                completions.add(completed);
                System.out.println("callback: completed(" + completed + ")");
            });
        }
    }

    private static void idle(Duration time) {
        // Duration.ZERO runs only tasks already due, such as loads posted with no delay; later
        // ones wait for a longer span.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();

        System.out.println("== splash");
        VivoAdsMgr.showSplashAD(game, false);
        idle(Duration.ZERO);
        ViewGroup splash = (ViewGroup) game.layout.getChildAt(0);
        System.out.println("splash views shown: " + splash.getChildCount());
        // Five seconds reaches the splash's 5000 ms onAdTimeOver.
        idle(Duration.ofSeconds(5));
        System.out.println("splash views after time-over: " + splash.getChildCount());

        System.out.println("== banner");
        VivoAdsMgr.showBanner(true);
        idle(Duration.ZERO);
        // Per VivoAdsMgrTest, the banner is added only by a call made after the load is answered.
        VivoAdsMgr.showBanner(true);
        System.out.println("banner views shown: " + game.layout.getChildCount());
        VivoAdsMgr.hideBannerAd();
        System.out.println("banner views after hide: " + game.layout.getChildCount());

        System.out.println("== interstitial");
        System.out.println("ready: " + VivoAdsMgr.insertAdIsReady());
        idle(Duration.ZERO);
        System.out.println("ready: " + VivoAdsMgr.insertAdIsReady());
        VivoAdsMgr.showInsertAd();
        idle(Duration.ZERO);

        System.out.println("== reward video");
        System.out.println("ready: " + VivoAdsMgr.isVideoAdReady());
        // The video loaded during setup, so after idle the callback prints completed(true).
        VivoAdsMgr.showVideoAd();
        idle(Duration.ZERO);

        System.out.println("== exit ad");
        System.out.println("shown: " + VivoAdsMgr.showExitAd());
    }
}
