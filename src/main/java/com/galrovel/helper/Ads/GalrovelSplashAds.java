/*
 * Launch Activity that requests a vivo splash ad and then hands over to UnityPlayerActivity.
 * onCreate calls fetchSplashAd, which sets the listener before building the ad object that takes
 * it. Both a dismissal and a no-ad result end in onNextGameAction, which finishes this Activity
 * and starts the game.
 */
package com.galrovel.helper.Ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.galrovel.mergepool.UnityPlayerActivity;

public class GalrovelSplashAds extends Activity {

    private String TAG;
    private VivoSplashAd vivoSplashAd;
    private SplashAdListener splashAdListener;
    /**
     * Set by onADClicked; it delays the move to the game by 10 s once the ad is dismissed.
     */
    private boolean isClick;
    private String APP_TITLE = "能玩一整天";
    private String APP_DESC = "我想和你弹一弹";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fetchSplashAd(GalrovelSplashAds.this);
    }

    protected void fetchSplashAd(Activity activity) {
        TAG = GalrovelIEvnValues.TAG+ " Splsah：";
        // 设置开屏广告监听器
        SetListener();
        // 设置流量开屏广告参数
        SplashAdParams.Builder builder = new SplashAdParams.Builder(GalrovelIEvnValues.splashAdsKey);
        // Allows 3000 ms, that is 3 s, for fetching the ad.
        builder.setFetchTimeout(3000);
        builder.setAppTitle(APP_TITLE);
        builder.setAppDesc(APP_DESC);
        builder.setSplashOrientation(1);

        // 初始化开屏广告对象
        vivoSplashAd = new VivoSplashAd(activity, splashAdListener, builder.build());
        // 开始请求广告
        vivoSplashAd.loadAd();

    }

    private void SetListener() {
        // 初始化开屏广告监听器
         splashAdListener = new SplashAdListener() {

            @Override
            public void onADDismissed() {
                Log.e(TAG, "onADDismissed");
                // After a click the game starts 10 s after dismissal; without a click it starts at
                // once.
                if (isClick) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            onNextGameAction();
                        }
                    }, 10000);
                } else {
                    onNextGameAction();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                Log.e(TAG, "onNoAD: " + adError.getErrorMsg());
                // The splash object is closed before leaving for the game.
                if (vivoSplashAd != null) {
                    vivoSplashAd.close();
                }
                onNextGameAction();
            }

            @Override
            public void onADPresent() {
                Log.e(TAG, "onADPresent");
            }

            @Override
            public void onADClicked() {
                isClick = true;
                Log.e(TAG, "onADClicked");
            }
        };
    }

    private void onNextGameAction() {
        // finish() still lets the following startActivity go ahead, and it removes this Activity
        // from the back stack, so Back from the game does not return to the splash.
        finish();
        Intent intent = new Intent();
        intent.setClass(GalrovelSplashAds.this, UnityPlayerActivity.class);
        startActivity(intent);
    }

}
