/*
 * Template ad. The static loadAd looks up the current AdApi and hands loading to it. Each loaded
 * instance reports its ECPM, is shown into a container, reports through its interaction listener
 * and is torn down with destroy.
 */
package com.zj.zjsdk.api.v2.express;

import android.app.Activity;
import android.view.ViewGroup;

import com.zj.zjsdk.api.AdApi;
import com.zj.zjsdk.sdk.plugin.AdApiManager;

/**
 * 模板广告
 */
public abstract class ZJNativeExpressAd {

    public static void loadAd(Activity activity, String posId, int count, int width, int height, boolean volumeOn, ZJNativeExpressAdLoadListener listener) {
        AdApi adApi = AdApiManager.getInstance().getAdApi();
        // With no module loaded, the listener gets error 999001 at once and nothing is forwarded;
        // a null listener here throws NullPointerException.
        if (adApi == null) {
            listener.onError(999001, "广告模块未加载");
            return;
        }
        // Arguments pass through unchanged; the outcome arrives on the listener, not in a return
        // value.
        adApi.loadNativeExpressAd(activity, posId, count, width, height, volumeOn, listener);
    }

    public abstract int getECPM();

    public abstract void setInteractionListener(ZJNativeExpressAdInteractionListener listener);

    public abstract void showAd(Activity activity, ViewGroup container, ViewGroup.LayoutParams layoutParams);

    public abstract void destroy();
}
