/*
 * Runs the home screen. It picks one random promotional banner and routes button taps to the video
 * library, saved creations, rating, sharing, more apps and the privacy page. Back presses lead to
 * the exit screen. nextScreen records the chosen destination before openNextScreen runs, either
 * straight away or after an interstitial ad is closed, so the ad listener knows where to go.
 * onCreate runs the shared app setup and requests an app-open ad that is shown as soon as it
 * loads. onResume reloads the banner ad and builds a fresh interstitial each time.
 */
package com.lanlavik.gujarativideomaker.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.greedygame.core.adview.general.AdLoadCallback;
import com.greedygame.core.adview.general.GGAdview;
import com.greedygame.core.app_open_ads.general.AdOrientation;
import com.greedygame.core.app_open_ads.general.AppOpenAdsEventsListener;
import com.greedygame.core.app_open_ads.general.GGAppOpenAds;
import com.greedygame.core.interstitial.general.GGInterstitialAd;
import com.greedygame.core.interstitial.general.GGInterstitialEventsListener;
import com.greedygame.core.models.general.AdErrors;
import com.lanlavik.gujarativideomaker.R;

import java.util.Random;

import o4.q0_2;

import util.AppInitializer;
import util.AppUtils;

public class MainActivity extends AppCompatActivity implements q0_2.a_2, AdLoadCallback {

    GGInterstitialAd interstitialAd;
    /**
     * Destination codes read by openNextScreen: 1 opens the library, 2 opens creations and 3 opens
     * the exit screen; 0 opens nothing.
     */
    Integer nextScreen = 0;
    ImageView bannerImage;
    GGAdview adView;
    /**
     * bannerImages and packageNames are parallel arrays of seven entries, both indexed by the same
     * random number, so their lengths must stay equal or the lookup in onCreate can go out of
     * bounds.
     */
    int[] bannerImages = {R.drawable.banner1, R.drawable.banner2, R.drawable.banner3, R.drawable.banner4, R.drawable.banner9, R.drawable.banner7, R.drawable.banner8};
    String[] packageNames = {"com.lanlavik.bengalivideomaker", "com.lanlavik.bhojpurivideomaker", "com.lanlavik.birthdayvideomaker", "com.lanlavik.godvideomaker", "com.lanlavik.assamesevideomaker", "com.lanlavik.marwadivideomaker", "com.lanlavik.punjabivideomaker"};
    String packageName = "";
    private Activity activity;

    private void loadBannerAd() {
        adView.loadAd(this);
    }

    private void loadInterstitial() {
        // Each resume replaces the previous interstitial object with a newly loaded one.
        interstitialAd = new GGInterstitialAd(activity, "YOUR_INTERSTITIAL_UNIT_ID");
        interstitialAd.setListener(new GGInterstitialEventsListener() {
            @Override
            public void onAdLoadFailed(AdErrors adError) {
            }

            @Override
            public void onAdClosed() {
                // Closing the ad continues to whatever destination was stored in nextScreen before
                // the ad was shown.
                openNextScreen();
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdShowFailed() {

            }
        });
        interstitialAd.loadAd();
    }

    public void openMycreations(View view) {
        nextScreen = 2;
        // My creations opens directly, with no interstitial in between.
        openNextScreen();
    }

    public void openVideolibrary(View view) {
        nextScreen = 1;
        // The library goes through the interstitial path, which shows an ad only if one has
        // finished loading.
        showInterstitialThenOpen();
    }

    public void rateUs(View view) {
        AppUtils.rateApp(activity);
    }

    public void shareApp(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The package name is appended directly after the string resource, with no separator
        // added.
        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share) + getPackageName());
        startActivity(Intent.createChooser(share, "Share App..."));
    }

    public void moreApp(View view) {
        AppUtils.openMoreApps(activity);
    }

    public void privacyPoliy(View view) {
        startActivity(new Intent(MainActivity.this, PrivacyPolicy.class));
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the home screen; it opens the exit screen on top, and that screen
        // handles leaving.
        nextScreen = 3;
        openNextScreen();
    }

    /**
     * The value is compared by equality on the boxed Integer, and any code other than 1 to 3 opens
     * nothing.
     */
    private void openNextScreen() {
        if (nextScreen == 1) {
            startActivity(new Intent(this, NV_LibraryActivity.class));
        } else if (nextScreen == 2) {
            startActivity(new Intent(activity, NV_AlbumdataActivity.class));
        } else if (nextScreen == 3) {
            startActivity(new Intent(activity, ExitActivity.class));
        }

    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        /** Portrait orientation for app-open ads*/
        GGAppOpenAds.setOrientation(AdOrientation.PORTRAIT);
        // activity is assigned before any handler uses it, and the handlers only run after
        // onCreate.
        activity = this;

        bannerImage = findViewById(R.id.bannerAd);
        adView = findViewById(R.id.ggAdView);

        new AppInitializer(activity);
        // The instance is constructed before the static initialize call, the same order used in
        // the library screen.
        AppInitializer.initialize();

        Random r = new Random();
        // nextInt(length) gives 0 to 6, so one index is valid for both arrays; for example, 4
        // shows banner9 and stores the fifth package name for openAds.
        int banner = r.nextInt(bannerImages.length);

        bannerImage.setImageResource(bannerImages[banner]);
        packageName = packageNames[banner];

        /** App-open declaring*/
        try {
            // The listener is registered before loadAd so that onAdLoaded is not missed. Any
            // exception from either call is caught here, so ad setup cannot stop onCreate.
            GGAppOpenAds.setListener(new AppOpenAdsEventsListener() {
                @Override
                public void onAdLoadFailed(AdErrors adError) {
                }

                @Override
                public void onAdLoaded() {
                    // The app-open ad is shown as soon as it loads, on top of whatever is in the
                    // foreground.
                    GGAppOpenAds.show();
                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdShowFailed() {

                }

                @Override
                public void onAdClosed() {

                }
            });
            /** App-open loading*/
            GGAppOpenAds.loadAd("YOUR_APP_OPEN_UNIT_ID");
        }catch (Exception e){

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadBannerAd();
        // The interstitial is rebuilt on every resume, so a new ad is ready after one has been
        // shown and closed.
        loadInterstitial();
    }

    public void openAds(View view) {
        // The store page prefix is joined with the package chosen in onCreate, so the link matches
        // the banner on screen.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.STORE_PAGE + packageName)));
    }

    @Override
    public void onAdLoadFailed(AdErrors adError) {

    }

    @Override
    public void onReadyForRefresh() {
    }

    @Override
    public void onUiiClosed() {

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onUiiOpened() {

    }

    /**
     * When the ad is shown, navigation waits for onAdClosed. Otherwise, or if the check or the
     * show throws, the destination opens immediately.
     */
    private void showInterstitialThenOpen() {
        try {
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else {
                openNextScreen();
            }
        } catch (Exception e) {
            openNextScreen();
        }
    }
}
