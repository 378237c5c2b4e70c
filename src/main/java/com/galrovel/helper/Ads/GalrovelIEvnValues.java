/*
 * Holds the ad slot keys and the log tag prefix that the banner, interstitial, reward video and
 * splash classes and the initializer read when building SDK requests.
 */
package com.galrovel.helper.Ads;

public  interface GalrovelIEvnValues {

    String TAG = "Galrovel Ads";

    String appId = "YOUR_VIVO_APP_ID";

    String splashAdsKey = "YOUR_VIVO_SPLASH_AD_ID";

    String bannerAdsKey = "YOUR_VIVO_BANNER_AD_ID";

    String nativeAdsKey = "";

    String interstitialAdsKey = "YOUR_VIVO_INTERSTITIAL_AD_ID";

    String mediationAdsKey = "YOUR_VIVO_VIDEO_AD_ID";

}
