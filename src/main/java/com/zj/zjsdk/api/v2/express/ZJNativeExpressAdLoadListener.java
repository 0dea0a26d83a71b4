/*
 * Load outcome: either the list of loaded ads, or an error code and a message.
 */
package com.zj.zjsdk.api.v2.express;

import java.util.List;

public interface ZJNativeExpressAdLoadListener {

    void onAdLoaded(List<ZJNativeExpressAd> ads);

    void onError(int code, String message);
}
