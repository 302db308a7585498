// Stand-in for the ad SDK's interstitial: there is no ad network, so every load answers no-fill.
package com.greedygame.core.interstitial.general;

import android.app.Activity;

import com.greedygame.core.GGAds;

public class GGInterstitialAd {
    private GGInterstitialEventsListener listener;

    public GGInterstitialAd(Activity activity, String unitId) {
    }

    public void setListener(GGInterstitialEventsListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onAdLoadFailed(GGAds.loadError());
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }
}
