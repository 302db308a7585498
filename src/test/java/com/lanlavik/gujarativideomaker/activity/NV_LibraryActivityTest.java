/*
 * Tests the online video library against a local VideoServer that pages eight videos per request.
 * The screen should load the categories and the first Navratri page with an ad slot after the
 * sixth video, append later pages on scrolling to the end, replace the list when a category is
 * tapped, reload page one on pull to refresh, and show fallback layouts on failure or without a
 * network. Each test points AppUtils.serverUrl at a fresh server on a free port and stops it
 * afterwards.
 */
package com.lanlavik.gujarativideomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanlavik.gujarativideomaker.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import util.AppUtils;
import videoserver.VideoServer;

public class NV_LibraryActivityTest extends AppTest {
    VideoServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which url() then reports.
        server = new VideoServer(0);
        // serverUrl is static, so every test sets it here to avoid using another test's server.
        AppUtils.serverUrl = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    NV_LibraryActivity open() throws InterruptedException {
        NV_LibraryActivity library = Robolectric.buildActivity(NV_LibraryActivity.class).setup().get();
        // Expects 8 categories and 9 video rows: the eight videos of page one plus one ad slot.
        waitFor(() -> count(library, R.id.rv_all_category) == 8 && count(library, R.id.rv_all_videos) == 9);
        return library;
    }

    static int count(NV_LibraryActivity library, int listId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) library.findViewById(listId)).getAdapter();
        // The adapter may not be set until the first response arrives, which counts as zero rows.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    static String text(NV_LibraryActivity library, int listId, int position) {
        // Gives null for rows that are not laid out or are not a TextView, such as ad slots.
        View item = ((RecyclerView) library.findViewById(listId)).getLayoutManager().findViewByPosition(position);
        return item instanceof TextView ? ((TextView) item).getText().toString() : null;
    }

    void scrollToEnd(NV_LibraryActivity library, int page, int itemsAfter) throws InterruptedException {
        RecyclerView videos = library.findViewById(R.id.rv_all_videos);
        videos.scrollToPosition(videos.getAdapter().getItemCount() - 1);
        // Advances the paused main looper by 200 ms so scroll callbacks and any delayed posts run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitFor(() -> count(library, R.id.rv_all_videos) == itemsAfter);
        // Checks the page number that was actually requested, not only the row count.
        assertTrue(server.requests.contains("getvideo Navratri " + page));
    }

    @Test
    public void categoriesShowTheirNames() throws Exception {
        NV_LibraryActivity library = open();
        assertEquals("Navratri", text(library, R.id.rv_all_category, 0));
        assertEquals("Latest", text(library, R.id.rv_all_category, 1));
    }

    @Test
    public void firstPageOfNavratriFillsGridWithAdAfterSixthVideo() throws Exception {
        NV_LibraryActivity library = open();
        assertEquals("Garba 01", text(library, R.id.rv_all_videos, 0));
        assertEquals("Garba 06", AppUtils.videos.get(5).title);
        // The ad slot sits at index 6, after the first six videos, which pushes Garba 07 to index
        // 7.
        assertEquals(1, AppUtils.videos.get(6).itemType);
        assertEquals("Garba 07", AppUtils.videos.get(7).title);
    }

    @Test
    public void tappedCategoryReplacesListWithItsFirstPage() throws Exception {
        NV_LibraryActivity library = open();
        // Page 2 adds eight videos and one more ad slot: 9 + 9 = 18 rows.
        scrollToEnd(library, 2, 18);
        viewsWithText(library, "Love").get(0).performClick();
        // The list is replaced, not appended: 18 rows drop to 2.
        waitFor(() -> count(library, R.id.rv_all_videos) == 2);
        assertEquals("Love Song", text(library, R.id.rv_all_videos, 0));
        assertTrue(server.requests.contains("getvideo Love 1"));
    }

    @Test
    public void scrollingToEndAppendsNextPages() throws Exception {
        NV_LibraryActivity library = open();
        scrollToEnd(library, 2, 18);
        // Garba 16 is the last row of page 2, at index 17.
        assertEquals("Garba 16", AppUtils.videos.get(17).title);
        // Page 3 holds only Garba 17 and no ad slot, giving 19 rows.
        scrollToEnd(library, 3, 19);
        assertEquals("Garba 17", AppUtils.videos.get(18).title);
    }

    @Test
    public void pullToRefreshLoadsFirstPageAgain() throws Exception {
        NV_LibraryActivity library = open();
        scrollToEnd(library, 2, 18);
        // SwipeRefreshLayout has no public way to fire its listener, so the private field is read
        // by reflection.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(library.findViewById(R.id.swiperefreshLayout))).onRefresh();
        waitFor(() -> count(library, R.id.rv_all_videos) == 9);
        // Refresh asks for page 1 again rather than page 3, and the list goes back to 9 rows.
        assertEquals(List.of("getvideo Navratri 1", "getvideo Navratri 2", "getvideo Navratri 1"), server.requests.stream().filter(r -> r.startsWith("getvideo")).toList());
    }

    @Test
    public void failedVideoRequestsEndTheWaitAndTheFailedPageIsAskedAgain() throws Exception {
        NV_LibraryActivity library = open();
        // A server that is started and then stopped gives a URL where connections are refused.
        VideoServer down = new VideoServer(0);
        down.stop();
        AppUtils.serverUrl = down.url();
        viewsWithText(library, "Love").get(0).performClick();
        // The progress layout must hide even when the request fails, and the no-data layout must
        // show instead.
        waitFor(() -> library.findViewById(R.id.ll_progressbar).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, library.findViewById(R.id.ll_no_data_available).getVisibility());

        AppUtils.serverUrl = server.url();
        viewsWithText(library, "Navratri").get(0).performClick();
        waitFor(() -> count(library, R.id.rv_all_videos) == 9);
        // With the server down, scrolling to the end sends a page-2 request that fails.
        AppUtils.serverUrl = down.url();
        RecyclerView videos = library.findViewById(R.id.rv_all_videos);
        videos.scrollToPosition(8);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Real time passes so the refused connection can return before the looper delivers the
        // error.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        AppUtils.serverUrl = server.url();
        // Scrolling back to the top and then to the end again must ask for page 2 once more, so a
        // failed page is neither skipped nor treated as loaded.
        videos.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        scrollToEnd(library, 2, 18);
    }

    @Test
    public void withoutNetworkLoadingAnimationShowsAndNothingIsRequested() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes AppUtils.isNetworkAvailable return false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        NV_LibraryActivity library = Robolectric.buildActivity(NV_LibraryActivity.class).setup().get();
        // Waits in real time so that any request sent by mistake would reach the server before the
        // check.
        Thread.sleep(200);
        assertEquals(View.VISIBLE, library.findViewById(R.id.animationView).getVisibility());
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void backArrowClosesAndReopenedScreenShowsEachItemOnce() throws Exception {
        NV_LibraryActivity library = open();
        library.findViewById(R.id.ll_back).performClick();
        assertTrue(library.isFinishing());
        // The static lists keep their contents across activities; reopening must still show 8
        // categories and 9 rows, not doubled.
        open();
        assertEquals(8, AppUtils.categories.size());
        assertEquals(9, AppUtils.videos.size());
    }
}
