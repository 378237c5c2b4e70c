// Stand-in for the vivo ad SDK's log switch; the stand-in ads write no log of their own.
package com.vivo.mobilead.util;

public class VOpenLog {

    public static boolean enableLog = true;

    public static void setEnableLog(boolean enable) {
        enableLog = enable;
    }
}
