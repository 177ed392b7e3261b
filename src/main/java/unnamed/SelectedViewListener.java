/*
 * Keeps the selected state only on the most recently selected index view. When the right grid
 * selects a child, the previous view is cleared and the new one set; a null holder leaves
 * everything unchanged.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

final class SelectedViewListener extends ChildSelectedListener {
    final IndexAdapter adapter;

    @Override
    public final void onChildSelected(RecyclerView recyclerView, ItemViewHolder viewHolder, int index) {
        if (viewHolder != null) {
            if (adapter.selectedView != null) {
                adapter.selectedView.setSelected(false);
            }
            adapter.selectedView = viewHolder.itemView;
            adapter.selectedView.setSelected(true);
        }
    }

    public SelectedViewListener(IndexAdapter adapter) {
        this.adapter = adapter;
    }
}
