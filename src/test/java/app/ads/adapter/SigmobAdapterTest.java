/*
 * Runs the shared tests against SigmobAdapter with unserved code -50001, and adds splash, rewarded
 * and error cases.
 */
package app.ads.adapter;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.StringDecryptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SigmobAdapterTest extends AdapterTestBase {
    {
        adapter = new SigmobAdapter();
        unservedCode = -50001;
    }

    // SDK 未启动时，适配器在加载前重启它
    @Test
    public void splashRestartsTheSdkShowsClicksAndStaysWhenItCloses() {
        assertTrue(WindAds.isInit);
        WindAds.isInit = false;
        splash("slot");
        container.getChildAt(0).performClick();
        idle(5);
        expect("onAdLoaded", "onAdShow", "onAdClick", "onAdDismiss");
        // The view outlives onAdDismiss; WindSplashAD keeps it only when the request disables
        // auto-hide, so the adapter must set that.
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void rewardedPlaysAndRewards() {
        reward("slot");
        content().getChildAt(1).performClick();
        idle(5);
        // Sigmob reports onAdLoaded before onVideoCached, the reverse of Oneway.
        expect("onAdLoaded", "onVideoCached", "onAdShow", "onAdClick", "onVideoComplete", "onReward[null]", "onAdClose");
        assertEquals(1, content().getChildCount());
    }

    @Test
    public void errorsHideOnlyTheNoAdsMessage() {
        splash("");
        activity.finish();
        reward("slot");
        // An empty app id leaves WindAds.isInit false, so the next splash fails with
        // SDK_NOT_STARTED.
        init("");
        splash("slot");
        WindAdError play = WindAdError.PLAY_ERROR;
        // Only the no-ads error expects its message from StringDecryptor.decrypt("") instead of
        // the SDK's own; the play and not-started errors keep the SDK's message.
        expect(error(WindAdError.RTB_SIG_DSP_NO_ADS_ERROR.getErrorCode(), StringDecryptor.decrypt("")), "onAdLoaded", "onVideoCached",
                error(play.getErrorCode(), play.getMessage()), error(500432, WindAdError.SDK_NOT_STARTED.getMessage()));
    }
}
