/*
 * Holds compile-time build constants; AdApiManager uses versionCode as the SDK version when it
 * decides whether a stored plugin may be loaded.
 */
package com.zj.zjsdk.sdk.build;

/**
 * 编译信息
 */
public final class BuildInfo {

    /**
     * version name
     */
    public static final String versionName = "2.4.19.0";
    /**
     * version code
     */
    public static final int versionCode = 2041900;
    public static final boolean debug = false;
    public static final String buildType = "release";
    public static final String channel = "";
    public static final String flavor = "common";

    public static final String extra = "";

}
