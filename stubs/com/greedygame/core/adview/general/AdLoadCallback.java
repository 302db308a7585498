// Stand-in for the ad SDK's banner listener.
package com.greedygame.core.adview.general;

import com.greedygame.core.models.general.AdErrors;

public interface AdLoadCallback {
    void onUiiOpened();

    void onUiiClosed();

    void onAdLoaded();

    void onAdLoadFailed(AdErrors cause);

    void onReadyForRefresh();
}
