// Stand-in for the ad SDK's app-open ads: there is no ad network, so every load answers no-fill.
package com.greedygame.core.app_open_ads.general;

import com.greedygame.core.GGAds;

public class GGAppOpenAds {
    private static AppOpenAdsEventsListener listener;

    public static void setOrientation(AdOrientation orientation) {
    }

    public static void setListener(AppOpenAdsEventsListener appOpenListener) {
        listener = appOpenListener;
    }

    public static void loadAd(String unitId) {
        listener.onAdLoadFailed(GGAds.loadError());
    }

    public static void show() {
    }
}
