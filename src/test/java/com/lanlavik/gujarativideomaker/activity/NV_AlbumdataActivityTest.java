/*
 * Tests the saved-videos screen, which reads the folder named after the app in the data directory.
 * From four 2 KB .mp4 files, a 100-byte .mp4 and a .txt file it expects the four larger videos
 * plus one ad slot. The empty-state layout must be hidden when videos exist and shown when there
 * are none.
 */
package com.lanlavik.gujarativideomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlavik.gujarativideomaker.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;
import java.util.TreeSet;

public class NV_AlbumdataActivityTest extends AppTest {
    static NV_AlbumdataActivity open() {
        return Robolectric.buildActivity(NV_AlbumdataActivity.class).setup().get();
    }

    @Test
    public void listsSavedVideosOverOneKilobyteWithAdSlotBeforeEveryThird() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Files are written where the album screen looks: a folder named by app_name inside the
        // app's data directory.
        File folder = new File(app.getDataDir(), app.getString(R.string.app_name));
        folder.mkdirs();
        for (String name : new String[]{"a.mp4", "b.mp4", "c.mp4", "d.mp4", "notes.txt"}) {
            Files.write(new File(folder, name).toPath(), new byte[2048]);
        }
        // 100 bytes is under the one-kilobyte limit in the test name, so tiny.mp4 must be left
        // out; notes.txt is left out by its extension.
        Files.write(new File(folder, "tiny.mp4").toPath(), new byte[100]);
        NV_AlbumdataActivity album = open();
        RecyclerView list = album.findViewById(R.id.rv_video_list);
        // Four videos plus one ad slot give 5 rows.
        assertEquals(5, list.getAdapter().getItemCount());
        // Three videos come first, then the ad slot at position 3, then the fourth video.
        assertEquals(R.layout.ad_slot, list.getAdapter().getItemViewType(3));
        Set<String> names = new TreeSet<>();
        // The names go into a set because the listing order is not checked.
        for (View item : viewsWithText(album, ".mp4")) {
            names.add(((TextView) item).getText().toString());
        }
        assertEquals(Set.of("a.mp4", "b.mp4", "c.mp4", "d.mp4"), names);
        assertEquals(View.GONE, album.findViewById(R.id.layoutConnection).getVisibility());
    }

    @Test
    public void withoutVideosShowsNoVideosLayout() {
        // Nothing is written in this test, so no videos are found and the empty-state layout
        // shows.
        assertEquals(View.VISIBLE, open().findViewById(R.id.layoutConnection).getVisibility());
    }

    @Test
    public void backArrowClosesScreen() {
        NV_AlbumdataActivity album = open();
        album.findViewById(R.id.ll_back).performClick();
        assertTrue(album.isFinishing());
    }
}
