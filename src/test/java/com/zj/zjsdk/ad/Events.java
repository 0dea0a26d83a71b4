/*
 * Listener that implements the banner, interstitial and reward interfaces and appends one short
 * label per callback, so a test can compare the whole event sequence against a list.
 */
package com.zj.zjsdk.ad;

import java.util.ArrayList;

/** Records what an app's listeners are told, in order. */
class Events extends ArrayList<String> implements ZjBannerAdListener, ZjInterstitialAdListener, ZjAdRewardListener {

    public void onZjAdLoaded() { add("loaded"); }

    public void onZjAdShow() { add("show"); }

    public void onZjAdClicked() { add("clicked"); }

    public void onZjAdClosed() { add("closed"); }

    public void onZjAdReward() { add("reward"); }

    /**
     * Error entries include the code, for example "error 999002", so assertions can tell failures
     * apart.
     */
    public void onZjAdError(ZjAdError error) { add("error " + error.getErrorCode()); }
}
