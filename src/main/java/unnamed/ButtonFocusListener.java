/*
 * Focus listener for one key button in the results grid. When the button gains focus, it smoothly
 * scrolls the owner's rightGrid (the section index) to the section that holds this row. It also
 * stores the button's text and favourites flag in the owner's selection fields. Losing focus
 * changes nothing.
 */
package unnamed;

import android.view.View;

import androidx.leanback.widget.VerticalGridView;

public final class ButtonFocusListener implements View.OnFocusChangeListener {
    public final ResultsAdapter owner;
    public final int position;
    public final String label;
    public final boolean selectedFlag;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ResultsAdapter owner = this.owner;
        int position = this.position;
        String label = this.label;
        boolean selectedFlag = this.selectedFlag;
        if (hasFocus) {
            VerticalGridView grid = owner.rightGrid;
            // sectionIndexes has one entry per adapter position, so the row position indexes it
            // directly.
            int intValue = ((Integer) owner.sectionIndexes.get(position)).intValue();
            grid.smoothScrollToPosition(intValue);
            owner.selectedText = label;
            owner.selectedFirst = selectedFlag;
        }
    }

    public ButtonFocusListener(ResultsAdapter owner, int position, String label, boolean selectedFlag) {
        this.owner = owner;
        this.position = position;
        this.label = label;
        this.selectedFlag = selectedFlag;
    }
}
