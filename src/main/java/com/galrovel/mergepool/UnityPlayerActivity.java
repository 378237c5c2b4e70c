package com.galrovel.mergepool;

import android.app.Activity;
import android.os.Bundle;

import com.galrovel.helper.Ads.GalrovelBannerAds;
import com.galrovel.helper.Ads.InitializationMediationAds;
import com.galrovel.helper.SocialNetworking.GalrovelSocialNetworks;
import com.unity3d.player.UnityPlayer;

/**
 * The game's activity: it shows Unity's player and joins the plugin to its lifecycle.
 */
public class UnityPlayerActivity extends Activity {

    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        GalrovelSocialNetworks.onCreate(this);
        InitializationMediationAds.onCreate(this);
        GalrovelBannerAds.onCreate(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        InitializationMediationAds.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        InitializationMediationAds.onResume();
    }

    @Override
    protected void onDestroy() {
        InitializationMediationAds.onDestroy();
        GalrovelSocialNetworks.onDestroy();
        super.onDestroy();
    }

    // Back belongs to the game: its scripts answer it, with ExitGame for the exit dialog.
    @Override
    public void onBackPressed() {
        InitializationMediationAds.onBackPressed();
    }
}
