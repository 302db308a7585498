/*
 * Tests the home screen as the launcher starts it: a random promo banner paired with its package,
 * the store links, the share text, the menu buttons that open other screens, and back leading to
 * the exit screen.
 */
package com.lanlavik.gujarativideomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.ImageView;

import com.lanlavik.gujarativideomaker.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class MainActivityTest extends AppTest {
    MainActivity main;

    @Before
    public void startFromLauncher() throws Exception {
        // Resolving the launcher intent checks that the manifest names a MainActivity subclass as
        // the launch entry, instead of building MainActivity directly.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.lanlavik.gujarativideomaker");
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0).activityInfo;
        // asSubclass throws ClassCastException if the launcher activity is not a MainActivity.
        main = (MainActivity) Robolectric.buildActivity(Class.forName(info.name).asSubclass(MainActivity.class), launch.setClassName(info.packageName, info.name)).setup().get();
    }

    @Test
    public void opensWithRandomPromoBannerAndAdsGoing() {
        // getCreatedFromResId gives the drawable resource the banner image was set from.
        int banner = shadowOf(((ImageView) main.findViewById(R.id.bannerAd)).getDrawable()).getCreatedFromResId();
        // The banner's index in bannerImages must match the promoted package: for example, index 3
        // requires packageName to equal packageNames[3].
        int index = Arrays.stream(main.bannerImages).boxed().toList().indexOf(banner);
        assertTrue(index >= 0);
        assertEquals(main.packageNames[index], main.packageName);
        // isAdLoaded stays false in these tests, so the later taps navigate without any
        // interstitial in between.
        assertFalse(main.interstitialAd.isAdLoaded());
    }

    @Test
    public void promoBannerOpensItsStorePage() {
        main.findViewById(R.id.bannerAd).performClick();
        assertEquals(STORE + main.packageName, shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void rateUsOpensThisAppsStorePage() {
        assertEquals(STORE + "com.lanlavik.gujarativideomaker", click(main, "Rate us").getDataString());
    }

    @Test
    public void shareAppSendsShareTextWithPackageName() {
        Intent chooser = click(main, "Share app");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent as EXTRA_INTENT; its text is the share string followed
        // directly by this app's package name.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertEquals(main.getString(R.string.share) + "com.lanlavik.gujarativideomaker", text);
    }

    @Test
    public void moreAppsOpensPublisherPage() {
        assertEquals("http://play.google.com/store/apps/developer?id=Lanlavik", click(main, "More apps").getDataString());
    }

    @Test
    public void privacyPolicyShowsPolicyText() {
        Intent intent = click(main, "Privacy policy");
        // Robolectric does not launch started activities, so the captured intent is used to build
        // PrivacyPolicy by hand.
        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class, intent).setup().get();
        // Looks for a phrase inside the policy text, ignoring case.
        assertFalse(viewsWithText(policy, "does not collect").isEmpty());
    }

    @Test
    public void videoLibraryOpensWithoutInterstitial() {
        assertEquals(NV_LibraryActivity.class.getName(), click(main, "Video library").getComponent().getClassName());
    }

    @Test
    public void myCreationsOpensAlbum() {
        assertEquals(NV_AlbumdataActivity.class.getName(), click(main, "My creations").getComponent().getClassName());
    }

    @Test
    public void backOpensExitScreen() {
        // Back should start ExitActivity instead of just closing the screen.
        main.onBackPressed();
        assertEquals(ExitActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
