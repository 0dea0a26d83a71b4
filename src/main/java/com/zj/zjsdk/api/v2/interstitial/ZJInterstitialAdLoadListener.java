/*
 * Load outcome: one interstitial ad on success, otherwise an error code and a message.
 */
package com.zj.zjsdk.api.v2.interstitial;

public interface ZJInterstitialAdLoadListener {

    void onAdLoaded(ZJInterstitialAd ad);

    void onError(int code, String message);
}
