/*
 * Runs process-wide setup when the app starts: it publishes the Application instance in a static
 * field, then applies the channel ID and starts the vivo ad SDK with its logging off and hot
 * splash enabled. attachBaseContext installs MultiDex before onCreate runs.
 */
package com.galrovel.helper.Application;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.util.VOpenLog;
import com.galrovel.helper.Helper;

public class GameApplication extends Application {

    public static Application application;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("Android","gameApplication:--------------onCreate():\n");
        // Set before anything else because GalrovelSocialNetworks.onCreate passes this static field
        // to the union SDK init.
        application = this;
        Helper.SetChannelID(this);
        VivoAdManager.getInstance().init(this, "YOUR_VIVO_AD_APP_ID");
        VOpenLog.setEnableLog(false);// 关闭vivo ad log 日志
        // Called on the same manager instance after init.
        VivoAdManager.getInstance().enableHotSplash(this,"YOUR_HOT_SPLASH_POSITION_ID",1);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so that classes in secondary dex files can load before
        // onCreate reaches the SDK code.
        MultiDex.install(this);
    }
}
