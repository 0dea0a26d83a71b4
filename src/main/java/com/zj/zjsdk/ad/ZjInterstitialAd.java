/*
 * Wraps the v2 interstitial API for one placement. loadAd requests an ad and keeps it when it
 * arrives, and showAd then attaches this object as interaction and reward listener and displays
 * it. Each callback is forwarded to ZjInterstitialAdListener or ZjAdRewardListener. Loading must
 * finish before showAd, or the caller gets an error instead of a display, and the volume flag is
 * read at load time, so setVolumeOn has to come before loadAd.
 */
package com.zj.zjsdk.ad;

import android.app.Activity;

import com.zj.zjsdk.api.v2.ZJRewardListener;
import com.zj.zjsdk.api.v2.interstitial.ZJInterstitialAd;
import com.zj.zjsdk.api.v2.interstitial.ZJInterstitialAdInteractionListener;
import com.zj.zjsdk.api.v2.interstitial.ZJInterstitialAdLoadListener;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * interstitial
 **/
@Deprecated
public class ZjInterstitialAd implements ZJRewardListener, ZJInterstitialAdInteractionListener {

    private final String posId;
    /**
     * Held weakly so a pending ad does not keep the activity alive; showAd() without an argument
     * uses it.
     */
    private final WeakReference<Activity> activityReference;

    private final ZjInterstitialAdListener adListener;
    private ZjAdRewardListener rewardListener;

    private boolean volumeOn;

    private ZJInterstitialAd ad;

    public ZjInterstitialAd(Activity activity, String posId, final ZjInterstitialAdListener adListener) {
        this.activityReference = new WeakReference<>(activity);
        this.posId = posId;
        this.adListener = adListener;
    }

    public void setVolumeOn(boolean volumeOn) {
        this.volumeOn = volumeOn;
    }

    public void setRewardListener(ZjAdRewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    @Deprecated
    public int getECPM() {
        if (ad != null)
            return ad.getECPM();
        return 0;
    }

    public void loadAd() {
        final Activity activity = activityReference.get();
        // A missing or finishing activity ends the request at once with an error, and no load is
        // started.
        if (activity == null || activity.isFinishing()) {
            if (adListener != null) {
                adListener.onZjAdError(new ZjAdError(992012, "Activity为空或Finished"));
            }
            return;
        }
        ZJInterstitialAd.loadAd(activity, posId, volumeOn, new ZJInterstitialAdLoadListener() {
            @Override
            public void onAdLoaded(ZJInterstitialAd ad) {
                // Stored for showAd; a second successful load replaces the previous ad.
                ZjInterstitialAd.this.ad = ad;
                if (adListener != null) {
                    adListener.onZjAdLoaded();
                }
            }

            @Override
            public void onError(int code, String message) {
                if (adListener != null) {
                    adListener.onZjAdError(new ZjAdError(code, message));
                }
            }
        });
    }

    public void showAd() {
        showAd(activityReference.get());
    }

    public void showAd(Activity activity) {
        // Showing before a successful load reports an error instead of displaying.
        if (ad == null) {
            if (adListener != null) {
                adListener.onZjAdError(new ZjAdError(993003, "请先调用loadAd()方法请求广告"));
            }
            return;
        }
        if (activity == null) {
            if (adListener != null) {
                adListener.onZjAdError(new ZjAdError(992012, "Activity为空或Finished"));
            }
            return;
        }
        // Both listeners are attached right before show, so a reward listener set after loadAd
        // still receives the reward.
        ad.setAdInteractionListener(this);
        ad.setRewardListener(this);
        ad.show(activity);
    }

    @Override
    public void onInterstitialAdShow() {
        if (adListener != null)
            adListener.onZjAdShow();
    }

    @Override
    public void onInterstitialAdClick() {
        if (adListener != null)
            adListener.onZjAdClicked();
    }

    @Override
    public void onInterstitialAdClose() {
        if (adListener != null) adListener.onZjAdClosed();
    }

    @Override
    public void onInterstitialAdShowError(int code, String message) {
        if (adListener != null)
            adListener.onZjAdError(new ZjAdError(code, message));
    }

    @Override
    public void onRewardVerify(Map<String, Object> verifyRet) {
        // The verification map is not passed on; the reward listener only learns that a reward
        // happened.
        if (rewardListener != null)
            rewardListener.onZjAdReward();
    }
}
