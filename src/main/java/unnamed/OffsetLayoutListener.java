/*
 * One-shot layout listener that measures the results grid after its next layout and then removes
 * itself. It sets the owner's rowHeight from the grid's vertical spacing plus the index_row_margin
 * dimension. It then derives the base alignOffset and applies it to the grid.
 */
package unnamed;

import android.view.View;

import androidx.leanback.widget.VerticalGridView;

import com.google.android.tv.axel.R;

final class OffsetLayoutListener implements View.OnLayoutChangeListener {
    final ResultsAdapter owner;
    final VerticalGridView grid;

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        grid.removeOnLayoutChangeListener(this);
        this.owner.rowHeight = grid.getVerticalSpacing() + Math.round(view.getResources().getDimension(R.dimen.index_row_margin));
        ResultsAdapter res = this.owner;
        int rH = res.rowHeight;
        // Half the spare height, reduced modulo one row. Example: height 500 and rowHeight 60 give
        // (500-60)/2=220, and 220%60=40.
        res.alignOffset = (bottom - top - rH) / 2 % rH;
        grid.setWindowAlignmentOffset(this.owner.alignOffset);
    }

    public OffsetLayoutListener(ResultsAdapter owner, VerticalGridView grid) {
        this.owner = owner;
        this.grid = grid;
    }
}
