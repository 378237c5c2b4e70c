// Stand-in for the vivo ad SDK's error of a failed request: a code and a message.
package com.vivo.mobilead.model;

public class VivoAdError {

    public static final int NOT_INITIALISED = 1;
    public static final int NO_POSITION_ID = 2;
    public static final int NO_NETWORK = 3;

    private final int code;
    private final String msg;

    public VivoAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "VivoAdError{code=" + code + ", msg=" + msg + "}";
    }
}
