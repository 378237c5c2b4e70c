/*
 * Drives each ad format through InitializationMediationAds on a Robolectric game activity. Each
 * test checks what the player would see (the banner container's children and visibility, the
 * latest dialog) and which Unity messages Game.sent collects. Time moves only through Game.idle,
 * so a delay such as the banner's 30 s re-show can be asserted just before and just at its moment
 * (29 s, then 30 s). Game.network(false) makes ad requests fail, so the retry paths can be timed.
 */
package com.galrovel.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galrovel.helper.Ads.InitializationMediationAds;
import com.galrovel.mergepool.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Prefix of each logged Unity message: the UnityPlayer stub logs object.method(text), and the
     * object is U3dPlugin.
     */
    private static final String UNITY = "U3dPlugin.";

    @Test
    public void bannerShowsWhenReadyReportsClicksAndComesBackAfterItsClose() {
        UnityPlayerActivity game = Game.start();
        InitializationMediationAds.ShowBannerAds(game);
        FrameLayout banner = Game.banner(game);
        // The container starts hidden because the banner answer is posted to the main thread, so
        // it only becomes visible after idle(0).
        assertEquals(View.GONE, banner.getVisibility());
        Game.idle(0);
        assertEquals(View.VISIBLE, banner.getVisibility());

        // The stub's ad view holds the placeholder block at index 0, whose tap counts as a click,
        // and the Close button at index 1.
        ViewGroup ad = (ViewGroup) banner.getChildAt(0);
        ad.getChildAt(0).performClick();
        assertEquals(List.of(UNITY + "Android_BannerClickFinshedAdsCallBack(true)"), Game.sent());
        ad.getChildAt(1).performClick();
        // Close removes the ad view at once. A fresh view, not the old one, is laid in exactly 30
        // s later, so 29 s still shows nothing.
        assertEquals(0, banner.getChildCount());
        Game.idle(29);
        assertEquals(0, banner.getChildCount());
        Game.idle(1);
        assertEquals(1, banner.getChildCount());
        assertNotSame(ad, banner.getChildAt(0));
        // Asking again while a banner is shown still leaves one child, so repeated requests do not
        // stack banners.
        InitializationMediationAds.ShowBannerAds(game);
        Game.idle(0);
        assertEquals(1, banner.getChildCount());

        // Hidden while the re-show after a close is pending: it stays hidden.
        ((ViewGroup) banner.getChildAt(0)).getChildAt(1).performClick();
        InitializationMediationAds.HideBanner(game);
        Game.idle(30);
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void failedBannerIsRequestedAgainThirtySecondsLater() {
        UnityPlayerActivity game = Game.start();
        // Offline, the request fails: the container stays hidden and empty until the retry 30 s
        // later, by which time the network is back.
        Game.network(false);
        InitializationMediationAds.ShowBannerAds(game);
        Game.idle(0);
        FrameLayout banner = Game.banner(game);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());
        Game.network(true);
        Game.idle(30);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void interstitialReportsItsCloseAndLoadsTheNext() {
        UnityPlayerActivity game = Game.start();
        // Availability is read only after 10 s, because GameStartTest shows nothing is ready right
        // after start.
        Game.idle(10);
        assertTrue(InitializationMediationAds.InterstitialAdAvilable(game));
        InitializationMediationAds.ShowInterstitialAds(game);
        Game.idle(0);
        // Pressing the placeholder dialog's positive button closes it. The close reports true, and
        // no interstitial is ready again until the next load 10 s later.
        Game.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(List.of(UNITY + "Android_InterstitialFinishedAdsCallBack(true)"), Game.sent());
        assertFalse(InitializationMediationAds.InterstitialAdAvilable(game));
        Game.idle(10);
        assertTrue(InitializationMediationAds.InterstitialAdAvilable(game));
    }

    @Test
    public void failedInterstitialIsLoadedAgainTenSecondsLater() {
        UnityPlayerActivity game = Game.start();
        Game.network(false);
        Game.idle(10);
        InitializationMediationAds.ShowInterstitialAds(game);
        Game.idle(0);
        // The load failed, so showing opens no dialog at all in this test.
        assertNull(ShadowDialog.getLatestDialog());
        Game.network(true);
        // With the network back, the reload 10 s after the failure readies the ad, and the next
        // show opens it.
        Game.idle(10);
        InitializationMediationAds.ShowInterstitialAds(game);
        Game.idle(0);
        assertTrue(Game.dialog().isShowing());
    }

    @Test
    public void testSuiteItemsReachEachAdFormat() {
        UnityPlayerActivity game = Game.start();
        // Ten seconds first, so the interstitial and video are ready when their rows are picked.
        // Row 0 then leaves one banner child and row 1 none.
        Game.idle(10);
        pick(game, 0);
        assertEquals(1, Game.banner(game).getChildCount());
        pick(game, 1);
        assertEquals(0, Game.banner(game).getChildCount());

        Dialog suite = pick(game, 2);
        // The ad opens in a new dialog, not the suite list, which closes when an item is picked.
        assertNotSame(suite, Game.dialog());
        Game.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(List.of(UNITY + "Android_InterstitialFinishedAdsCallBack(true)"), Game.sent());

        suite = pick(game, 3);
        assertNotSame(suite, Game.dialog());
        Game.press(AlertDialog.BUTTON_POSITIVE);
        // The video is closed straight away, so it reports no reward but still a close.
        assertEquals(List.of(UNITY + "Android_RewardVideoFinishedAdsCallBack(false)",
                UNITY + "Android_RewardVideoCloseFinishedAdsCallBack(true)"), Game.sent());
    }

    /**
     * Opens the suite, clicks a row through Robolectric's shadow, and idles so the chosen call's
     * posted work runs. It returns the suite dialog so the caller can tell it apart from the ad
     * dialog that follows.
     */
    private static Dialog pick(UnityPlayerActivity game, int item) {
        InitializationMediationAds.ShowTestSuitAds(game);
        AlertDialog suite = Game.dialog();
        shadowOf(suite).clickOnItem(item);
        Game.idle(0);
        return suite;
    }
}
