// Stand-in for the ad SDK's app-open ad listener.
package com.greedygame.core.app_open_ads.general;

import com.greedygame.core.models.general.AdErrors;

public interface AppOpenAdsEventsListener {
    void onAdLoadFailed(AdErrors cause);

    void onAdLoaded();

    void onAdOpened();

    void onAdShowFailed();

    void onAdClosed();
}
