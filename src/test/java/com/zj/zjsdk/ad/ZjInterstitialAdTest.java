/*
 * Robolectric tests for the interstitial wrapper. One test runs a full load, show, click and
 * dismiss cycle. The other covers the error codes for showing before loading, no fill, a null
 * Activity and a finishing Activity.
 */
package com.zj.zjsdk.ad;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ZjInterstitialAdTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Events events = new Events();

    @Test
    public void interstitialLoadsShowsRewardsAndCloses() {
        System.setProperty("zjsdk.ecpm.inter_1", "320");
        ZjInterstitialAd ad = new ZjInterstitialAd(activity, "inter_1", events);
        // Volume and reward listener are set before loadAd, so they are in place when the loaded
        // ad is shown.
        ad.setVolumeOn(true);
        ad.setRewardListener(events);
        ad.loadAd();
        assertEquals(320, ad.getECPM());
        // showAd without arguments is expected to open a dialog on the Activity.
        ad.showAd();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Child 0 of the dialog's content view is the ad body; clicking it is expected to report
        // clicked.
        assertTrue(dialog.isShowing());
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        dialog.dismiss();
        // Dialog dismiss listeners run through a main-looper message, so the looper is idled
        // before checking that reward comes before closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asList("loaded", "show", "clicked", "reward", "closed"), events);
    }

    @Test
    public void interstitialReportsErrors() {
        ZjInterstitialAd ad = new ZjInterstitialAd(activity, "inter_2", events);
        // Showing before any load is expected to report 993003.
        ad.showAd();
        // inter_2 has no property yet, so the load reports no-fill 999002.
        ad.loadAd();
        System.setProperty("zjsdk.ecpm.inter_2", "50");
        // With the property now set, this load reports loaded.
        ad.loadAd();
        // A null Activity is expected to give 992012.
        ad.showAd(null);
        // Once the Activity is finishing, the module refuses to show and reports 999004.
        activity.finish();
        ad.showAd();
        // Loading with the finishing Activity is expected to give 992012 again.
        ad.loadAd();
        assertEquals(asList("error 993003", "error 999002", "loaded", "error 992012", "error 999004", "error 992012"), events);
    }
}
