/*
 * Sends messages to Logcat at debug level and throwables at error level with their stack trace; a
 * null throwable message is logged as the text "null".
 */
package com.zj.zjsdk.sdk.util;

import android.util.Log;

public final class Logger {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
    }
}
