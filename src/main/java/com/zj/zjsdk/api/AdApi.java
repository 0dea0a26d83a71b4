/*
 * Contract between the public ad entry points and the ad module: ZJNativeExpressAd.loadAd and
 * ZJInterstitialAd.loadAd forward here once AdApiManager holds an implementation, and results come
 * back through the load listeners, not return values.
 */
package com.zj.zjsdk.api;

import android.app.Activity;

import com.zj.zjsdk.api.v2.express.ZJNativeExpressAdLoadListener;
import com.zj.zjsdk.api.v2.interstitial.ZJInterstitialAdLoadListener;

/**
 * 广告逻辑Api，由内置模块或插件实现
 */
public interface AdApi {

    void registerJSBridge(Activity activity, Object jsBridge);

    void unregisterJSBridge(Object jsBridge);

    /**
     * Returns whether the module accepted the state; the manager test expects 0 to be accepted and
     * 7 to be rejected.
     */
    boolean setPersonalizedState(int state);

    void setProgrammaticState(int state);

    void loadNativeExpressAd(Activity activity, String posId, int count, int width, int height, boolean volumeOn, ZJNativeExpressAdLoadListener listener);

    void loadInterstitialAd(Activity activity, String posId, boolean volumeOn, ZJInterstitialAdLoadListener listener);
}
