/*
 * Lists the user's saved videos. scanVideos reads the folder named after the app under the app's
 * private data directory and keeps .mp4 files larger than 1 KB. showVideos then inserts null
 * placeholders into that list and hands the result to a two-column staggered grid. When nothing
 * qualifies, a fallback layout is made visible instead. A banner ad reloads on each resume, and
 * the back control returns to the previous screen.
 */
package com.lanlavik.gujarativideomaker.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.greedygame.core.adview.general.AdLoadCallback;
import com.greedygame.core.adview.general.GGAdview;
import com.greedygame.core.models.general.AdErrors;
import com.lanlavik.gujarativideomaker.R;

import java.io.File;
import java.util.ArrayList;

import adapter.AlbumVideoAdapter;

public class NV_AlbumdataActivity extends AppCompatActivity implements AdLoadCallback {


    RelativeLayout backLayout;
    private RecyclerView videoList;
    StaggeredGridLayoutManager gridManager;
    private RelativeLayout connectionLayout;
    GGAdview adView;

    /**
     * videoPaths holds the scan result; displayPaths is what the adapter shows, with the null
     * placeholders mixed in.
     */
    ArrayList<String> videoPaths = new ArrayList<>();
    ArrayList<String> displayPaths = new ArrayList<>();


    private void goBack(View view) {
        onBackPressed();
    }

    private void loadAds() {
        adView.loadAd(this);
    }

    /**
     * Clears and refills the videoPaths field, then returns that same list object.
     */
    public ArrayList<String> scanVideos(
    ) {
        String toPath;

        videoPaths.clear();
        File folder;

        // The folder is created if it is missing, so on a first run listFiles finds an empty
        // directory.
        folder = new File(getDataDir().toString(), getResources().getString(R.string.app_name));
        if (!folder.exists()) {
            folder.mkdirs();
        }

        toPath = folder.getPath();

        if (!new File(toPath).exists()) {
            new File(toPath).mkdirs();
        }

        File allFiles[] = new File(toPath).listFiles();
        // listFiles returns null when the path cannot be listed, and in that case the list stays
        // empty.
        if (allFiles != null) {

            for (int i = 0; i < allFiles.length; i++) {
                if (allFiles[i].isFile()) {
                    System.out.println("File " + allFiles[i].getName());
                    // This is a substring test, so ".mp4" anywhere in the name qualifies, not only
                    // at the end.
                    if (allFiles[i].getName().contains(".mp4")) {

                        // Files of 1024 bytes or fewer are skipped.
                        if (allFiles[i].length() > 1024) {
                            videoPaths.add(allFiles[i].getPath());
                        }
                    }
                } else if (allFiles[i].isDirectory()) {
                    System.out.println("Directory " + allFiles[i].getName());
                }
            }

        }

        return videoPaths;
    }


    public void showVideos() {
        videoPaths = scanVideos();

        if (videoPaths.size() > 0) {

            for (int i = 0; i < videoPaths.size(); i++) {

                // a null entry marks an ad slot before every third video
                if (i % 3 == 0) {
                    // Index 0 is excluded so the list never starts with a placeholder; for
                    // example, five videos v0 to v4 become v0, v1, v2, null, v3, v4.
                    if (i != 0) {
                        displayPaths.add(null);
                    }
                }

                displayPaths.add(videoPaths.get(i));
            }

            if (displayPaths != null && displayPaths.size() > 0) {
                AlbumVideoAdapter videoAdapter = new AlbumVideoAdapter(NV_AlbumdataActivity.this, displayPaths);
                // Two columns, scrolling vertically.
                gridManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                videoList.setLayoutManager(gridManager);
                videoList.setAdapter(videoAdapter);
            }
        } else {
            // With no videos, no layout manager or adapter is attached; only the fallback layout
            // appears.
            connectionLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);

        backLayout = findViewById(R.id.ll_back);
        videoList = findViewById(R.id.rv_video_list);
        connectionLayout = findViewById(R.id.layoutConnection);

        adView = findViewById(R.id.ggAdView);

        // The scan runs only in onCreate, so files added later appear only after the activity is
        // created again.
        showVideos();

        // goBack is private but matches the OnClickListener shape, so a method reference can be
        // passed.
        backLayout.setOnClickListener(this::goBack);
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
