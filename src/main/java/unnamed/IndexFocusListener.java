/*
 * Jumps the results grid when an index label gains focus. The jump goes to the first row of the
 * focused section unless the grid's current row already belongs to that section. It then adjusts
 * the window alignment offset to fit the target row. The target is stored in
 * owner.pendingPosition, which ScrollAlignListener reads to ease the offset back as the selection
 * moves.
 */
package unnamed;

import android.view.View;

import androidx.leanback.widget.BaseGridView;

public final class IndexFocusListener implements View.OnFocusChangeListener {
    public final IndexAdapter adapter;
    public final int index;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        IndexAdapter adapter = this.adapter;
        int index = this.index;
        if (hasFocus) {
            int selectedPosition = adapter.owner.leftGrid.getSelectedPosition();
            // A grid with no selection (-1) is left alone, as is one whose selected row already
            // maps to this section in sectionIndexes.
            if (selectedPosition != -1 && index != ((Integer) adapter.owner.sectionIndexes.get(selectedPosition)).intValue()) {
                ResultsAdapter owner = adapter.owner;
                owner.pendingPosition = ((Integer) owner.sectionStarts.get(index)).intValue();
                // Section start 0 is redirected to row 1 with the base alignOffset, and the method
                // returns without the extra offset below.
                if (adapter.owner.pendingPosition == 0) {
                    BaseGridView leftGrid2 = adapter.owner.leftGrid;
                    adapter.owner.pendingPosition = 1;
                    leftGrid2.setSelectedPosition(1);
                    adapter.owner.leftGrid.setWindowAlignmentOffset(adapter.owner.alignOffset);
                    return;
                }
                adapter.owner.leftGrid.setSelectedPosition(adapter.owner.pendingPosition);
                int itemCount = adapter.owner.getItemCount();
                ResultsAdapter owner2 = adapter.owner;
                // Adds one rowHeight for each row beyond four that remains below the target,
                // capped at three rows. Example: 30 items, target 25, rowHeight 40, alignOffset 10
                // gives 30-25-4=1, so the offset is 10+40=50.
                int pendingOffset = owner2.alignOffset + (owner2.rowHeight * Math.min(3, Math.max(0, itemCount - owner2.pendingPosition - 4)));
                if (adapter.owner.leftGrid.getWindowAlignmentOffset() != pendingOffset) {
                    adapter.owner.leftGrid.setWindowAlignmentOffset(pendingOffset);
                }
            }
        }
    }

    public IndexFocusListener(IndexAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }
}
