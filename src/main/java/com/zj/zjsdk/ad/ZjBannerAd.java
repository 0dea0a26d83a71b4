/*
 * Adapts the express-ad API into a single banner. loadAD requests one ad sized from ZjSize, and
 * onAdLoaded keeps the first result and shows it at once in the stored container with the stored
 * layout params. The express callbacks are relayed to ZjBannerAdListener. Size, container and
 * layout params must be set before the load completes, because they are read only when the ad
 * arrives, and destroy releases the ad and drops every reference.
 */
package com.zj.zjsdk.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zj.zjsdk.api.v2.express.ZJNativeExpressAd;
import com.zj.zjsdk.api.v2.express.ZJNativeExpressAdInteractionListener;
import com.zj.zjsdk.api.v2.express.ZJNativeExpressAdLoadListener;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * banner
 **/
@Deprecated
public class ZjBannerAd implements ZJNativeExpressAdInteractionListener, ZJNativeExpressAdLoadListener {

    public String posId;
    public WeakReference<Activity> activityRef;

    public ZjSize size;
    public ViewGroup.LayoutParams layoutParams;
    public ZjBannerAdListener listener;
    public ZJNativeExpressAd ad;

    public ViewGroup container;


    public ZjBannerAd(Activity activity, String posId, final ZjBannerAdListener listener) {
        this(activity, posId, listener, null);
    }

    /**
     * The activity is held weakly so a pending banner does not keep it alive; container may be
     * null here and set later through setBannerContainer.
     */
    public ZjBannerAd(Activity activity, String posId, final ZjBannerAdListener listener, ViewGroup container) {
        this.activityRef = new WeakReference<>(activity);
        this.posId = posId;
        this.listener = listener;

        this.container = container;
    }

    public void setRefresh(int seconds) {
    }

    public void setSize(ZjSize size) {
        this.size = size;
    }

    public void loadAD() {
        // Asks for exactly one ad, and without a size the width and height go out as 0. This
        // object is the load listener, so the result arrives in onAdLoaded or onError.
        ZJNativeExpressAd.loadAd(activityRef.get(), posId, 1, size != null ? size.getWidth() : 0, size != null ? size.getHeight() : 0, false, this);
    }

    @Deprecated
    public int getECPM() {
        // Reports 0 until an ad has loaded.
        if (ad != null)
            return ad.getECPM();
        return 0;
    }

    public void setBannerContainer(ViewGroup container) {
        this.container = container;
    }

    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    public void destroy() {
        if (ad != null)
            ad.destroy();
        container = null;
        size = null;
        layoutParams = null;
        // With activityRef null, a late onAdLoaded skips showing the ad.
        activityRef = null;
        posId = null;
        listener = null;
    }

    @Override
    public void onAdLoaded(List<ZJNativeExpressAd> ads) {
        if (ads.size() > 0 && activityRef != null) {
            this.ad = ads.get(0);
            if (listener != null)
                listener.onZjAdLoaded();
            // The interaction listener is attached before showAd so that show, click and close
            // events are relayed.
            this.ad.setInteractionListener(this);
            this.ad.showAd(activityRef.get(), container, layoutParams);
        }
    }

    @Override
    public void onError(int code, String message) {
        if (listener != null) listener.onZjAdError(new ZjAdError(code, message));
    }

    @Override
    public void onNativeExpressAdShow() {
        if (listener != null)
            listener.onZjAdShow();
    }

    @Override
    public void onNativeExpressAdClick() {
        if (listener != null)
            listener.onZjAdClicked();
    }

    @Override
    public void onNativeExpressAdRenderSuccess(View view) {
    }

    @Override
    public void onNativeExpressAdShowError(int code, String message) {
        if (listener != null)
            listener.onZjAdError(new ZjAdError(code, message));
    }

    @Override
    public void onNativeExpressAdClose() {
        if (listener != null)
            listener.onZjAdClosed();
    }
}
