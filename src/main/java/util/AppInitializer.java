/*
 * Starts the ad SDK with an activity that an instance must store first; calling initialize()
 * before any constructor runs passes null.
 */
package util;

import android.app.Activity;

import com.greedygame.core.GGAds;

public class AppInitializer {
    private static Activity activity;

    public AppInitializer(Activity activity) {
        AppInitializer.activity = activity;
    }

    public static void initialize() {
        GGAds.init(activity);
    }
}
