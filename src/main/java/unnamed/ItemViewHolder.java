/*
 * Plain holder for one row view, adding nothing to the RecyclerView base.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The brand-list adapters' view holder: a RecyclerView.ViewHolder over one item view.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View view) {
        super(view);
    }
}
