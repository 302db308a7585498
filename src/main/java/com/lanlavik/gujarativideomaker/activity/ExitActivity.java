/*
 * Shows the exit screen: a single-column list of promotional banners, each paired with a store
 * package name, plus a banner ad view that is asked for a new ad every time the screen resumes.
 * The click handlers take a View, the signature used for layout onClick attributes. They let the
 * user rate the app, step back to the previous screen, or close the app's activities in this task.
 * Every ad callback is empty, so a loaded or failed ad never changes the screen.
 */
package com.lanlavik.gujarativideomaker.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.greedygame.core.adview.general.AdLoadCallback;
import com.greedygame.core.adview.general.GGAdview;
import com.greedygame.core.models.general.AdErrors;
import com.lanlavik.gujarativideomaker.R;

import adapter.MoreAppsAdapter;
import util.AppUtils;

public class ExitActivity extends AppCompatActivity implements AdLoadCallback {

    /**
     * bannerImages and appPackages are handed to the adapter together and each holds eight
     * entries; keep their lengths and order matched when editing either one.
     */
    int[] bannerImages = {R.drawable.banner1, R.drawable.banner2, R.drawable.banner3, R.drawable.banner4, R.drawable.banner5, R.drawable.banner9, R.drawable.banner7, R.drawable.banner8};
    String[] appPackages = {"com.lanlavik.gujarativideomaker", "com.lanlavik.gujarativideomaker", "com.lanlavik.birthdayvideomaker", "com.lanlavik.godvideomaker", "com.lanlavik.gujarativideomaker", "com.lanlavik.assamesevideomaker", "com.lanlavik.gujarativideomaker", "com.lanlavik.gujarativideomaker"};

    Context context;
    GGAdview adView;
    private RecyclerView adList;

    private void loadAds() {
        // This activity is the AdLoadCallback, so load results arrive in the empty callbacks at
        // the bottom.
        adView.loadAd(this);
    }

    public void clickRateus(View view) {
        AppUtils.rateApp(context);
    }


    public void clickCancel(View view) {
        // Cancel acts like the system back action and returns to the screen beneath the exit
        // screen.
        onBackPressed();
    }

    public void clickExit(View view) {
        // finishAffinity finishes this activity and the ones below it in the task that share its
        // affinity.
        finishAffinity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        context = this;

        adList = findViewById(R.id.listAdv);
        // A span count of 1 turns the grid into one vertical column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
        adList.setLayoutManager(gridLayoutManager);
        adList.setItemAnimator(new DefaultItemAnimator());
        MoreAppsAdapter adapter = new MoreAppsAdapter(context, bannerImages, appPackages);
        adList.setAdapter(adapter);


        // adView is bound here, before onResume can run, so loadAds always has a view to call.
        adView = findViewById(R.id.ggAdView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadAds();
    }

    @Override
    public void onUiiOpened() {

    }

    @Override
    public void onUiiClosed() {

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdLoadFailed(AdErrors adError) {
    }

    @Override
    public void onReadyForRefresh() {
    }
}
