/*
 * Opens a dialog of four ad actions on the UI thread, and each row hands the activity to one
 * InitializationMediationAds call. Because the work goes through runOnUiThread, callers may start
 * it from any thread. The chosen row then runs in the dialog's click listener, and the negative
 * button only dismisses the dialog.
 */
package com.galrovel.helper.Ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * A plain dialog for trying each ad format by hand.
 */
public class GalrovelTestSuitAds {

    public static void ShowTestSuitAds(final Activity activity) {
        // AlertDialog must be built and shown on the main thread. runOnUiThread runs the block at
        // once when it is already there, and otherwise posts it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String[] items = {"Show banner", "Hide banner", "Interstitial", "Reward video"};
                new AlertDialog.Builder(activity)
                        .setTitle("Ad test suite")
                        .setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the index into items, so the array order and these
                                // branches must stay in step. Any index other than 0 to 2 falls
                                // through to the reward video.
                                if (which == 0) {
                                    InitializationMediationAds.ShowBannerAds(activity);
                                } else if (which == 1) {
                                    InitializationMediationAds.HideBanner(activity);
                                } else if (which == 2) {
                                    InitializationMediationAds.ShowInterstitialAds(activity);
                                } else {
                                    InitializationMediationAds.ShowRewardVideoAds(activity);
                                }
                            }
                        })
                        .setNegativeButton("Close", null)
                        .show();
            }
        });
    }
}
