/*
 * A common contract for ad network adapters. Callers pass app credentials and test flags to init;
 * then each format's loader takes an activity and an AdSlot and answers through its own listener
 * interface, while the three fragment formats return a Fragment instead. Splash and rewarded
 * listeners cover the whole ad lifecycle, the other five load listeners only report errors, and
 * the three fragment listeners declare nothing. The tests always call init before any load.
 */
package app.ads.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import config.AdConfigs;

public interface AdAdapter {
    /**
     * The shared test setup requires true here when the app id is non-empty.
     */
    boolean init(Context context, AdConfigs.AdInitConfig config, boolean isTestAd, boolean isOppoAdx);

    /**
     * Both tested adapters are expected to return null from all three fragment factories.
     */
    Fragment createVideoFragment(AdConfigs.AdSlot config, VideoFragmentListener listener);

    Fragment createContentFragment(AdConfigs.AdSlot config, ContentFragmentListener listener);

    Fragment createFragmentAd(Activity activity, AdConfigs.AdSlot config, FragmentAdListener listener);

    void loadBannerAd(Activity activity, AdConfigs.AdSlot config, ViewGroup container, float w, float h, BannerAdListener listener);

    void loadNativeAd(Activity activity, AdConfigs.AdSlot config, int orientation, NativeAdListener listener);

    void loadInterstitialAd(Activity activity, AdConfigs.AdSlot config, InterstitialAdListener listener);

    void loadExpressNativeAd(Activity activity, AdConfigs.AdSlot config, float screenWidth, int direction, ExpressNativeAdListener listener);

    void loadExpressAd(Activity activity, AdConfigs.AdSlot config, float screenWidth, ExpressAdListener listener);

    void loadSplashAd(Activity activity, AdConfigs.AdSlot config, ViewGroup container, View skipView, int timeout, SplashAdListener listener);

    void loadRewardVideoAd(Activity activity, AdConfigs.AdSlot config, boolean isRequired, boolean[] shouldReset, String userId, RewardVideoAdListener listener);

    interface SplashAdListener {
        void onError(int code, String message);

        void onAdLoaded();

        void onAdShow();

        void onAdClick();

        void onAdDismiss();
    }

    /**
     * Oneway delivers onVideoCached before onAdLoaded and Sigmob the reverse; in both tests
     * onReward receives null.
     */
    interface RewardVideoAdListener {
        void onError(int code, String message);

        void onVideoCached();

        void onAdLoaded();

        void onAdShow();

        void onAdClick();

        void onVideoComplete();

        void onReward(Object reward);

        void onAdClose();
    }

    interface BannerAdListener {
        void onError(int code, String message);
    }

    interface InterstitialAdListener {
        void onError(int code, String message);
    }

    interface ExpressAdListener {
        void onError(int code, String message);
    }

    interface NativeAdListener {
        /**
         * Also carries an ad object, which the tests expect to be null when the format is not
         * served.
         */
        void onError(Object ad, int code, String message);
    }

    interface ExpressNativeAdListener {
        void onError(Object ad, int code, String message);
    }

    interface VideoFragmentListener {
    }

    interface ContentFragmentListener {
    }

    interface FragmentAdListener {
    }
}
