/*
 * Adapts leanback's selection callback into onChildSelected, dropping the subposition and casting
 * the view holder.
 */
package unnamed;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The grids' selection listener: leanback's OnChildViewHolderSelectedListener, whose callback the
 * subclasses take as onChildSelected without the sub-position.
 */
abstract class ChildSelectedListener extends OnChildViewHolderSelectedListener {
    @Override
    public void onChildViewHolderSelected(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
            int position, int subposition) {
        // The cast assumes every holder in the watched grid is an ItemViewHolder; any other type
        // throws ClassCastException here. A null holder casts without error and is passed on as
        // null.
        onChildSelected(recyclerView, (ItemViewHolder) viewHolder, position);
    }

    public abstract void onChildSelected(RecyclerView recyclerView, ItemViewHolder viewHolder, int index);
}
