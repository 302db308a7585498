// Stand-in for the ad SDK's interstitial: there is no ad network, so every load answers no-fill.
package com.greedygame.core.interstitial.general;

import android.app.Activity;

public class GGInterstitialAd {
    private xb.a_2 listener;

    public GGInterstitialAd(Activity activity, String unitId) {
    }

    public void d(xb.a_2 listener) {
        this.listener = listener;
    }

    public void b() {
        listener.a(com.greedygame.core.GGAds.loadError());
    }

    public boolean a() {
        return false;
    }

    public void k() {
    }
}
