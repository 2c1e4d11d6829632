// Stand-in for the Sigmob ad SDK's splash request.
package com.sigmob.windad.Splash;

import java.util.Map;

public class WindSplashAdRequest {
    final String slotId;
    boolean disableAutoHideAd;

    public WindSplashAdRequest(String slotId, String userId, Map<String, Object> options) {
        this.slotId = slotId;
    }

    public void setDisableAutoHideAd(boolean disableAutoHideAd) {
        this.disableAutoHideAd = disableAutoHideAd;
    }

    /**
     * Ignored here; the real request keeps this as the load timeout.
     */
    public void setFetchDelay(int fetchDelay) {
    }
}
