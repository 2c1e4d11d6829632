// Stand-in for the Sigmob ad SDK's rewarded video listener: the callbacks the adapter overrides.
package com.sigmob.windad.rewardedVideo;

import com.sigmob.windad.WindAdError;

public interface WindRewardedVideoAdListener {
    void onVideoAdPreLoadFail(String slotId);

    void onVideoAdPreLoadSuccess(String slotId);

    void onVideoAdLoadSuccess(String slotId);

    void onVideoAdLoadError(WindAdError error, String slotId);

    void onVideoAdPlayStart(String slotId);

    void onVideoAdClicked(String slotId);

    void onVideoAdPlayEnd(String slotId);

    void onVideoAdPlayError(WindAdError error, String slotId);

    void onVideoAdClosed(WindRewardInfo rewardInfo, String slotId);
}
