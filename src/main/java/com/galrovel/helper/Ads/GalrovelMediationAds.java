/*
 * Keeps one vivo rewarded video loaded and reports reward and close results to Unity through
 * U3dPlugin. onCreate waits 10 s, then sets the listener and starts the first load. Later loads
 * come from DelayLoadRewardVideo 60 s after a close, a failed request, a play error, a frequency
 * or network error, or a show attempt with no ready ad. isReady gates ShowRewardVideo.
 * isRewardFinish is set only when playback completes and decides whether the close reports a
 * reward.
 */
package com.galrovel.helper.Ads;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;
import com.galrovel.helper.U3dPlugin;
import com.galrovel.helper.GalrovelLogger;

public class GalrovelMediationAds {

    private static String TAG;
    private static VivoVideoAd mVideoAD;
    private static VideoAdListener mVideoAdListener;
    /**
     * Delay before each reload, 60000 ms; it is passed on as a Long and unboxed for postDelayed.
     */
    private static Long DelayLoadTimeMillis = 60000L;
    private static boolean isReady = false;
    /**
     * Set by onVideoCompletion and cleared on each show and after each close, so a reward is
     * reported only for the video that just played to the end.
     */
    private static boolean isRewardFinish = false;


    public static void onCreate(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TAG = GalrovelIEvnValues.TAG+" GalrovelMediationAds >";
                // The first load is deferred 10 s. The listener must be created before
                // LoadRewardVideo, which passes it into the new ad object.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Hardware acceleration is switched on for the Activity window before the
                        // video ad object is created.
                        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
                        SetYUMIMediaListener(activity);
                        LoadRewardVideo(activity);
                    }
                }, 10000);

            }
        });
    }

    private static void LoadRewardVideo(Activity activity){
        if(mVideoAD!=null){
            mVideoAD = null;
        }

        VideoAdParams.Builder builder = new VideoAdParams.Builder(GalrovelIEvnValues.mediationAdsKey);

        // Each call replaces the previous ad object. Readiness is cleared with it and set again
        // only when onAdLoad fires.
        isReady = false;
        mVideoAD = new VivoVideoAd(activity, builder.build(), mVideoAdListener);

        // Success comes back through onAdLoad, which sets isReady. Failure goes to onAdFailed,
        // onNetError or onFrequency, and each of these queues another load 60 s later.
        mVideoAD.loadAd();

    }

    private static void SetYUMIMediaListener(final Activity activity) {
        mVideoAdListener = new VideoAdListener() {
            @Override
            public void onAdLoad() {
                GalrovelLogger.LogDebug(TAG, "视频广告加载成功");
                isReady = true;
            }

            @Override
            public void onAdFailed(String s) {
                GalrovelLogger.LogDebug(TAG, "视频广告请求失败");
                DelayLoadRewardVideo(activity,DelayLoadTimeMillis);
            }

            @Override
            public void onVideoStart() {
                GalrovelLogger.LogDebug(TAG, "视频广告开始播放");
            }

            @Override
            public void onVideoCompletion() {
                GalrovelLogger.LogDebug(TAG, "视频广告播放完成，开始下发奖励");
                isRewardFinish = true;
            }

            @Override
            public void onVideoClose(int i) {
                GalrovelLogger.LogDebug(TAG, "视频广告关闭");
                // Closed before the end: no reward, the close callback and a reload all the same.
                onVideoCloseAfterComplete();
            }

            @Override
            public void onVideoCloseAfterComplete() {
                GalrovelLogger.LogDebug(TAG, "视频广告播放完成，点击弹窗框的关闭按钮");

                // 发奖状态判断
                if (isRewardFinish) {
                    // Trace: onVideoCompletion sets the flag, so the close reports true. A close
                    // before completion reports false. Both paths then send the close callback and
                    // queue a reload.
                    U3dPlugin.Android_RewardVideoFinishedAdsCallBack(true);
                } else {
                    U3dPlugin.Android_RewardVideoFinishedAdsCallBack(false);
                }

                isRewardFinish = false;

                // Sent whether or not a reward was reported, and after the reward result.
                U3dPlugin.Android_RewardVideoCloseFinishedAdsCallBack(true);

                DelayLoadRewardVideo(activity,DelayLoadTimeMillis);
            }

            @Override
            public void onVideoError(String s) {
                GalrovelLogger.LogDebug(TAG, "视频广告播放错误");
                DelayLoadRewardVideo(activity,DelayLoadTimeMillis);
            }

            @Override
            public void onFrequency() {
                GalrovelLogger.LogDebug(TAG, "视频广告频繁请求（一分钟内只能请求一次）");
                DelayLoadRewardVideo(activity,DelayLoadTimeMillis);
            }

            @Override
            public void onNetError(String s) {
                GalrovelLogger.LogDebug(TAG, "视频广告网络错误");
                DelayLoadRewardVideo(activity,DelayLoadTimeMillis);
            }

            // Unlike the other error callbacks, this one queues no reload; the next load then
            // comes only from a later ShowRewardVideo.
            @Override
            public void onRequestLimit() {
                GalrovelLogger.LogDebug(TAG, "视频限制请求");
            }

        };

    }

    private static void DelayLoadRewardVideo(final Activity activity, final Long delayMillis) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each call queues its own post, so two triggers in a row give two loads, and the
                // later one replaces the ad object made by the earlier.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Log.e(TAG, "开始加载广告了：" + mVideoAD);

                        LoadRewardVideo(activity);

                    }
                }, delayMillis);

            }
        });
    }

    public static void ShowRewardVideo(final Activity activity){
        Log.e(TAG, "----------------开始显示视屏了:" + mVideoAD);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mVideoAD != null && isReady) {
                    // Readiness is cleared before showing, so a second call during playback takes
                    // the else branch instead of showing the same ad again.
                    isReady = false;
                    isRewardFinish = false;
                    mVideoAD.showAd(activity);
                } else {
                    // With no ready ad, Unity gets a no-reward result followed by a close, the
                    // same pair a video closed early produces, and a load is queued for 60 s
                    // later.
                    U3dPlugin.Android_RewardVideoFinishedAdsCallBack(false);
                    U3dPlugin.Android_RewardVideoCloseFinishedAdsCallBack(true);
                    DelayLoadRewardVideo(activity, DelayLoadTimeMillis);
                }
            }
        });

    }


    /**
     * Reflects only whether onAdLoad has fired since the last load or show; it does not check
     * mVideoAD.
     */
    public static boolean RewardVideoIsAvailable(){
        return isReady;
    }


    public static void onDestroy() {

    }

    public static void onPause() {

    }

    public static void onResume() {

    }

    public static void onBackPressed() {
    }
}
