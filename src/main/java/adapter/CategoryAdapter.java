/*
 * Lists video categories by name on category rows and hands every tap to the library screen,
 * passing the tapped row's position together with the whole item list so the screen can decide
 * what to load.
 */
package adapter;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlavik.gujarativideomaker.R;
import com.lanlavik.gujarativideomaker.activity.NV_LibraryActivity;

import java.util.ArrayList;

import util.CategoryItem;

public class CategoryAdapter extends TextAdapter<CategoryItem> {
    private final NV_LibraryActivity library;

    public CategoryAdapter(Activity activity, ArrayList<CategoryItem> categories, NV_LibraryActivity library) {
        super(categories, R.layout.item_category);
        this.library = library;
    }

    @Override
    String text(CategoryItem item) {
        // A null category name would turn this row into an ad slot.
        return item.category;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The position is read when the tap happens, not when the row is bound, so it stays right
        // if rows move afterwards; during an adapter update it can be RecyclerView.NO_POSITION
        // (-1).
        holder.itemView.setOnClickListener(view -> library.selectCategory(holder.getAdapterPosition(), items));
    }
}
