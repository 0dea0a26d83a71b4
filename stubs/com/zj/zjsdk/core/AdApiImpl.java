/*
 * Stand-in for the ad module and the ad network, on the test class path only: AdApiManager loads it as the
 * built-in module. Its inventory: position X fills with ECPM N where the system property zjsdk.ecpm.X is N.
 */
package com.zj.zjsdk.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zj.zjsdk.api.AdApi;
import com.zj.zjsdk.api.v2.ZJRewardListener;
import com.zj.zjsdk.api.v2.express.ZJNativeExpressAd;
import com.zj.zjsdk.api.v2.express.ZJNativeExpressAdInteractionListener;
import com.zj.zjsdk.api.v2.express.ZJNativeExpressAdLoadListener;
import com.zj.zjsdk.api.v2.interstitial.ZJInterstitialAd;
import com.zj.zjsdk.api.v2.interstitial.ZJInterstitialAdInteractionListener;
import com.zj.zjsdk.api.v2.interstitial.ZJInterstitialAdLoadListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdApiImpl implements AdApi {

    public static final int NO_FILL = 999002;

    public final Set<Object> jsBridges = new HashSet<>();
    public int programmaticState;

    @Override
    public void registerJSBridge(Activity activity, Object jsBridge) {
        jsBridges.add(jsBridge);
    }

    @Override
    public void unregisterJSBridge(Object jsBridge) {
        jsBridges.remove(jsBridge);
    }

    @Override
    public boolean setPersonalizedState(int state) {
        return state == 0 || state == 1;
    }

    @Override
    public void setProgrammaticState(int state) {
        programmaticState = state;
    }

    @Override
    public void loadNativeExpressAd(Activity activity, String posId, int count, int width, int height, boolean volumeOn, ZJNativeExpressAdLoadListener listener) {
        String ecpm = System.getProperty("zjsdk.ecpm." + posId);
        if (ecpm == null) {
            listener.onError(NO_FILL, "无广告填充: " + posId);
            return;
        }
        List<ZJNativeExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < count; i++) ads.add(new ExpressAd(posId, Integer.parseInt(ecpm), width, height));
        listener.onAdLoaded(ads);
    }

    @Override
    public void loadInterstitialAd(Activity activity, String posId, boolean volumeOn, ZJInterstitialAdLoadListener listener) {
        String ecpm = System.getProperty("zjsdk.ecpm." + posId);
        if (ecpm == null) {
            listener.onError(NO_FILL, "无广告填充: " + posId);
            return;
        }
        listener.onAdLoaded(new InterstitialAd(posId, Integer.parseInt(ecpm)));
    }

    static TextView placeholder(Context context, String posId) {
        TextView body = new TextView(context);
        body.setText("广告 " + posId);
        body.setTextColor(Color.WHITE);
        body.setBackgroundColor(Color.rgb(25, 118, 210));
        return body;
    }

    static class ExpressAd extends ZJNativeExpressAd {
        final String posId;
        final int ecpm, width, height;
        ZJNativeExpressAdInteractionListener listener;
        View view;

        ExpressAd(String posId, int ecpm, int width, int height) {
            this.posId = posId;
            this.ecpm = ecpm;
            this.width = width;
            this.height = height;
        }

        @Override
        public int getECPM() {
            return ecpm;
        }

        @Override
        public void setInteractionListener(ZJNativeExpressAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showAd(Activity activity, ViewGroup container, ViewGroup.LayoutParams layoutParams) {
            if (container == null) {
                listener.onNativeExpressAdShowError(999003, "广告容器为空");
                return;
            }
            LinearLayout layout = new LinearLayout(activity);
            layout.addView(placeholder(activity, posId), new LinearLayout.LayoutParams(0, -1, 1));
            Button close = new Button(activity);
            close.setText("关闭");
            layout.addView(close);
            layout.setOnClickListener(v -> listener.onNativeExpressAdClick());
            close.setOnClickListener(v -> {
                destroy();
                listener.onNativeExpressAdClose();
            });
            view = layout;
            container.addView(layout, layoutParams != null ? layoutParams : new ViewGroup.LayoutParams(width, height));
            listener.onNativeExpressAdRenderSuccess(layout);
            listener.onNativeExpressAdShow();
        }

        @Override
        public void destroy() {
            if (view != null && view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    static class InterstitialAd extends ZJInterstitialAd {
        final String posId;
        final int ecpm;
        ZJInterstitialAdInteractionListener listener;
        ZJRewardListener rewardListener;

        InterstitialAd(String posId, int ecpm) {
            this.posId = posId;
            this.ecpm = ecpm;
        }

        @Override
        public int getECPM() {
            return ecpm;
        }

        @Override
        public void setAdInteractionListener(ZJInterstitialAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setRewardListener(ZJRewardListener listener) {
            rewardListener = listener;
        }

        @Override
        public void show(Activity activity) {
            if (activity.isFinishing()) {
                listener.onInterstitialAdShowError(999004, "Activity已Finished");
                return;
            }
            Dialog dialog = new Dialog(activity);
            TextView body = placeholder(activity, posId);
            body.setOnClickListener(v -> listener.onInterstitialAdClick());
            dialog.setContentView(body);
            dialog.setOnDismissListener(d -> {
                rewardListener.onRewardVerify(Collections.singletonMap("posId", posId));
                listener.onInterstitialAdClose();
            });
            dialog.show();
            listener.onInterstitialAdShow();
        }
    }
}
