// Stand-in for the Sigmob ad SDK's splash listener: the callbacks the adapter overrides.
package com.sigmob.windad.Splash;

import com.sigmob.windad.WindAdError;

public interface WindSplashADListener {
    void onSplashAdFailToLoad(WindAdError error, String slotId);

    void onSplashAdSuccessLoad();

    void onSplashAdSuccessPresent();

    void onSplashAdClicked();

    void onSplashClosed();
}
