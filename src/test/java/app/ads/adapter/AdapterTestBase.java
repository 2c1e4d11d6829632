/*
 * Shared JUnit base for adapter tests. A subclass sets adapter and unservedCode in an instance
 * initializer; this runs while the test object is built, so it comes before setUp builds the
 * activity and initialises the adapter. All listeners share one Recorder, and expect compares its
 * whole call list, so each test checks the exact callback order. The base test checks that the
 * five unserved formats fail only once the looper runs and that the fragment factories return
 * null.
 */
package app.ads.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.ads.AdsExample.Recorder;
import app.ads.adapter.AdAdapter.*;
import config.AdConfigs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public abstract class AdapterTestBase {
    /**
     * JUnit makes a new instance per test method, so each test starts with an empty call list.
     */
    final Recorder recorder = new Recorder("test");
    AdAdapter adapter;
    int unservedCode;
    Activity activity;
    FrameLayout container;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        assertTrue(init("app"));
    }

    boolean init(String appId) {
        return adapter.init(activity, new AdConfigs.AdInitConfig(appId, "key"), false, false);
    }

    void splash(String slotId) {
        adapter.loadSplashAd(activity, new AdConfigs.AdSlot(slotId), container, null, 5000, recorder.as(SplashAdListener.class));
        // idle(0) runs only tasks already due, such as the posted load, and leaves a shown ad's
        // three-second end timer pending.
        idle(0);
    }

    void reward(String slotId) {
        adapter.loadRewardVideoAd(activity, new AdConfigs.AdSlot(slotId), false, new boolean[1], null, recorder.as(RewardVideoAdListener.class));
        idle(0);
    }

    static void idle(int seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    ViewGroup content() {
        // Its child 0 is container, so a rewarded ad added over the content becomes child 1.
        return activity.findViewById(android.R.id.content);
    }

    static String error(Object... args) {
        // Matches Recorder's text, e.g. error(-50001, "") gives onError[-50001, ].
        return "onError" + Arrays.toString(args);
    }

    void expect(String... calls) {
        assertEquals(Arrays.asList(calls), recorder.calls);
    }

    @Test
    public void unservedFormatsFailOnMainLooper() {
        AdConfigs.AdSlot slot = new AdConfigs.AdSlot("slot");
        adapter.loadBannerAd(activity, slot, container, 0, 0, recorder.as(BannerAdListener.class));
        adapter.loadNativeAd(activity, slot, 0, recorder.as(NativeAdListener.class));
        adapter.loadInterstitialAd(activity, slot, recorder.as(InterstitialAdListener.class));
        adapter.loadExpressNativeAd(activity, slot, 0, 0, recorder.as(ExpressNativeAdListener.class));
        adapter.loadExpressAd(activity, slot, 0, recorder.as(ExpressAdListener.class));
        expect();
        idle(0);
        // Native and express native errors lead with the ad object, which is expected to be null:
        // onError[null, -90100, ] for Oneway.
        String error = error(unservedCode, ""), nativeError = error(null, unservedCode, "");
        expect(error, nativeError, error, nativeError, error);
        assertNull(adapter.createVideoFragment(slot, null));
        assertNull(adapter.createContentFragment(slot, null));
        assertNull(adapter.createFragmentAd(activity, slot, null));
    }
}
