/*
 * Holds the SDK's log tag as one shared public constant.
 */
package com.zj.zjsdk;

public final class ZjSdk {

    public static final String TAG = "ZjSdk";
}
