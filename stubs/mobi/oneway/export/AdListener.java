// Stand-in for the Oneway ad SDK's listeners: the callbacks the adapter overrides.
package mobi.oneway.export;

import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public class AdListener {
    public interface OWSplashAdListener {
        void onAdError(OnewaySdkError error, String message);

        void onAdReady();

        void onAdShow();

        void onAdClick();

        void onAdFinish();
    }

    public interface OWRewardedAdListener {
        void onSdkError(OnewaySdkError error, String message);

        void onAdReady();

        void onAdShow(String placementId);

        void onAdClick(String placementId);

        void onAdFinish(String placementId, OnewayAdCloseType closeType, String response);

        void onAdClose(String placementId, OnewayAdCloseType closeType);
    }
}
