/*
 * Writes debug lines to Android's log under a tag the caller gives.
 */
package com.galrovel.helper;

import android.util.Log;

public class GalrovelLogger {

    public static void LogDebug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
