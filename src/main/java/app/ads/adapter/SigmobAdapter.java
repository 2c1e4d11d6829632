/*
 * Bridges the Sigmob WindAds SDK into AdAdapter and serves only splash and rewarded video. Banner,
 * native, express and interstitial loads post error -50001, and the fragment factories return
 * null. init stores the config and app id, then starts the SDK through resetSdk. Before each
 * splash or rewarded load, the adapter binds the SDK to the calling activity and restarts the SDK
 * if the app id the SDK holds differs from the one stored here. Any load error with code 500432
 * also restarts it. A restart first clears the SDK's init flag and a static field by reflection,
 * then starts the SDK again with the stored config.
 */
package app.ads.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.rewardedVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;

import java.lang.reflect.Field;

import config.AdConfigs;
import util.SdkInitializer;
import util.StringDecryptor;

public class SigmobAdapter implements AdAdapter {
    /**
     * Created in init with the no-argument constructor, so it posts to the looper of the thread
     * that ran init.
     */
    public Handler handler;
    public AdConfigs.AdInitConfig config;
    /**
     * A copy taken at init and compared against the SDK's own value before each splash or rewarded
     * load.
     */
    public String appId;

    @Override
    public boolean init(Context context, AdConfigs.AdInitConfig config, boolean isTestAd, boolean isOppoAdx) {
        // A plain Activity instance, not a running one, is the start argument;
        // SdkInitializer.setField fills one of its fields with the application context rather than
        // the context passed in.
        Activity tempActivity = new Activity();
        SdkInitializer.setField(tempActivity, StringDecryptor.decrypt(""), context.getApplicationContext(), true);
        this.handler = new Handler();
        this.config = config;
        this.appId = config.getAppId();

        // The first start passes clearState false, so no SDK state is changed by reflection.
        resetSdk(tempActivity, false);
        return true;
    }

    // 需要时先清除 SDK 的初始化状态，再重新启动 SDK
    public final void resetSdk(Activity activity, boolean clearState) {
        // Only on restart: isInit is reset to false and a static field found by reflection is set
        // to null. Any reflection failure is swallowed, and the SDK is started regardless.
        if (clearState) {
            WindAds.isInit = false;
            try {
                Class<?> clazz = Class.forName(StringDecryptor.decrypt(""));
                Field field = clazz.getDeclaredField(StringDecryptor.decrypt(""));
                field.setAccessible(true);
                field.set(null, null);
            } catch (Exception e) {
            }
        }
        // Uses the config saved in init, so init must have run before any reset.
        WindAds.sharedAds().startWithOptions(activity, new WindAdOptions(config.getAppId(), config.getAppKey(), false));
    }

    // 错误码 500432 时重启 SDK
    public final void checkResetCode(Activity activity, int code) {
        // Only error code 500432 triggers a restart; every other code leaves the SDK as it is.
        if (code == 500432) {
            resetSdk(activity, true);
        }
    }

    public final void resetIfAppIdChanged(Activity activity) {
        // Restarts when the stored appId is non-empty and differs from the SDK's value. A failed
        // read returns an empty string, which never equals a non-empty appId, so a failed read
        // also triggers a restart. An empty stored appId never triggers one.
        if (!TextUtils.isEmpty(appId) && !appId.equals(readSdkAppId())) {
            resetSdk(activity, true);
        }
    }

