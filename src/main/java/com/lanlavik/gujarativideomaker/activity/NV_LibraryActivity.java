/*
 * Runs the online video library. It posts requests to a server for the category list and for pages
 * of videos in the selected category, then shows them in a horizontal category strip and a
 * two-column staggered grid. Videos are appended to the shared AppUtils.videos list, with an ad
 * placeholder (itemType 1) after every sixth video. loadVideos attaches a new adapter for a fresh
 * load, while loadMoreVideos is triggered by scrolling to the end, appends the next page and
 * notifies the existing adapter. pageNo, loadingMore and itemCounter carry paging state between
 * requests; choosing a category or swiping to refresh starts again at page 1.
 */
package com.lanlavik.gujarativideomaker.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.greedygame.core.adview.general.AdLoadCallback;
import com.greedygame.core.adview.general.GGAdview;
import com.greedygame.core.models.general.AdErrors;
import com.lanlavik.gujarativideomaker.R;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import adapter.CategoryAdapter;
import adapter.VideoAdapter;

import util.AppInitializer;
import util.AppUtils;
import util.CategoryItem;
import util.JsonPostRequest;
import util.VideoItem;

public class NV_LibraryActivity extends AppCompatActivity implements AdLoadCallback {

    private RecyclerView categoryList = null;
    private RecyclerView videoList = null;
    private LinearLayout noDataLayout = null;
    private final ArrayList<VideoItem> videoItems = new ArrayList<>();
    private Activity activity;
    private StaggeredGridLayoutManager gridManager;
    /**
     * This default matches position 0 in selectCategory and the first load in setupVideoList.
     */
    private String selectedCategory = "Navratri";
    private SwipeRefreshLayout swipeRefresh;
    private LottieAnimationView loadingAnimation;
    private LinearLayout progressLayout;
    /**
     * 1-based page number sent as page_no. It is raised before a load-more request and lowered
     * again if that request fails.
     */
    private int pageNo = 1;
    /**
     * Set while a next-page request is pending, so further scroll events do not queue duplicates.
     * It is cleared on success or on error.
     */
    private boolean loadingMore = false;
    private VideoAdapter videoAdapter;
    private CategoryAdapter categoryAdapter;
    RelativeLayout backLayout;
    GGAdview adView;

    private int visibleCount, totalCount, firstVisible;
    private LottieAnimationView noDataAnimation;
    /**
     * Counts real videos since the last ad placeholder. Only loadVideos resets it, so the count
     * carries across load-more pages; for example, 4 videos on page 1 and 4 on page 2 put the
     * placeholder after the second video of page 2.
     */
    int itemCounter = 0;


    /**
     * Copies an asset file into the cache directory under the same name, overwriting any earlier
     * copy. An exception is caught silently, so a missing asset simply leaves no file.
     */
    private void copyAssetToCache(String assetFileName) {
        InputStream myInput;
        try {
            // Get input stream for file inside /assets folder
            myInput = getAssets().open(assetFileName);
            // Path to application's cache directory
            String outFileName = getCacheDir() + "/" + assetFileName;
            // Open output stream for the file inside the cache directory
            FileOutputStream myOutput = new FileOutputStream(outFileName);
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end of the stream. Only length bytes are written because the
            // last chunk can be partial; a 2500-byte file is written as 1024, 1024 and 452 bytes.
            while ((length = myInput.read(buffer)) != -1) {
                myOutput.write(buffer, 0, length);
            }
            myInput.close();
            myOutput.flush();
            myOutput.close();

        } catch (Exception e) {
        }
    }

