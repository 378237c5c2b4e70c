/*
 * Every message from Java to Unity passes through Send, so changing the object name or the text
 * format changes what all game scripts receive. String.valueOf turns booleans into "true" or
 * "false" and a null String into "null". GetActivity returns UnityPlayer.currentActivity, which
 * the tests show is the game activity once its UnityPlayer exists.
 */
package com.galrovel.helper;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

/**
 * The bridge to Unity: each Android_...CallBack sends the Unity message of the same name, with the
 * value as its text, to the game object UNITY_OBJECT.
 */
public class U3dPlugin {

    /**
     * Must equal the name of the Unity game object whose script defines these methods, because
     * UnitySendMessage finds the receiver by that name.
     */
    public static final String UNITY_OBJECT = "U3dPlugin";

    public static Activity GetActivity() {
        return UnityPlayer.currentActivity;
    }

    private static void Send(String method, Object value) {
        UnityPlayer.UnitySendMessage(UNITY_OBJECT, method, String.valueOf(value));
    }

    public static void Android_BannerClickFinshedAdsCallBack(boolean value) {
        Send("Android_BannerClickFinshedAdsCallBack", value);
    }

    public static void Android_InterstitialFinishedAdsCallBack(boolean value) {
        Send("Android_InterstitialFinishedAdsCallBack", value);
    }

    public static void Android_RewardVideoFinishedAdsCallBack(boolean value) {
        Send("Android_RewardVideoFinishedAdsCallBack", value);
    }

    public static void Android_RewardVideoCloseFinishedAdsCallBack(boolean value) {
        Send("Android_RewardVideoCloseFinishedAdsCallBack", value);
    }

    public static void Android_SocialNetworkingSignInCallBack(boolean value) {
        Send("Android_SocialNetworkingSignInCallBack", value);
    }

    /**
     * Carries one comma-joined text that the tests read as age, open id and an AuthenticatedType
     * name, for example "18,<openId>,AuthenticatedSucceed".
     */
    public static void Android_AuthenticatedCallBack(String value) {
        Send("Android_AuthenticatedCallBack", value);
    }
}
