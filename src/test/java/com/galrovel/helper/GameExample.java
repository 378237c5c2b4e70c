/*
 * Runs the app's main path once and prints the results instead of asserting. The splash activity
 * shows its ad and after 3 s starts the game, and that Intent is reused to build the game
 * activity. A reward video is then watched for 5 s and closed, and a NONE login is answered with a
 * name and then an age. The Unity messages gathered along the way are printed at the end.
 */
package com.galrovel.helper;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.galrovel.helper.Ads.GalrovelSplashAds;
import com.galrovel.helper.Ads.InitializationMediationAds;
import com.galrovel.helper.SocialNetworking.GalrovelSocialNetworks;
import com.galrovel.mergepool.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: the README's run command. It starts the app as the phone would, plays Unity's part
 * for a few calls and prints the Unity messages that come back.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void run() {
        GalrovelSplashAds splash = Robolectric.buildActivity(GalrovelSplashAds.class).setup().get();
        // The stub splash ad is dismissed after 3 s, and the splash activity then starts the game.
        Game.idle(3);
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash ad shown and dismissed, the launcher opens " + next.getComponent().getClassName());
        // Building from next hands over the Intent the splash started, as the launcher would.
        UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class, next).setup().get();
        // Ten seconds lets the interstitial and reward-video loads answer.
        Game.idle(10);

        System.out.println("Reward video available: " + InitializationMediationAds.RewardVideoIsAvailable(game));
        InitializationMediationAds.ShowRewardVideoAds(game);
        // Five seconds counts as watched to the end; RewardVideoTest shows that 4 s does not.
        Game.idle(5);
        Game.press(AlertDialog.BUTTON_POSITIVE);

        // NONE asks for a name first and then for an age in the real-name check.
        GalrovelSocialNetworks.Login("NONE", game);
        Game.type("player1");
        Game.press(AlertDialog.BUTTON_POSITIVE);
        Game.type("20");
        Game.press(AlertDialog.BUTTON_POSITIVE);
        System.out.println("Signed in: " + GalrovelSocialNetworks.GetIsSigin());

        for (String message : Game.sent()) {
            System.out.println("Unity received " + message);
        }
    }
}
