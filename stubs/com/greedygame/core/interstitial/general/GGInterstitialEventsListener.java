// Stand-in for the ad SDK's interstitial listener.
package com.greedygame.core.interstitial.general;

import com.greedygame.core.models.general.AdErrors;

public interface GGInterstitialEventsListener {
    void onAdLoadFailed(AdErrors cause);

    void onAdClosed();

    void onAdOpened();

    void onAdLoaded();

    void onAdShowFailed();
}
