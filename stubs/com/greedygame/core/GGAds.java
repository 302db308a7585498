// Stand-in for the ad SDK's initialisation: there is no ad network here, so every load answers no-fill.
package com.greedygame.core;

import android.content.Context;

public class GGAds {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static zb.a_2 loadError() {
        return new zb.a_2(context == null ? "SDK not initialised" : "No fill");
    }
}
