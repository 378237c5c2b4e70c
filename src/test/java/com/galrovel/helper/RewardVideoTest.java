/*
 * Checks reward videos through the Unity messages they send; in each case here a close is reported
 * as true, after the reward result. The clock tells a watched video (5 s) from one closed early (4
 * s), and times the reload 60 s after each answer. The offline case times the retry after a failed
 * load.
 */
package com.galrovel.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.galrovel.helper.Ads.InitializationMediationAds;
import com.galrovel.mergepool.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The video's readiness is static: each test leaves it false or does not depend on it. */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {

    /**
     * REWARDED is a video watched to the end. NOT_REWARDED covers one closed early or never shown,
     * where the close message still follows.
     */
    private static final List<String> REWARDED = List.of("U3dPlugin.Android_RewardVideoFinishedAdsCallBack(true)",
            "U3dPlugin.Android_RewardVideoCloseFinishedAdsCallBack(true)");
    private static final List<String> NOT_REWARDED = List.of("U3dPlugin.Android_RewardVideoFinishedAdsCallBack(false)",
            "U3dPlugin.Android_RewardVideoCloseFinishedAdsCallBack(true)");

    @Test
    public void videoWatchedToTheEndRewardsAndOneClosedEarlyDoesNot() {
        UnityPlayerActivity game = Game.start();
        Game.idle(10);
        assertTrue(InitializationMediationAds.RewardVideoIsAvailable(game));
        InitializationMediationAds.ShowRewardVideoAds(game);
        Game.idle(5);
        // Showing uses up the ready video, so none is available until the next load.
        assertFalse(InitializationMediationAds.RewardVideoIsAvailable(game));
        Game.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(REWARDED, Game.sent());

        // The next video loads 60 s after the previous answer.
        Game.idle(60);
        assertTrue(InitializationMediationAds.RewardVideoIsAvailable(game));
        InitializationMediationAds.ShowRewardVideoAds(game);
        // Four seconds is before the end, so no reward.
        Game.idle(4);
        Game.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(NOT_REWARDED, Game.sent());
    }

    @Test
    public void withNothingReadyOrAFailedLoadTheVideoIsLoadedAgainAMinuteLater() {
        UnityPlayerActivity game = Game.start();
        Game.network(false);
        // Offline with nothing ready, a show answers at once with no reward and then a close.
        InitializationMediationAds.ShowRewardVideoAds(game);
        Game.idle(0);
        assertEquals(NOT_REWARDED, Game.sent());
        // At 10 s nothing is ready, because the load failed while offline.
        Game.idle(10);
        assertFalse(InitializationMediationAds.RewardVideoIsAvailable(game));
        Game.network(true);

        // The reload after the answer comes at 60 s, the one after the failed load at 70 s.
        Game.idle(50);
        assertTrue(InitializationMediationAds.RewardVideoIsAvailable(game));
        InitializationMediationAds.ShowRewardVideoAds(game);
        Game.idle(0);
        Game.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(NOT_REWARDED, Game.sent());
        // The show at 60 s used up the video; the reload due at 70 s readies another.
        Game.idle(10);
        assertTrue(InitializationMediationAds.RewardVideoIsAvailable(game));
    }
}
