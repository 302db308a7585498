/*
 * Shared helpers and global state: intents that open store pages, a connectivity check, the server
 * address and token that requests use, and the category and video lists that the screens fill and
 * read.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.util.ArrayList;

public class AppUtils {
    public static final String STORE_PAGE = "http://play.google.com/store/apps/details?id=";
    /**
     * Not final, so tests can point requests at a local server, as NV_LibraryActivityTest does.
     */
    public static String serverUrl = "https://api.videoserver.example/";
    public static String secureToken = "YOUR_SECURE_TOKEN_KEY";
    /**
     * These static lists outlive any activity; the library test expects sizes 8 and 9 after the
     * screen is reopened, so refilling must not append to the old contents.
     */
    public static ArrayList<CategoryItem> categories = new ArrayList<>();
    public static ArrayList<VideoItem> videos = new ArrayList<>();

    public static void openStorePage(Context context, String packageName) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so callers pass an activity context.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + packageName)));
    }

    public static void rateApp(Context context) {
        openStorePage(context, context.getPackageName());
    }

    public static void openMoreApps(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=Lanlavik")));
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no network, which counts as offline.
        return network != null && network.isConnected();
    }
}
