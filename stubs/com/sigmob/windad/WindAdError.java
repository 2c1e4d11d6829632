// Stand-in for the Sigmob ad SDK's errors; codes other than 500432 are the stand-in's own.
package com.sigmob.windad;

public enum WindAdError {
    RTB_SIG_DSP_NO_ADS_ERROR(200000, "no ad for the slot"),
    SDK_NOT_STARTED(500432, "sdk is not started"),
    PLAY_ERROR(600100, "ad could not play");

    private final int errorCode;
    private final String message;

    WindAdError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
