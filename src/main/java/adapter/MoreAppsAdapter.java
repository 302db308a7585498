/*
 * Shows a fixed row of promotional banner images and opens the matching app's store page when one
 * is tapped. The two arrays are paired by index, and bannerImages alone decides the row count, so
 * appPackages needs at least as many entries.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlavik.gujarativideomaker.R;

import util.AppUtils;

public class MoreAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final int[] bannerImages;
    private final String[] appPackages;

    public MoreAppsAdapter(Context context, int[] bannerImages, String[] appPackages) {
        this.context = context;
        this.bannerImages = bannerImages;
        this.appPackages = appPackages;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract;
        // onBindViewHolder casts the inflated item_banner root to ImageView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_banner, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(bannerImages[position]);
        // The position is read at tap time; ExitActivityTest taps row 2 and expects the store page
        // for appPackages[2].
        holder.itemView.setOnClickListener(view -> AppUtils.openStorePage(context, appPackages[holder.getAdapterPosition()]));
    }

    @Override
    public int getItemCount() {
        return bannerImages.length;
    }
}
