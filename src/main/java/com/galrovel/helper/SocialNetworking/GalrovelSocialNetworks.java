/*
 * Bridges the game's U3dPlugin to the vivo union SDK for init, login, the real-name age check and
 * the exit dialog; onCreate, Login and CheckAuthentication post their SDK calls to the UI thread.
 * Login registers an account callback that stores the user's name, openId and token in static
 * fields, reports sign-in, and for the tags "AntiAddic_tag" or "NONE" chains into
 * CheckAuthentication. Every verification outcome reaches the game as an "age,openId,type" string
 * built by GetStringBuilder. The static _IsSignIn flag becomes true only after a successful
 * real-name check, and is cleared on logout, cancel or lookup failure.
 */
package com.galrovel.helper.SocialNetworking;

import android.app.Activity;

import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.galrovel.helper.Application.GameApplication;
import com.galrovel.helper.SocialNetworking.SocialType.AuthenticatedType;
import com.galrovel.helper.U3dPlugin;
import com.galrovel.helper.GalrovelLogger;

public class GalrovelSocialNetworks {

    //游戏对应的cpId和渠道提供方的appId
    public static String cpId = "YOUR_CP_ID";
    /**
     * appId is the value passed to VivoUnionSDK.initSdk in onCreate.
     */
    public static String appId = "YOUR_APP_ID";

    // 登陆时使用
    public static String loginAppKey = "YOUR_LOGIN_APP_KEY";// 登录使用的AppKey，注意与支付使用的AppKey做区分

    // 支付时使用
    public static String payAppKey = "YOUR_PAY_APP_KEY";// 支付使用的AppKey

