/*
 * Runs the shared tests against OnewayAdapter with unserved code -90100, and adds splash, rewarded
 * and error cases.
 */
package app.ads.adapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static mobi.oneway.export.enums.OnewaySdkError.EMPTY_PLACEMENT;
import static mobi.oneway.export.enums.OnewaySdkError.NOT_CONFIGURED;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OnewayAdapterTest extends AdapterTestBase {
    {
        adapter = new OnewayAdapter();
        unservedCode = -90100;
    }

    @Test
    public void splashShowsClicksAndIsDestroyedWhenItEnds() {
        splash("slot");
        container.getChildAt(0).performClick();
        // Five seconds passes the three-second end timer of OWSplashAd, so onAdDismiss arrives,
        // and the empty container shows that the adapter removed the splash.
        idle(5);
        expect("onAdLoaded", "onAdShow", "onAdClick", "onAdDismiss");
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void rewardedPlaysRewardsAndIsDestroyedOnClose() {
        reward("slot");
        content().getChildAt(1).performClick();
        idle(5);
        reward("slot");
        // The activity finishes while the second ad shows, so OWRewardedAd closes it as SKIPPED
        // and the adapter sends onAdClose with no onVideoComplete or onReward.
        activity.finish();
        idle(5);
        expect("onVideoCached", "onAdLoaded", "onAdShow", "onAdClick", "onVideoComplete", "onReward[null]", "onAdClose",
                "onVideoCached", "onAdLoaded", "onAdShow", "onAdClose");
        assertEquals(1, content().getChildCount());
    }

    @Test
    public void sdkErrorsAndFailedShowAreReportedOnce() {
        splash("");
        reward("");
        // With the activity finishing, the next load succeeds but its show fails, which must be
        // reported once as onError[-90200, ].
        activity.finish();
        reward("slot");
        init("");
        splash("slot");
        idle(5);
        // The code is -90000 minus the ordinal: EMPTY_PLACEMENT gives -90001, and NOT_CONFIGURED,
        // after init with an empty app id, gives -90000.
        String emptySlot = error(-90000 - EMPTY_PLACEMENT.ordinal(), EMPTY_PLACEMENT.name());
        expect(emptySlot, emptySlot, "onVideoCached", "onAdLoaded", error(-90200, ""),
                error(-90000 - NOT_CONFIGURED.ordinal(), NOT_CONFIGURED.name()));
        assertEquals(1, content().getChildCount());
    }
}
