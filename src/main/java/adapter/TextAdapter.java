/*
 * Base for the list adapters that show one line of text per item, where subclasses supply only
 * text(). The layout resource id doubles as the view type, so getItemViewType chooses ad_slot or
 * layoutId and onCreateViewHolder inflates that id directly. The caller's list is kept as is, and
 * subclasses can read it through items.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlavik.gujarativideomaker.R;

import java.util.ArrayList;

/** A row of text per item, inflated from layoutId; an item without text is an ad slot. */
abstract class TextAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final ArrayList<T> items;
    private final int layoutId;

    TextAdapter(ArrayList<T> items, int layoutId) {
        this.items = items;
        this.layoutId = layoutId;
    }

    /**
     * Must give the same answer for an item on every call, because it decides both the view type
     * and the text that is bound.
     */
    abstract String text(T item);

    @Override
    public int getItemViewType(int position) {
        // For example, a titled item in VideoAdapter gets R.layout.item_card, and an untitled one
        // gets R.layout.ad_slot.
        return text(items.get(position)) == null ? R.layout.ad_slot : layoutId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ad slot rows, or layouts whose root is not a TextView, are left untouched.
        if (holder.itemView instanceof TextView) {
            ((TextView) holder.itemView).setText(text(items.get(position)));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
