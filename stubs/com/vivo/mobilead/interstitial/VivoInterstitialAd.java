// Stand-in for the vivo ad SDK's interstitial, not the ad service: load() is answered on the main
// thread (ready, or failed), and showAd() shows a placeholder dialog: shown when it opens, a tap
// on it is a click, and its Close button closes it.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.util.AdPlaceholder;

public class VivoInterstitialAd {

    private final Activity activity;
    private final InterstitialAdParams params;
    private final IAdListener listener;
    private boolean ready;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void load() {
        VivoAdError error = VivoAdManager.getInstance().check(activity, params.positionId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                listener.onAdFailed(error);
            } else {
                ready = true;
                listener.onAdReady();
            }
        });
    }

    // An ad is shown once, and only after it is ready.
    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        AdPlaceholder.dialog(activity, "Interstitial ad", 0xFF6A1B9A,
                listener::onAdClick, listener::onAdShow, listener::onAdClosed);
    }
}
