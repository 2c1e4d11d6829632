// Stand-in for the Sigmob ad SDK's rewarded video: a plain solid-colour view over the content.
package com.sigmob.windad.rewardedVideo;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.Map;

import standin.StandInAd;

public class WindRewardedVideoAd extends StandInAd {
    private final String slotId;
    private WindRewardedVideoAdListener listener;

    public WindRewardedVideoAd(Activity activity, WindRewardAdRequest request) {
        this.slotId = request.slotId;
    }

    public void setWindRewardedVideoAdListener(WindRewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * Success depends only on the started flag and the slot id, not on fetching an ad as in the
     * real SDK.
     */
    public void loadAd() {
        StandInAd.post(new Runnable() {
            @Override
            public void run() {
                WindAdError error = WindAds.check(slotId);
                if (error != null) {
                    listener.onVideoAdLoadError(error, slotId);
                } else {
                    listener.onVideoAdPreLoadSuccess(slotId);
                    listener.onVideoAdLoadSuccess(slotId);
                }
            }
        });
    }

    public void show(Activity activity, Map<String, Object> options) {
        if (activity.isFinishing()) {
            listener.onVideoAdPlayError(WindAdError.PLAY_ERROR, slotId);
            return;
        }
        show((ViewGroup) activity.findViewById(android.R.id.content), Color.YELLOW);
        listener.onVideoAdPlayStart(slotId);
    }

    @Override
    public void onClick(View v) {
        listener.onVideoAdClicked(slotId);
    }

    @Override
    public void run() {
        listener.onVideoAdPlayEnd(slotId);
        listener.onVideoAdClosed(new WindRewardInfo(), slotId);
        remove();
    }
}
