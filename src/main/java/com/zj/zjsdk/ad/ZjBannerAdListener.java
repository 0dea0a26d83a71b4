/*
 * Banner ad callbacks; the banner test expects load, show, click and close in that order.
 */
package com.zj.zjsdk.ad;

public interface ZjBannerAdListener {

    void onZjAdLoaded();

    void onZjAdShow();

    void onZjAdClicked();

    void onZjAdClosed();

    void onZjAdError(ZjAdError error);
}
