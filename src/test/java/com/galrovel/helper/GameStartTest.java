/*
 * Checks app start-up: the application object and channel set before any test runs, the splash
 * screen's three outcomes, and how the game activity hosts Unity and joins the plugin to its
 * lifecycle. Splash cases read the content frame for the stub ad and the next started Intent for
 * the launch of UnityPlayerActivity. All timing is driven through Game.idle.
 */
package com.galrovel.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galrovel.helper.Ads.GalrovelSplashAds;
import com.galrovel.helper.Ads.InitializationMediationAds;
import com.galrovel.helper.Application.GameApplication;
import com.galrovel.mergepool.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

    @Test
    public void appStartKeepsTheApplicationAndReadsTheChannel() {
        assertSame(RuntimeEnvironment.getApplication(), GameApplication.application);
        // Passes only if application start has read CHANNEL, which the test manifest sets to vivo.
        assertEquals("vivo", Helper.ChannelID);
    }

    @Test
    public void splashAdShownThenDismissedOpensTheGame() {
        GalrovelSplashAds splash = Robolectric.buildActivity(GalrovelSplashAds.class).setup().get();
        Game.idle(0);
        // At 0 s the ad is shown and nothing has started. After 3 s more it is dismissed and
        // removed, and the game opens.
        assertEquals(1, content(splash).getChildCount());
        assertNull(shadowOf(splash).getNextStartedActivity());
        Game.idle(3);
        assertEquals(0, content(splash).getChildCount());
        assertOpensTheGame(splash);
    }

    @Test
    public void clickedSplashAdOpensTheGameTenSecondsAfterItsDismissal() {
        GalrovelSplashAds splash = Robolectric.buildActivity(GalrovelSplashAds.class).setup().get();
        Game.idle(0);
        // A click delays the launch: the dismissal at 3 s starts nothing, and the game opens 10 s
        // after that dismissal.
        content(splash).getChildAt(0).performClick();
        Game.idle(3);
        assertNull(shadowOf(splash).getNextStartedActivity());
        Game.idle(10);
        assertOpensTheGame(splash);
    }

    @Test
    public void withoutNetworkThereIsNoSplashAdAndTheGameOpensAtOnce() {
        // Offline, the ad fails at once, nothing is added, and the game opens after idle(0).
        Game.network(false);
        GalrovelSplashAds splash = Robolectric.buildActivity(GalrovelSplashAds.class).setup().get();
        Game.idle(0);
        assertEquals(0, content(splash).getChildCount());
        assertOpensTheGame(splash);
    }

    @Test
    public void gameScreenHostsUnityAndJoinsThePluginToItsLifecycle() {
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        UnityPlayerActivity game = controller.get();
        assertTrue(content(game).getChildAt(0) instanceof UnityPlayer);
        assertSame(game, U3dPlugin.GetActivity());
        // No interstitial is ready right after setup; the loads answer within the 10 s idle.
        assertFalse(InitializationMediationAds.InterstitialAdAvilable(game));
        Game.idle(10);
        assertTrue(InitializationMediationAds.InterstitialAdAvilable(game));
        assertTrue(InitializationMediationAds.RewardVideoIsAvailable(game));

        InitializationMediationAds.ShowBannerAds(game);
        FrameLayout banner = Game.banner(game);
        // There was no idle since ShowBannerAds, yet the container already holds the ad view,
        // because it is added before the posted answer arrives.
        assertEquals(1, banner.getChildCount());
        // Back is left to the game's scripts, so the activity must not finish.
        game.onBackPressed();
        assertFalse(game.isFinishing());
        // Destroying runs the plugin's onDestroy, which must take the banner away.
        controller.pause().stop().destroy();
        assertEquals(0, banner.getChildCount());
    }

    private static ViewGroup content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * The launch must both finish the splash and start UnityPlayerActivity. getNextStartedActivity
     * takes the Intent off Robolectric's list, so it is read only once here.
     */
    private static void assertOpensTheGame(GalrovelSplashAds splash) {
        assertTrue(splash.isFinishing());
        assertEquals(UnityPlayerActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
