/*
 * Callbacks for one interstitial being shown, clicked, closed, or failing to show with a code and
 * a message.
 */
package com.zj.zjsdk.api.v2.interstitial;

public interface ZJInterstitialAdInteractionListener {

    void onInterstitialAdShow();

    void onInterstitialAdClick();

    void onInterstitialAdClose();

    void onInterstitialAdShowError(int code, String message);
}