    //init
    public static void onCreate(final Activity activity)
    {
        // The method returns before initialization runs, because the work is queued on the UI
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GalrovelLogger.LogDebug(TAG, "准备初始化");

                // Uses the Application instance that GameApplication.onCreate stored, not the
                // activity, so that onCreate must already have run.
                VivoUnionSDK.initSdk(GameApplication.application, appId, false);
            }
        });
    }

    //登陆
    public static void Login(final String loginType, final Activity activity)
    {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                VivoUnionSDK.login(activity);
                // Login is started first and the account callback is registered right after,
                // inside the same UI-thread task; each Login call registers a new callback.
                VivoUnionSDK.registerAccountCallback(activity, new VivoAccountCallback() {
                    /*
                     * 用户登录成功回调
                     * usrName：用户名
                     * openid：
                     * 该openid是个透传参数,openid是vivo帐号的唯一标识.
                     * authtoken：
                     * authtoken用作对token的验证,开发者server在验证token的时候需要用到该字段.
                     */
                    @Override
                    public void onVivoAccountLogin(String usrName, String openId, String authToken) {
                        //保存信息
                        _usrName = usrName;
                        _openId = openId;
                        _authToken = authToken;
                        GalrovelLogger.LogDebug(TAG, "登录成功获取唯一标志 ："+loginType);
                        // Sign-in is reported as true here even though _IsSignIn stays false until
                        // CheckAuthentication confirms a real name.
                        U3dPlugin.Android_SocialNetworkingSignInCallBack(true);
                        // "AntiAddic_tag" is passed on as the certification, so an unverified user
                        // gets AuthenticatedAgain; "NONE" leads to AuthenticatedFailure in that
                        // case, and any other loginType skips the check entirely.
                        if(loginType.equals("AntiAddic_tag")) {
                            //进入实名验证
                            CheckAuthentication(loginType,U3dPlugin.GetActivity());
                        }

                        if(loginType.equals("NONE"))
                        {
                            CheckAuthentication("NONE",U3dPlugin.GetActivity());
                        }

                    }

                    /*
                     * 登出回调
                     */
                    @Override
                    public void onVivoAccountLogout(int arg0) {
                        _IsSignIn = false;
                        U3dPlugin.Android_SocialNetworkingSignInCallBack(false);
                        GalrovelLogger.LogDebug(TAG, "退出登录");
                        // The failure string carries age 0 and the openId kept from the last
                        // login; with no prior login, Java appends it as "null", giving
                        // "0,null,AuthenticatedFailure" if the type prints its name.
                        U3dPlugin.Android_AuthenticatedCallBack(GetStringBuilder(0,_openId,AuthenticatedType.AuthenticatedFailure).toString());
                    }

                    /*
                     * 取消登录 回调取消登录
                     */
                    @Override
                    public void onVivoAccountLoginCancel() {
                        _IsSignIn = false;
                        U3dPlugin.Android_SocialNetworkingSignInCallBack(false);
                        GalrovelLogger.LogDebug(TAG, "取消登录");
                        U3dPlugin.Android_AuthenticatedCallBack(GetStringBuilder(0,_openId,AuthenticatedType.AuthenticatedFailure).toString());
                    }
                });
            }
        });
    }

    //单点登陆
    public static void SignInOut(String type)
    {

    }

    //验证成年
    public static void CheckAuthentication(final String certification,Activity activity)
    {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                VivoUnionSDK.getRealNameInfo(activity, new VivoRealNameInfoCallback() {
                    /*
                     * 获取vivo实名认证信息成功
                     * isRealName：当前用户是否已经实名认证（true：已实名认证，false：未实名认证）
                     * age：当前用户年龄
                     */
                    @Override
                    public void onGetRealNameInfoSucc(boolean isRealName, int age) {

                        // Only a verified user sets _IsSignIn; the age then picks the result type,
                        // e.g. age 17 gives "17,<openId>,AuthenticatedUnderage".
                        if (isRealName) {
                            _IsSignIn = true;
                            // The boundary is inclusive: age 18 counts as adult and gets
                            // AuthenticatedSucceed.
                            if (age >= 18) {//已经成年
                                StringBuilder builder = GetStringBuilder(age,_openId,AuthenticatedType.AuthenticatedSucceed);
                                GalrovelLogger.LogDebug(TAG, "实名认证成功，已经成年，无限畅玩游戏");
                                U3dPlugin.Android_AuthenticatedCallBack(builder.toString());

                            } else {//未成年
                                StringBuilder builder = GetStringBuilder(age,_openId,AuthenticatedType.AuthenticatedUnderage);
                                GalrovelLogger.LogDebug(TAG, "实名认证成功，但未成年，限制游戏时长");
                                U3dPlugin.Android_AuthenticatedCallBack(builder.toString());
                            }
                        } else {
                            //未实名
                            GalrovelLogger.LogDebug(TAG, "未实名，返回认证失败，或者再次重新认证 ："+certification);
                            // Only the "Anti_Again" and "AntiAddic_tag" tags ask the game to retry
                            // verification; every other tag, including "NONE", gets a failure. The
                            // age reported by the SDK is still passed along.
                            if(certification.equals("Anti_Again")||certification.equals("AntiAddic_tag"))
                            {//未实名再次验证
                                U3dPlugin.Android_AuthenticatedCallBack(GetStringBuilder(age,_openId,AuthenticatedType.AuthenticatedAgain).toString());
                            }else
                            {//返回实名失败
                                U3dPlugin.Android_AuthenticatedCallBack(GetStringBuilder(age,_openId,AuthenticatedType.AuthenticatedFailure).toString());
                            }

                        }
                    }

                    /*
                     * 获取vivo实名认证信息失败
                     */
                    @Override
                    public void onGetRealNameInfoFailed() {
                        // A failed lookup clears sign-in and reports age 0 with the stored openId.
                        _IsSignIn = false;
                        StringBuilder builder = GetStringBuilder(0,_openId,AuthenticatedType.AuthenticatedFailure);
                        GalrovelLogger.LogDebug(TAG, "实名认证失败^^^^");
                        U3dPlugin.Android_AuthenticatedCallBack(builder.toString());
                    }
                });
            }
        });
    }

    //获取是否登陆
    public static boolean GetIsSigin()
    {
        // True only after a real-name check succeeded, and it stays true until a logout, cancel or
        // lookup failure clears it.
        return _IsSignIn;
    }

    //显示退出界面
    public static boolean ExitGame(Activity activity)
    {
        // The dialog runs without blocking, so true is returned at once whatever the user picks;
        // the activity is finished only on confirm.
        VivoUnionSDK.exit(activity,new VivoExitCallback(){
            @Override
            public void onExitCancel() {
                GalrovelLogger.LogDebug(TAG, "取消退出");
            }

            @Override
            public void onExitConfirm() {
                GalrovelLogger.LogDebug(TAG, "退出游戏");
                activity.finish();
            }
        });
        return true;
    }

    //退出
    public static void onDestroy()
    {

    }

    private static String TAG = "Galrovel SocialNetworks";
    /**
     * Written only from the SDK callbacks above and read through GetIsSigin.
     */
    private static boolean _IsSignIn = false;
    public static String _authToken;
    public static String _usrName;
    /**
     * Set on each successful login and embedded as the key in every authentication result string.
     */
    public static String _openId;

    public static StringBuilder GetStringBuilder(int age,String key,AuthenticatedType type)
    {
        StringBuilder builder = new StringBuilder();
        // Joins the three values with commas and no escaping; for example, age 20, key "abc" and
        // AuthenticatedSucceed give "20,abc,AuthenticatedSucceed" if the type prints its name. The
        // builder is returned, and callers call toString on it.
        builder.append(age).append(",").append(key).append(",").append(type);
        return builder;
    }
}
