// Stand-in for the vivo ad SDK's splash, not the ad service: loadAd() either reports no ad, on the
// main thread, or lays a placeholder over the activity (present); a tap on it is a click, and it
// is dismissed after SHOW_MILLIS. close() takes it away.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.util.AdPlaceholder;

public class VivoSplashAd {

    public static final long SHOW_MILLIS = 3000;

    private final Activity activity;
    private final SplashAdListener listener;
    private final SplashAdParams params;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismiss = this::dismiss;
    private View view;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        VivoAdError error = VivoAdManager.getInstance().check(activity, params.positionId);
        handler.post(() -> {
            if (error != null) {
                listener.onNoAD(new AdError(error.getCode(), error.getMsg()));
                return;
            }
            view = AdPlaceholder.block(activity, params.appTitle + "\n" + params.appDesc, 0xFFE65100,
                    listener::onADClicked);
            activity.addContentView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onADPresent();
            handler.postDelayed(dismiss, SHOW_MILLIS);
        });
    }

    private void dismiss() {
        close();
        listener.onADDismissed();
    }

    public void close() {
        handler.removeCallbacks(dismiss);
        AdPlaceholder.remove(view);
        view = null;
    }
}
