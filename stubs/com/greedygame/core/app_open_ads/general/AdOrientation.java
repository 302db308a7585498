// Stand-in for the ad SDK's app-open ad orientation.
package com.greedygame.core.app_open_ads.general;

public enum AdOrientation {
    PORTRAIT
}
