// Stand-in for the vivo ad SDK's splash error: a code and a message.
package com.vivo.ad.model;

public class AdError {

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorCode + ": " + errorMsg;
    }
}