    /**
     * Posts the token, appends every returned category to the static AppUtils.categories, then
     * attaches the horizontal adapter. Items are appended, so callers clear the list first, as
     * setupVideoList does.
     */
    private void loadCategories() {
        Map<String, String> postParam = new HashMap<String, String>();
        postParam.put("secure_token_key", AppUtils.secureToken);
        Request<JSONObject> jsonObjReq = new JsonPostRequest(Request.Method.POST, AppUtils.serverUrl + "getcategory", postParam, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Each entry must have "category" and "image". A missing key throws, and that
                    // stops the loop before the adapter is attached.
                    JSONObject jsonObject = new JSONObject(response.toString());
                    JSONArray data = jsonObject.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject categoryObject = data.getJSONObject(i);

                        CategoryItem item = new CategoryItem();
                        item.category = categoryObject.getString("category");
                        item.image = categoryObject.getString("image");

                        AppUtils.categories.add(item);
                    }
                    categoryAdapter = new CategoryAdapter(activity, AppUtils.categories, NV_LibraryActivity.this);
                    // A one-row grid laid out horizontally gives a sideways scrolling strip.
                    categoryList.setLayoutManager(new GridLayoutManager(activity, 1, GridLayoutManager.HORIZONTAL, false));
                    categoryList.setAdapter(categoryAdapter);
                } catch (Exception e) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
        };
        // Caching is turned off so each call goes to the server; each call also creates its own
        // request queue.
        jsonObjReq.setShouldCache(false);
        Volley.newRequestQueue(this).add(jsonObjReq);
    }


    /**
     * Resets to page 1 and empties the shared list, notifying the adapter so the grid clears at
     * once, then reloads the current category.
     */
    private void refreshVideos() {
        pageNo = 1;
        videoItems.clear();
        AppUtils.videos.clear();
        if (videoAdapter != null) {
            videoAdapter.notifyDataSetChanged();
        }
        loadVideos(selectedCategory);
        // The swipe spinner is stopped right after the request is queued, not when data arrives;
        // progressLayout shows the wait instead.
        swipeRefresh.setRefreshing(false);
    }

    private void setupVideoList() {
        gridManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        videoList.setLayoutManager(gridManager);
        videoList.setHasFixedSize(true);
        videoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            private void loadNextPage() {
                loadMoreVideos(selectedCategory);
                // The progress layout is hidden as soon as the request is queued, before its
                // response comes back.
                progressLayout.setVisibility(View.GONE);
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                visibleCount = gridManager.getChildCount();
                totalCount = gridManager.getItemCount();
                int[] firstVisibleItem = gridManager.findFirstVisibleItemPositions(null);
                if (firstVisibleItem != null && firstVisibleItem.length > 0) {
                    firstVisible = firstVisibleItem[0];
                }
                // This fires when the visible child count plus the first visible position reaches
                // the item count. For example, with 20 items, 6 visible children and the first at
                // 14, 6 + 14 >= 20 triggers the next page. firstVisible comes from the first span
                // only.
                if (!loadingMore && (visibleCount + firstVisible >= totalCount)) {
                    loadingMore = true;
                    ++pageNo;
                    progressLayout.setVisibility(View.VISIBLE);
                    // The next-page request is posted 100 ms later on the main thread.
                    new Handler(getMainLooper()).postDelayed(() -> loadNextPage(), 100);
                }
            }
        });

        // With a network connection, the static lists are cleared so a relaunch does not append to
        // old data, then categories and the first Navratri page are requested. Offline, only the
        // looping animation is shown and no request is made here.
        if (AppUtils.isNetworkAvailable(activity)) {
            loadingAnimation.setVisibility(View.GONE);
            loadingAnimation.cancelAnimation();
            AppUtils.categories.clear();
            AppUtils.videos.clear();
            loadCategories();
            loadVideos("Navratri");
        } else {
            loadingAnimation.setVisibility(View.VISIBLE);
            loadingAnimation.playAnimation();
        }
    }

    private void loadMoreVideos(String category) {
        Map<String, String> postParam = new HashMap<String, String>();
        postParam.put("secure_token_key", AppUtils.secureToken);
        // The page number is sent as a decimal string.
        postParam.put("page_no", "" + pageNo);
        postParam.put("category_name", category);
        Request<JSONObject> jsonObjReq = new JsonPostRequest(Request.Method.POST, AppUtils.serverUrl + "getvideo", postParam, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    JSONArray data = jsonObject.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {

                        JSONObject videoObject = data.getJSONObject(i);

                        VideoItem item = new VideoItem();
                        // id and category are read but not kept; a missing one still throws and
                        // ends parsing of this page.
                        videoObject.getString("id");
                        item.title = videoObject.getString("title");
                        videoObject.getString("category");
                        item.videoThumb = videoObject.getString("video_thumb");
                        item.videoLink = videoObject.getString("video_link");
                        item.videoZip = videoObject.getString("video_zip");
                        item.itemType = 0;

                        itemCounter++;

                        AppUtils.videos.add(item);
                        // an ad item follows every sixth video
                        if (itemCounter == 6) {
                            VideoItem adItem = new VideoItem();
                            adItem.itemType = 1;
                            AppUtils.videos.add(adItem);
                            itemCounter = 0;
                        }
                    }

                    noDataLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    videoList.setVisibility(View.VISIBLE);
                    // Reuses the adapter built by loadVideos, which wraps the same AppUtils.videos
                    // list, so a notify is enough to show the appended items.
                    videoAdapter.notifyDataSetChanged();
                    loadingMore = false;
                } catch (Exception e) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Undoes the increment so the next scroll asks for the same page again.
                --pageNo;
                loadingMore = false;
            }
        }) {
        };
        jsonObjReq.setShouldCache(false);
        Volley.newRequestQueue(this).add(jsonObjReq);
    }

    /**
     * Requests the page in pageNo, which callers set to 1, and attaches a new adapter on success;
     * itemCounter restarts so placeholders are counted from this load.
     */
    public void loadVideos(String category) {
        itemCounter = 0;

        progressLayout.setVisibility(View.VISIBLE);
        Map<String, String> postParam = new HashMap<String, String>();
        postParam.put("secure_token_key", AppUtils.secureToken);
        postParam.put("page_no", "" + pageNo);
        postParam.put("category_name", category);

        Request<JSONObject> jsonObjReq = new JsonPostRequest(Request.Method.POST, AppUtils.serverUrl + "getvideo", postParam, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    JSONArray data = jsonObject.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {

                        JSONObject videoObject = data.getJSONObject(i);

                        VideoItem item = new VideoItem();
                        videoObject.getString("id");
                        item.title = videoObject.getString("title");
                        videoObject.getString("category");
                        item.videoThumb = videoObject.getString("video_thumb");
                        item.videoLink = videoObject.getString("video_link");
                        item.videoZip = videoObject.getString("video_zip");
                        item.itemType = 0;

                        itemCounter++;

                        AppUtils.videos.add(item);
                        // an ad item follows every sixth video
                        if (itemCounter == 6) {
                            VideoItem adItem = new VideoItem();
                            adItem.itemType = 1;
                            AppUtils.videos.add(adItem);
                            itemCounter = 0;
                        }
                    }

                    noDataLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    videoList.setVisibility(View.VISIBLE);
                    // A new adapter is attached on each successful load, and loadMoreVideos later
                    // notifies this instance.
                    videoAdapter = new VideoAdapter(activity, AppUtils.videos);
                    videoList.setAdapter(videoAdapter);
                } catch (Exception e) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error the no-data layout is shown and the progress layout
                // hidden.
                noDataLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        }) {
        };
        jsonObjReq.setShouldCache(false);
        Volley.newRequestQueue(this).add(jsonObjReq);
    }


    /**
     * Maps positions 0 to 7 to fixed category names. Any other position keeps the previous
     * category, and that one is reloaded from page 1 after the shared list is cleared.
     */
    public void selectCategory(int position, ArrayList<CategoryItem> categories) {
        AppUtils.videos.clear();
        pageNo = 1;
        if (position == 0) {
            selectedCategory = "Navratri";
        } else if (position == 1) {
            selectedCategory = "Latest";
        } else if (position == 2) {
            selectedCategory = "Love";
        } else if (position == 3) {
            selectedCategory = "Lyrical";
        } else if (position == 4) {
            selectedCategory = "Attitude";
        } else if (position == 5) {
            selectedCategory = "Dialogue";
        } else if (position == 6) {
            selectedCategory = "Sad";
        } else if (position == 7) {
            selectedCategory = "Romantic";
        }

        loadVideos(selectedCategory);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contain_main);
        // activity is set before setupVideoList and the request callbacks use it.
        activity = NV_LibraryActivity.this;

        progressLayout = findViewById(R.id.ll_progressbar);
        swipeRefresh = findViewById(R.id.swiperefreshLayout);
        noDataAnimation = findViewById(R.id.lottiAnimationNodata);
        loadingAnimation = findViewById(R.id.animationView);
        categoryList = findViewById(R.id.rv_all_category);
        noDataLayout = findViewById(R.id.ll_no_data_available);
        videoList = findViewById(R.id.rv_all_videos);
        backLayout = findViewById(R.id.ll_back);

        adView = findViewById(R.id.ggAdView);
        noDataAnimation.playAnimation();
        new AppInitializer(activity);
        // The instance is built before the static initialize call, as on the home screen.
        AppInitializer.initialize();

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // An empty builder installs a VM policy with no detections or penalties, replacing
        // whatever policy the process had.
        StrictMode.setVmPolicy(builder.build());

        // Copies the blank image into the cache on every create.
        copyAssetToCache("blankimage.jpg");

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back control finishes this screen directly.
                finish();
            }
        });
        swipeRefresh.setOnRefreshListener(() -> refreshVideos());
        // Must run after all views above are bound, since it uses loadingAnimation, progressLayout
        // and both lists.
        setupVideoList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new banner ad is requested every time the screen resumes.
        loadAds();
    }

    private void loadAds() {
        adView.loadAd(this);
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
