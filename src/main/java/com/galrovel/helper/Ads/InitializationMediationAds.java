/*
 * Entry point the game calls for ads, forwarding each call to the banner, interstitial or reward
 * video class. onCreate runs on the UI thread and starts only the interstitial and reward video
 * setup; banner setup needs a separate GalrovelBannerAds.onCreate call. The availability checks
 * take an Activity but do not use it.
 */
package com.galrovel.helper.Ads;

import android.app.Activity;

import com.galrovel.helper.GalrovelLogger;

public class InitializationMediationAds {

    private static String appId = GalrovelIEvnValues.appId;

    // 广告组件初始化相关
    public static void onCreate(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GalrovelLogger.LogDebug("Galrovel ", "Initialization MediationAds 准备初始化");
                // Both classes defer their first load by 10 s, so neither reports an ad as
                // available straight after this call.
                GalrovelInterstitialAds.onCreate(activity);
                GalrovelMediationAds.onCreate(activity);
            }
        });
    }

    // 显示横幅广告（BannerAds）
    public static void ShowBannerAds(final Activity activity) {
        // This does nothing until GalrovelBannerAds.onCreate has created the listener and container.
        GalrovelBannerAds.ShowBanner(activity);
    }

    // 隐藏横幅广告（BannerAds）
    public static void HideBanner(final Activity activity) {
        GalrovelBannerAds.HideBanner(activity);
    }

    // 显示插屏广告（Interstitial）
    public static void ShowInterstitialAds(final Activity activity) {
        GalrovelInterstitialAds.ShowInterstitial(activity);
    }

    // 插屏广告是否准备完毕
    public static boolean InterstitialAdAvilable(Activity activity) {
        return GalrovelInterstitialAds.InterstitialAdAvilable();
    }

    //显示激励视频（RewardVideo）
    public static void ShowRewardVideoAds(Activity activity) {
        GalrovelMediationAds.ShowRewardVideo(activity);
    }

    // 激励视频是否准备完毕
    public static boolean RewardVideoIsAvailable(Activity activity) {
        return GalrovelMediationAds.RewardVideoIsAvailable();
    }


    public static void ShowTestSuitAds(Activity activity){
        GalrovelTestSuitAds.ShowTestSuitAds(activity);
    }

    //==============================================广告生命周期相关==================================================
    public static void onDestroy() {
        // 销毁 横幅广告并且释放内存
        GalrovelBannerAds.onDestroy();
        // This and the reward video onDestroy below have empty bodies, so the banner call is the
        // only one here that releases anything.
        GalrovelInterstitialAds.onDestroy();
        GalrovelMediationAds.onDestroy();
    }

    /**
     * Forwards to an empty GalrovelMediationAds.onPause; onResume below does the same.
     */
    public static void onPause() {
        GalrovelMediationAds.onPause();
    }

    public static void onResume() {
        GalrovelMediationAds.onResume();
    }

    public static void onBackPressed() {
        GalrovelInterstitialAds.onBackPressed();
        GalrovelMediationAds.onBackPressed();
    }
}
