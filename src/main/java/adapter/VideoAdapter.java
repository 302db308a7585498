/*
 * Lists videos as cards titled from each item; an item of itemType 1 returns null and so gets
 * TextAdapter's ad slot layout.
 */
package adapter;

import android.app.Activity;

import com.lanlavik.gujarativideomaker.R;

import java.util.ArrayList;

import util.VideoItem;

public class VideoAdapter extends TextAdapter<VideoItem> {
    public VideoAdapter(Activity activity, ArrayList<VideoItem> videos) {
        super(videos, R.layout.item_card);
    }

    @Override
    String text(VideoItem item) {
        // Any other itemType shows its title, and a null title would also make the row an ad slot.
        return item.itemType == 1 ? null : item.title;
    }
}
