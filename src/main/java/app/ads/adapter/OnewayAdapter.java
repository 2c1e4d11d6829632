/*
 * Bridges the Oneway SDK into the AdAdapter interface and serves only splash and rewarded video.
 * Banner, native, interstitial and express loads post error -90100 to their listener, and the
 * fragment factories return null. init must run first, because it creates the main-thread handler
 * those error posts use and configures the SDK with the app id. Each splash or rewarded load
 * builds one SDK ad object, starts loading it, shows it as soon as the SDK reports it ready, and
 * destroys it when it finishes or closes.
 */
package app.ads.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import config.AdConfigs;
import util.StringDecryptor;

import mobi.oneway.export.Ad.OWRewardedAd;
import mobi.oneway.export.Ad.OWSplashAd;
import mobi.oneway.export.Ad.OnewaySdk;
import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public class OnewayAdapter implements AdAdapter {
    /**
     * Bound to the main looper in init and null until then, so the error-posting loaders need init
     * to have run.
     */
    public Handler handler;

    @Override
    public boolean init(Context context, AdConfigs.AdInitConfig config, boolean isTestAd, boolean isOppoAdx) {
        this.handler = new Handler(Looper.getMainLooper());
        OnewaySdk.configure(context, config.getAppId());
        return true;
    }

    /**
     * No fragment-based ad types are offered here; callers of the three create methods get null.
     */
    @Override
    public Fragment createVideoFragment(AdConfigs.AdSlot config, VideoFragmentListener listener) {
        return null;
    }

    @Override
    public Fragment createContentFragment(AdConfigs.AdSlot config, ContentFragmentListener listener) {
        return null;
    }

    @Override
    public Fragment createFragmentAd(Activity activity, AdConfigs.AdSlot config, FragmentAdListener listener) {
        return null;
    }

    @Override
    public void loadBannerAd(Activity activity, AdConfigs.AdSlot config, ViewGroup container, float w, float h, BannerAdListener listener) {
        // The error is posted rather than called directly, so the listener always hears back on
        // the main thread after loadBannerAd has returned.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // -90100 marks an ad type this adapter does not serve; native, interstitial and
                // express loads use the same code.
                listener.onError(-90100, StringDecryptor.decrypt(""));
            }
        });
    }

    @Override
    public void loadNativeAd(Activity activity, AdConfigs.AdSlot config, int orientation, NativeAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(null, -90100, StringDecryptor.decrypt(""));
            }
        });
    }

    @Override
    public void loadInterstitialAd(Activity activity, AdConfigs.AdSlot config, InterstitialAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(-90100, StringDecryptor.decrypt(""));
            }
        });
    }

    @Override
    public void loadExpressNativeAd(Activity activity, AdConfigs.AdSlot config, float screenWidth, int direction, ExpressNativeAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(null, -90100, StringDecryptor.decrypt(""));
            }
        });
    }

    @Override
    public void loadExpressAd(Activity activity, AdConfigs.AdSlot config, float screenWidth, ExpressAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(-90100, StringDecryptor.decrypt(""));
            }
        });
    }

    @Override
    public void loadSplashAd(Activity activity, AdConfigs.AdSlot config, ViewGroup container, View skipView, int timeout, SplashAdListener listener) {
        // A one-element array lets the listener, which is built before the ad object exists, reach
        // that object once it is assigned.
        final OWSplashAd[] splashAd = {null};
        splashAd[0] = new OWSplashAd(activity, config.getSlotId(), new OWSplashAdListener() {
            @Override
            public void onAdError(OnewaySdkError error, String message) {
                // SDK errors map to -90000 minus the enum ordinal, so an error with ordinal 3
                // becomes -90003.
                listener.onError(-90000 - error.ordinal(), message);
            }

            @Override
            public void onAdReady() {
                listener.onAdLoaded();
                // Load and display are a single step: the container captured from loadSplashAd is
                // used as soon as the ad is ready.
                splashAd[0].showSplashAd(container);
            }

            @Override
            public void onAdShow() {
                listener.onAdShow();
            }

            @Override
            public void onAdClick() {
                listener.onAdClick();
            }

            @Override
            public void onAdFinish() {
                listener.onAdDismiss();
                // The listener is told about the dismiss before the SDK object is destroyed.
                splashAd[0].destory();
            }
        });
        // Loading starts only after the array slot is filled, so callbacks that read splashAd[0]
        // find the ad.
        splashAd[0].loadSplashAd();
    }

    @Override
    public void loadRewardVideoAd(Activity activity, AdConfigs.AdSlot config, boolean isRequired, boolean[] shouldReset, String userId, RewardVideoAdListener listener) {
        final OWRewardedAd[] rewardedAd = {null};
        rewardedAd[0] = new OWRewardedAd(activity, config.getSlotId(), new OWRewardedAdListener() {
            // These flags make an error reach the listener at most once and destroy the ad at most
            // once, because the error, ERROR-close and onAdClose paths can each call these
            // helpers.
            public boolean errorCalled = false;
            public boolean finished = false;

            // 错误只回调一次
            public final void callError(int code, String message) {
                if (!this.errorCalled) {
                    this.errorCalled = true;
                    listener.onError(code, message);
                }
            }

            // 广告只销毁一次
            public final void finishAd() {
                if (!this.finished) {
                    this.finished = true;
                    rewardedAd[0].destory();
                }
            }

            @Override
            public void onSdkError(OnewaySdkError error, String message) {
                callError(-90000 - error.ordinal(), message);
                finishAd();
            }

            @Override
            public void onAdReady() {
                // Cached and loaded are reported together, then the video is shown at once in the
                // activity passed to the load.
                listener.onVideoCached();
                listener.onAdLoaded();
                rewardedAd[0].show(activity);
            }

            @Override
            public void onAdShow(String placementId) {
                listener.onAdShow();
            }

            @Override
            public void onAdClick(String placementId) {
                listener.onAdClick();
            }

            @Override
            public void onAdFinish(String placementId, OnewayAdCloseType closeType, String response) {
                // An ERROR close reports -90200 and destroys the ad; COMPLETED reports completion
                // and a reward with no payload; any other close type does nothing here and leaves
                // cleanup to onAdClose.
                if (closeType == OnewayAdCloseType.ERROR) {
                    callError(-90200, StringDecryptor.decrypt(""));
                    finishAd();
                } else if (closeType == OnewayAdCloseType.COMPLETED) {
                    listener.onVideoComplete();
                    listener.onReward(null);
                }
            }

            @Override
            public void onAdClose(String placementId, OnewayAdCloseType closeType) {
                listener.onAdClose();
                // The finished flag stops this from destroying the ad again after an earlier error
                // path already did.
                finishAd();
            }
        });
        rewardedAd[0].loadAd();
    }
}
