// Stand-in for the Sigmob ad SDK's reward info, handed to the close callback.
package com.sigmob.windad.rewardedVideo;

public class WindRewardInfo {
}
