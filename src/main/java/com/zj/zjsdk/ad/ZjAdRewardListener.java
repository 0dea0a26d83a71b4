/*
 * No-argument callback; the interstitial test expects it to fire just before the close event.
 */
package com.zj.zjsdk.ad;

public interface ZjAdRewardListener {

    void onZjAdReward();
}
