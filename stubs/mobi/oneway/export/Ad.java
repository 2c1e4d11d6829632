// Stand-in for the Oneway ad SDK: no network; an ad is a plain solid-colour view.
package mobi.oneway.export;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;
import standin.StandInAd;

public class Ad {
    static String appId;

    // 未配置或广告位为空时返回对应错误，否则为 null
    static OnewaySdkError check(String placementId) {
        if (TextUtils.isEmpty(appId)) {
            return OnewaySdkError.NOT_CONFIGURED;
        }
        return TextUtils.isEmpty(placementId) ? OnewaySdkError.EMPTY_PLACEMENT : null;
    }

    public static class OnewaySdk {
        /**
         * Only stores the id and ignores the context, unlike the real SDK, which initialises
         * itself here.
         */
        public static void configure(Context context, String appId) {
            Ad.appId = appId;
        }
    }

    public static class OWSplashAd extends StandInAd {
        private final String placementId;
        private final OWSplashAdListener listener;

        public OWSplashAd(Activity activity, String placementId, OWSplashAdListener listener) {
            this.placementId = placementId;
            this.listener = listener;
        }

        /**
         * Readiness depends only on the stored app id and the placement id, whereas in the real
         * SDK it depends on an ad actually being fetched.
         */
        public void loadSplashAd() {
            StandInAd.post(new Runnable() {
                @Override
                public void run() {
                    OnewaySdkError error = check(placementId);
                    if (error != null) {
                        listener.onAdError(error, error.name());
                    } else {
                        listener.onAdReady();
                    }
                }
            });
        }

        public void showSplashAd(ViewGroup container) {
            show(container, Color.BLUE);
            listener.onAdShow();
        }

        @Override
        public void onClick(View v) {
            listener.onAdClick();
        }

        @Override
        public void run() {
            listener.onAdFinish();
        }

        public void destory() {
            remove();
        }
    }

    public static class OWRewardedAd extends StandInAd {
        private final String placementId;
        private final OWRewardedAdListener listener;
        private Activity activity;

        public OWRewardedAd(Activity activity, String placementId, OWRewardedAdListener listener) {
            this.placementId = placementId;
            this.listener = listener;
        }

        public void loadAd() {
            StandInAd.post(new Runnable() {
                @Override
                public void run() {
                    OnewaySdkError error = check(placementId);
                    if (error != null) {
                        listener.onSdkError(error, error.name());
                    } else {
                        listener.onAdReady();
                    }
                }
            });
        }

        public void show(Activity activity) {
            if (activity.isFinishing()) {
                listener.onAdFinish(placementId, OnewayAdCloseType.ERROR, "activity is finishing");
                return;
            }
            this.activity = activity;
            show((ViewGroup) activity.findViewById(android.R.id.content), Color.MAGENTA);
            listener.onAdShow(placementId);
        }

        @Override
        public void onClick(View v) {
            listener.onAdClick(placementId);
        }

        @Override
        public void run() {
            // 结束前页面已关闭即为跳过
            OnewayAdCloseType type = activity.isFinishing() ? OnewayAdCloseType.SKIPPED : OnewayAdCloseType.COMPLETED;
            listener.onAdFinish(placementId, type, null);
            listener.onAdClose(placementId, type);
        }

        public void destory() {
            remove();
        }
    }
}
