/*
 * Immutable pair of a numeric error code and its message, handed to the onZjAdError callbacks of
 * the ad listeners.
 */
package com.zj.zjsdk.ad;

public class ZjAdError {

    private final int errorCode;
    private final String errorMsg;

    public ZjAdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
