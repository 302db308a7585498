// Stand-in for the ad SDK's initialisation: there is no ad network here, so every load answers no-fill.
package com.greedygame.core;

import android.content.Context;

import com.greedygame.core.models.general.AdErrors;

public class GGAds {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static AdErrors loadError() {
        return new AdErrors(context == null ? "SDK not initialised" : "No fill");
    }
}
