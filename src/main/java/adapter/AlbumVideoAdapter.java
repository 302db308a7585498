/*
 * Shows each saved video path as a card labelled with its file name only, without the folders; a
 * null path returns null text and so becomes an ad slot row.
 */
package adapter;

import android.app.Activity;

import com.lanlavik.gujarativideomaker.R;

import java.io.File;
import java.util.ArrayList;

public class AlbumVideoAdapter extends TextAdapter<String> {
    public AlbumVideoAdapter(Activity activity, ArrayList<String> paths) {
        super(paths, R.layout.item_card);
    }

    @Override
    String text(String path) {
        return path == null ? null : new File(path).getName();
    }
}
