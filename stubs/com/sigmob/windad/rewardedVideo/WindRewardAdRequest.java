// Stand-in for the Sigmob ad SDK's rewarded video request.
package com.sigmob.windad.rewardedVideo;

import java.util.Map;

public class WindRewardAdRequest {
    final String slotId;

    public WindRewardAdRequest(String slotId, String userId, Map<String, Object> options) {
        this.slotId = slotId;
    }
}
