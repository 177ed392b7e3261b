/*
 * Eases the results grid's window alignment offset after an index jump. As the selection moves
 * away from pendingPosition, the offset drops by one row height per row moved, but never below
 * alignOffset. Once the base offset is reached, pendingPosition is reset to -1, which disables
 * this listener until the next jump.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import androidx.leanback.widget.VerticalGridView;

final class ScrollAlignListener extends ChildSelectedListener {
    final ResultsAdapter owner;
    final VerticalGridView grid;

    @Override
    public final void onChildSelected(RecyclerView recyclerView, ItemViewHolder viewHolder, int index) {
        ResultsAdapter res = this.owner;
        if (res.pendingPosition == -1) {
            return;
        }
        if (res.pendingPosition == index) {
            return;
        }
        int l = res.alignOffset;
        int i = this.grid.getWindowAlignmentOffset();
        ResultsAdapter res12 = this.owner;
        // Example: offset 130, rowHeight 40, base 10, moving 2 rows gives max(10, 130-80)=50.
        int newOffset = Math.max(l, i - (res12.rowHeight * Math.abs(index - res12.pendingPosition)));
        this.grid.setWindowAlignmentOffset(newOffset);
        ResultsAdapter res2 = this.owner;
        // Keeping the new index as pendingPosition makes the next step measure from here.
        res2.pendingPosition = newOffset == res2.alignOffset ? -1 : index;
    }

    public ScrollAlignListener(ResultsAdapter owner, VerticalGridView grid) {
        this.owner = owner;
        this.grid = grid;
    }
}
