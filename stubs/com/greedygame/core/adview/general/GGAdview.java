// Stand-in for the ad SDK's banner view: there is no ad network, so every load answers no-fill.
package com.greedygame.core.adview.general;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GGAdview extends FrameLayout {
    public GGAdview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdLoadCallback listener) {
        listener.onAdLoadFailed(com.greedygame.core.GGAds.loadError());
    }
}