    // 通过反射读取 SDK 内部保存的 appId，失败时返回空串
    public final String readSdkAppId() {
        try {
            Class<?> clazz = Class.forName(StringDecryptor.decrypt(""));
            Field instanceField = clazz.getDeclaredField(StringDecryptor.decrypt(""));
            instanceField.setAccessible(true);
            // The first field is static and is read with a null target; the appId field is then
            // read from the object it returns. Any failure along the way, including a bad cast,
            // yields an empty string.
            Object instance = instanceField.get(null);
            Field appIdField = clazz.getDeclaredField(StringDecryptor.decrypt(""));
            appIdField.setAccessible(true);
            return (String) appIdField.get(instance);
        } catch (Exception e) {
            return "";
        }
    }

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
    public void loadBannerAd(Activity activity, AdConfigs.AdSlot config, ViewGroup container, float width, float height, BannerAdListener listener) {
        // Posted so the listener hears back asynchronously, after loadBannerAd has returned.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(-50001, StringDecryptor.decrypt(""));
            }
        });
    }

    @Override
    public void loadNativeAd(Activity activity, AdConfigs.AdSlot config, int orientation, NativeAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(null, -50001, StringDecryptor.decrypt(""));
            }
        });
    }

    @Override
    public void loadExpressNativeAd(Activity activity, AdConfigs.AdSlot config, float screenWidth, int direction, ExpressNativeAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(null, -50001, StringDecryptor.decrypt(""));
            }
        });
    }

    @Override
    public void loadExpressAd(Activity activity, AdConfigs.AdSlot config, float screenWidth, ExpressAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(-50001, StringDecryptor.decrypt(""));
            }
        });
    }

    @Override
    public void loadSplashAd(final Activity activity, AdConfigs.AdSlot config, ViewGroup container, View skipView, int timeout, final SplashAdListener listener) {
        // Before each request, the SDK is pointed at the current activity and checked for a
        // changed app id.
        WindAds.sharedAds().setActivity(activity);
        resetIfAppIdChanged(activity);

        WindSplashAdRequest request = new WindSplashAdRequest(config.getSlotId(), null, null);
        // Auto-hide is disabled and the fetch delay is set to 5; the ad is then loaded and shown
        // into the container in one call.
        request.setDisableAutoHideAd(true);
        request.setFetchDelay(5);
        new WindSplashAD(activity, request, new WindSplashADListener() {
            @Override
            public void onSplashAdFailToLoad(WindAdError error, String slotId) {
                handleError(error);
            }

            public final void handleError(WindAdError error) {
                // The SDK's no-ads code is reported with this adapter's own message, while other
                // errors pass through the SDK message. The code itself is passed on unchanged
                // either way.
                if (error.getErrorCode() == WindAdError.RTB_SIG_DSP_NO_ADS_ERROR.getErrorCode()) {
                    listener.onError(error.getErrorCode(), StringDecryptor.decrypt(""));
                } else {
                    listener.onError(error.getErrorCode(), error.getMessage());
                }
                // The restart check runs after the listener is told, so the caller hears about the
                // error before the SDK restarts.
                checkResetCode(activity, error.getErrorCode());
            }

            @Override
            public void onSplashAdSuccessLoad() {
                listener.onAdLoaded();
            }

            @Override
            public void onSplashAdSuccessPresent() {
                listener.onAdShow();
            }

            @Override
            public void onSplashAdClicked() {
                listener.onAdClick();
            }

            @Override
            public void onSplashClosed() {
                listener.onAdDismiss();
            }
        }).loadAdAndShow(container);
    }

    @Override
    public void loadInterstitialAd(Activity activity, AdConfigs.AdSlot config, InterstitialAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(-50001, StringDecryptor.decrypt(""));
            }
        });
    }

    @Override
    public void loadRewardVideoAd(Activity activity, AdConfigs.AdSlot config, boolean isRequired, boolean[] shouldReset, String userId, final RewardVideoAdListener listener) {
        WindAds.sharedAds().setActivity(activity);
        resetIfAppIdChanged(activity);

        WindRewardAdRequest request = new WindRewardAdRequest(config.getSlotId(), null, null);
        // Declared final so the listener can show it once it has loaded.
        final WindRewardedVideoAd ad = new WindRewardedVideoAd(activity, request);

        WindRewardedVideoAdListener adListener = new WindRewardedVideoAdListener() {
            @Override
            public void onVideoAdPreLoadFail(String slotId) {
            }

            @Override
            public void onVideoAdPreLoadSuccess(String slotId) {
                // onAdLoaded comes from the preload callback, while onVideoCached comes from the
                // full load.
                listener.onAdLoaded();
            }

            @Override
            public void onVideoAdLoadSuccess(String slotId) {
                listener.onVideoCached();
                // The video is shown straight away in the same activity that requested it.
                ad.show(activity, null);
            }

            @Override
            public void onVideoAdLoadError(WindAdError error, String slotId) {
                handleError(error);
            }

            @Override
            public void onVideoAdPlayStart(String slotId) {
                listener.onAdShow();
            }

            @Override
            public void onVideoAdClicked(String slotId) {
                listener.onAdClick();
            }

            @Override
            public void onVideoAdPlayEnd(String slotId) {
                // Reaching the end of play counts as completion and grants a reward with no
                // payload; a close without play end only reports onAdClose.
                listener.onVideoComplete();
                listener.onReward(null);
            }

            @Override
            public void onVideoAdPlayError(WindAdError error, String slotId) {
                handleError(error);
            }

            // Same error mapping and restart check as the splash listener, repeated here because
            // each anonymous listener needs its own copy.
            public final void handleError(WindAdError error) {
                if (error.getErrorCode() == WindAdError.RTB_SIG_DSP_NO_ADS_ERROR.getErrorCode()) {
                    listener.onError(error.getErrorCode(), StringDecryptor.decrypt(""));
                } else {
                    listener.onError(error.getErrorCode(), error.getMessage());
                }
                checkResetCode(activity, error.getErrorCode());
            }

            @Override
            public void onVideoAdClosed(WindRewardInfo rewardInfo, String slotId) {
                listener.onAdClose();
            }
        };

        // The listener is attached before loadAd so the load's callbacks reach it.
        ad.setWindRewardedVideoAdListener(adListener);
        ad.loadAd();
    }
}
