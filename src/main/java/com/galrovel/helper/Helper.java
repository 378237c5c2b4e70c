/*
 * Reads the store channel from the app's manifest meta-data into a static field for other code to
 * read, then logs the value it got.
 */
package com.galrovel.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class Helper {

    // The store channel, from the manifest's meta-data CHANNEL.
    public static String ChannelID;

    public static void SetChannelID(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // getString gives null when the key CHANNEL is absent, so ChannelID can end up null on
            // either path.
            ChannelID = info.metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            ChannelID = null;
        }
        GalrovelLogger.LogDebug("Galrovel Helper", "channel: " + ChannelID);
    }
}
