// Stand-in for the vivo ad SDK's banner, not the ad service: the request is answered on the main
// thread (ready then shown, or failed), and the ad is a placeholder block whose tap is a click,
// beside a Close button that takes it away and reports the close.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.util.AdPlaceholder;

public class VivoBannerAd {

    private LinearLayout adView;
    private boolean destroyed;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        VivoAdError error = VivoAdManager.getInstance().check(activity, params.positionId);
        if (error == null) {
            adView = new LinearLayout(activity);
            adView.addView(AdPlaceholder.block(activity, "Banner ad", 0xFF1565C0, listener::onAdClick),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            Button close = new Button(activity);
            close.setText("Close");
            close.setOnClickListener(v -> {
                AdPlaceholder.remove(adView);
                listener.onAdClosed();
            });
            adView.addView(close);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            if (error != null) {
                listener.onAdFailed(error);
            } else {
                listener.onAdReady();
                listener.onAdShow();
            }
        });
    }

    public View getAdView() {
        return adView;
    }

    public void destroy() {
        destroyed = true;
        AdPlaceholder.remove(adView);
    }
}
