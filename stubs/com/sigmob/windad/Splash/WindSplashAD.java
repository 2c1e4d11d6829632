// Stand-in for the Sigmob ad SDK's splash ad: a plain solid-colour view in the container.
package com.sigmob.windad.Splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import standin.StandInAd;

public class WindSplashAD extends StandInAd {
    private final WindSplashAdRequest request;
    private final WindSplashADListener listener;

    public WindSplashAD(Activity activity, WindSplashAdRequest request, WindSplashADListener listener) {
        this.request = request;
        this.listener = listener;
    }

    /**
     * The outcome depends only on the started flag and the slot id; the real SDK fetches the ad
     * from its servers before showing it.
     */
    public void loadAdAndShow(final ViewGroup container) {
        StandInAd.post(new Runnable() {
            @Override
            public void run() {
                WindAdError error = WindAds.check(request.slotId);
                if (error != null) {
                    listener.onSplashAdFailToLoad(error, request.slotId);
                    return;
                }
                listener.onSplashAdSuccessLoad();
                show(container, Color.GREEN);
                listener.onSplashAdSuccessPresent();
            }
        });
    }

    @Override
    public void onClick(View v) {
        listener.onSplashAdClicked();
    }

    @Override
    public void run() {
        listener.onSplashClosed();
        if (!request.disableAutoHideAd) {
            remove();
        }
    }
}
