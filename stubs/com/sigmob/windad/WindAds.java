// Stand-in for the Sigmob ad SDK's entry point: keeps whether the SDK is started.
package com.sigmob.windad;

import android.app.Activity;
import android.text.TextUtils;

public class WindAds {
    public static boolean isInit;
    private static final WindAds ADS = new WindAds();

    public static WindAds sharedAds() {
        return ADS;
    }

    public void startWithOptions(Activity activity, WindAdOptions options) {
        isInit = !TextUtils.isEmpty(options.appId) && !TextUtils.isEmpty(options.appKey);
    }

    public void setActivity(Activity activity) {
    }

    // 未启动或广告位为空时返回对应错误，否则为 null
    public static WindAdError check(String slotId) {
        if (!isInit) {
            return WindAdError.SDK_NOT_STARTED;
        }
        return TextUtils.isEmpty(slotId) ? WindAdError.RTB_SIG_DSP_NO_ADS_ERROR : null;
    }
}
