/*
 * Interstitial ad. The static loadAd hands off to the current AdApi. A loaded instance reports its
 * ECPM, takes interaction and reward listeners, and is then shown over an Activity, so the
 * listeners are set before show.
 */
package com.zj.zjsdk.api.v2.interstitial;

import android.app.Activity;

import com.zj.zjsdk.api.AdApi;
import com.zj.zjsdk.api.v2.ZJRewardListener;
import com.zj.zjsdk.sdk.plugin.AdApiManager;

/**
 * 插屏广告
 */
public abstract class ZJInterstitialAd {

    public static void loadAd(Activity activity, String posId, boolean volumeOn, ZJInterstitialAdLoadListener listener) {
        AdApi adApi = AdApiManager.getInstance().getAdApi();
        // No module yet: report 999001 to the listener at once and skip the module; the listener
        // must not be null.
        if (adApi == null) {
            listener.onError(999001, "广告模块未加载");
            return;
        }
        adApi.loadInterstitialAd(activity, posId, volumeOn, listener);
    }

    public abstract int getECPM();

    public abstract void setAdInteractionListener(ZJInterstitialAdInteractionListener listener);

    public abstract void setRewardListener(ZJRewardListener listener);

    public abstract void show(Activity activity);
}
