/*
 * Loads and shows vivo interstitial ads, keeping one loading in the background. onCreate sets the
 * listener before the first load, because each new VivoInterstitialAd takes whatever listener is
 * current at that moment. Every load waits 10 s, and the listener starts a new delayed load after
 * each close or failure, so the ad object is null during those gaps. Only a close reports
 * completion to Unity through U3dPlugin.
 */
package com.galrovel.helper.Ads;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.galrovel.helper.U3dPlugin;
import com.galrovel.helper.GalrovelLogger;

/**
 * Holds one interstitial at a time. isReady is true from onAdReady until onAdClosed or onAdFailed.
 */
public class GalrovelInterstitialAds {

    private static String TAG;
    private static IAdListener mAdListener;
    private static VivoInterstitialAd vivoInterstitialAd;
    private static boolean isReady;

    public static void onCreate(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TAG = GalrovelIEvnValues.TAG + " GalrovelInterstitialAds >";
                SetInterstitialListener(activity);
                // The listener must exist first, since the delayed load passes mAdListener into
                // the new ad object.
                LoadInterstitialAd(activity);
            }
        });
    }

    /**
     * The Handler is created on the UI thread, so the ad is created and loaded there 10 s after
     * each call; for example, a close at t=0 gives a new ready ad no sooner than t=10 s plus load
     * time.
     */
    private static void LoadInterstitialAd(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 在显示之前创建插屏广告对象
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        GalrovelLogger.LogDebug(TAG, "开始加载广告了：" + vivoInterstitialAd);

                        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(GalrovelIEvnValues.interstitialAdsKey);

                        vivoInterstitialAd = new VivoInterstitialAd(activity, builder.build(), mAdListener);

                        vivoInterstitialAd.load();
                    }
                }, 10000);

            }
        });
    }

    private static void SetInterstitialListener(final Activity activity) {
        // 初始化插屏广告监听器
        mAdListener = new IAdListener() {

            @Override
            public void onAdShow() {
                GalrovelLogger.LogDebug(TAG, "插屏展示成功");
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.e(TAG, "插屏加载失败 ：" + vivoAdError);
                isReady = false;
                // With the object dropped, ShowInterstitial does nothing until the delayed reload
                // creates a new one.
                vivoInterstitialAd = null;
                LoadInterstitialAd(activity);

            }

            @Override
            public void onAdReady() {
                GalrovelLogger.LogDebug(TAG, "插屏加载完毕");
                isReady = true;
            }

            @Override
            public void onAdClick() {
                GalrovelLogger.LogDebug(TAG, "插屏被点击");
            }

            @Override
            public void onAdClosed() {
                GalrovelLogger.LogDebug(TAG, "插屏关闭");
                isReady = false;
                // Unity hears of completion only on close; a failed load sends no callback, so a
                // show that never appears reports nothing.
                U3dPlugin.Android_InterstitialFinishedAdsCallBack(true);
                vivoInterstitialAd = null;
                LoadInterstitialAd(activity);
            }
        };
    }


    public static void ShowInterstitial(final Activity activity) {
        // 展示广告
        Log.e(TAG, "开始展示插屏了:" + vivoInterstitialAd);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only null is checked here, not isReady; readiness is reported separately through
                // InterstitialAdAvilable.
                if (vivoInterstitialAd != null) {
                    vivoInterstitialAd.showAd();
                }
            }
        });

    }

    public static boolean InterstitialAdAvilable() {
        return isReady;
    }

    public static void onDestroy() {

    }

    public static void onBackPressed() {
    }
}
