// Stand-in for the vivo ad SDK's reward video, not the ad service: loadAd() is answered on the
// main thread (loaded, a network error, or failed), and showAd() shows a placeholder dialog that
// starts the video and completes it after LENGTH_MILLIS. Closing the dialog reports
// onVideoCloseAfterComplete, or onVideoClose with the milliseconds played when closed before the end.
package com.vivo.mobilead.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.util.AdPlaceholder;

public class VivoVideoAd {

    public static final long LENGTH_MILLIS = 5000;

    private final Activity activity;
    private final VideoAdParams params;
    private final VideoAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable complete = this::complete;
    private boolean ready;
    private boolean completed;
    private long startMillis;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdError error = VivoAdManager.getInstance().check(activity, params.positionId);
        handler.post(() -> {
            if (error == null) {
                ready = true;
                listener.onAdLoad();
            } else if (error.getCode() == VivoAdError.NO_NETWORK) {
                listener.onNetError(error.getMsg());
            } else {
                listener.onAdFailed(error.getMsg());
            }
        });
    }

    // A video is shown once, and only after it is loaded.
    public void showAd(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        AdPlaceholder.dialog(activity, "Reward video", 0xFF2E7D32, null, this::start, this::close);
    }

    private void start() {
        startMillis = SystemClock.uptimeMillis();
        listener.onVideoStart();
        handler.postDelayed(complete, LENGTH_MILLIS);
    }

    private void complete() {
        completed = true;
        listener.onVideoCompletion();
    }

    private void close() {
        handler.removeCallbacks(complete);
        if (completed) {
            listener.onVideoCloseAfterComplete();
        } else {
            listener.onVideoClose((int) (SystemClock.uptimeMillis() - startMillis));
        }
    }
}
