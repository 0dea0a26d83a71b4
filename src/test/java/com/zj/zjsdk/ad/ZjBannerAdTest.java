/*
 * Robolectric tests for the banner wrapper; the ad module decides fill and ECPM per position from
 * the system property zjsdk.ecpm.<posId>. System properties persist across tests in the same JVM,
 * so a position filled here stays filled later.
 */
package com.zj.zjsdk.ad;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zj.zjsdk.api.v2.express.ZJNativeExpressAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZjBannerAdTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout container = new FrameLayout(activity);
    private final Events events = new Events();

    @Test
    public void bannerLoadsShowsClicksAndCloses() {
        // Fills banner_1, so loading succeeds with ECPM 150.
        System.setProperty("zjsdk.ecpm.banner_1", "150");
        ZjBannerAd banner = new ZjBannerAd(activity, "banner_1", events, container);
        banner.setSize(new ZjSize(600, 100));
        // One load is expected to also show the ad into the container synchronously, which gives
        // loaded and then show.
        banner.loadAD();
        assertEquals(asList("loaded", "show"), events);
        assertEquals(150, banner.getECPM());
        // The 600x100 size set before load is expected on the layout params of the single view
        // that was added.
        assertEquals(1, container.getChildCount());
        ViewGroup view = (ViewGroup) container.getChildAt(0);
        assertEquals(600, view.getLayoutParams().width);
        assertEquals(100, view.getLayoutParams().height);
        // Clicking the ad body reports clicked.
        view.performClick();
        // Child 1 is the close button; it removes the view from the container and then reports
        // closed.
        view.getChildAt(1).performClick();
        assertEquals(asList("loaded", "show", "clicked", "closed"), events);
        assertEquals(0, container.getChildCount());
        banner.destroy();
        // destroy is expected to drop the banner's reference to the app listener.
        assertNull(banner.listener);
    }

    @Test
    public void bannerReportsNoFillAndMissingContainer() {
        // banner_unknown has no property, so the load reports no-fill 999002.
        new ZjBannerAd(activity, "banner_unknown", events, container).loadAD();
        System.setProperty("zjsdk.ecpm.banner_2", "80");
        // Without a container the ad still loads, but showing it reports 999003 after loaded.
        new ZjBannerAd(activity, "banner_2", events).loadAD();
        assertEquals(asList("error 999002", "loaded", "error 999003"), events);
        assertEquals(0, container.getChildCount());
        // A destroyed banner that receives a successful load directly, through its own
        // load-listener role, is expected to add nothing to its container.
        ZjBannerAd destroyed = new ZjBannerAd(activity, "banner_2", events, container);
        destroyed.destroy();
        ZJNativeExpressAd.loadAd(activity, "banner_2", 1, 0, 0, false, destroyed);
        assertEquals(0, container.getChildCount());
    }
}
