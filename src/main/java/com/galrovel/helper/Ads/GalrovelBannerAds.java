/*
 * Shows a vivo banner pinned to the bottom centre of an Activity and keeps requesting it after
 * failures or closes. onCreate must run first. On the UI thread it builds the shared listener, the
 * retry Handler and the FrameLayout container that ShowBanner fills and HideBanner empties.
 * ShowBanner replaces any current banner with a new one and keeps the container hidden until the
 * SDK reports onAdReady. A failed load or a user close schedules another ShowBanner 30 s later on
 * the retry Handler, and HideBanner cancels that pending call.
 */
package com.galrovel.helper.Ads;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.galrovel.helper.U3dPlugin;
import com.galrovel.helper.GalrovelLogger;

public class GalrovelBannerAds {

    private static String TAG;
    /**
     * Created once in onCreate and reused for every banner; ShowBanner takes its being non-null as
     * the sign that onCreate has run, and does nothing before that.
     */
    private static IAdListener mAdListener;
    private static VivoBannerAd vivoBannerAd;
    private static FrameLayout bannerContainer;
    /**
     * Created on the UI thread inside onCreate, so its delayed re-shows run on the main looper,
     * where the view changes in ShowBanner must happen.
     */
    private static Handler retryHandler;

    public static void onCreate(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TAG = GalrovelIEvnValues.TAG+" GalrovelBannerAds > ";
                SetBannerListener(activity);
                retryHandler = new Handler();
                bannerContainer = new FrameLayout(activity);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Full width, content height and this gravity give a strip along the bottom edge,
                // added over the existing content view rather than inside its layout.
                params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                activity.addContentView(bannerContainer, params);
            }
        });
    }

    private static void SetBannerListener(final Activity activity) {
        mAdListener = new IAdListener() {
            @Override
            public void onAdShow() {
                GalrovelLogger.LogDebug(TAG, "Bannel展示成功");
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                GalrovelLogger.LogDebug(TAG, "Bannel加载失败 ：" + vivoAdError);
                // A failed load takes the same 30 s retry as a close, so the banner keeps being
                // requested until HideBanner drops the pending call.
                FailedAndCloseLoadShowBanner(activity);
            }

            @Override
            public void onAdReady() {
                GalrovelLogger.LogDebug(TAG, "Bannel加载成功");
                // ShowBanner hides the container while the ad loads and only this callback shows
                // it, so a banner that never becomes ready stays out of sight.
                if (bannerContainer != null) {
                    bannerContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdClick() {
                GalrovelLogger.LogDebug(TAG, "Bannel被点击");
                U3dPlugin.Android_BannerClickFinshedAdsCallBack(true);
            }

            @Override
            public void onAdClosed() {
                GalrovelLogger.LogDebug(TAG, "Bannel关闭");
                FailedAndCloseLoadShowBanner(activity);
            }
        };
    }

    private static void FailedAndCloseLoadShowBanner(final Activity activity) {
        // Each failure or close queues its own call; for example, a failure at t=0 triggers a
        // fresh ShowBanner at t=30 s.
        retryHandler.postDelayed(new Runnable() {
            public void run() {
                ShowBanner(activity);
            }
        }, 30000);
    }


    public static void ShowBanner(final Activity activity) {
        GalrovelLogger.LogDebug(TAG, "准备展示:");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAdListener != null) {
                    BannerAdParams.Builder builder = new BannerAdParams.Builder(GalrovelIEvnValues.bannerAdsKey);
                    // Asks the SDK to refresh the shown banner every 20 s; the 30 s retry above
                    // only covers failures and closes.
                    builder.setRefreshIntervalSeconds(20);

                    Log.e(TAG, "Activit " + activity + " == " + builder.build() + " == " + mAdListener);

                    // A banner already there, shown or failed, is taken away first, so only one
                    // stays in the container.
                    if (vivoBannerAd != null) {
                        bannerContainer.removeAllViews();
                        vivoBannerAd.destroy();
                    }
                    vivoBannerAd = new VivoBannerAd(activity, builder.build(), mAdListener);
                    View adView = vivoBannerAd.getAdView();
                    // Hidden before the new view is added, so nothing appears until onAdReady
                    // makes it visible.
                    bannerContainer.setVisibility(View.GONE);
                    Log.e(TAG, "ad View is null ："+adView+" = bannerContainer = "+bannerContainer);
                    // If the SDK returns no view, the container stays empty and hidden until the
                    // next ShowBanner.
                    if (adView != null && bannerContainer != null) {
                        bannerContainer.addView(adView);
                    }
                }
            }
        });
    }

    public static void HideBanner(final Activity activity) {
        GalrovelLogger.LogDebug(TAG, "隐藏:");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (vivoBannerAd != null && bannerContainer != null) {
                    // The container itself is kept, so a later ShowBanner can fill it again with a
                    // fresh ad. A pending re-show after a failure or close is dropped.
                    retryHandler.removeCallbacksAndMessages(null);
                    bannerContainer.removeAllViews();
                    vivoBannerAd.destroy();
                }
            }
        });
    }

    /**
     * Runs on the calling thread, unlike the other entry points, and destroys only the ad; the
     * container and any queued re-show stay in place.
     */
    public static void onDestroy() {
        // 在适当的时机销毁广告，如在Activity的onDestroy()中
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
    }


}
