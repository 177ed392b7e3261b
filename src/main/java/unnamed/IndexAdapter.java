/*
 * Adapter for the section index shown in the owner's rightGrid. It shows one TextView per section
 * of the owning ResultsAdapter, labelled from sectionLabels. Binding attaches an
 * IndexFocusListener that jumps the results grid to that section. A SelectedViewListener on the
 * right grid keeps the selected state only on the most recently selected index view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.tv.axel.R;

final class IndexAdapter extends ItemAdapter {
    final ResultsAdapter owner;
    public View selectedView;

    public IndexAdapter(ResultsAdapter owner) {
        this.owner = owner;
        // Positions serve as stable ids, which holds because the section lists are built once in
        // the owner's constructor and never change.
        setHasStableIds(true);
        owner.rightGrid.addOnChildViewHolderSelectedListener(new SelectedViewListener(this));
    }

    @Override
    public final int getItemCount() {
        // One index row per section start, so the index length matches sectionLabels.
        return ((ArrayBackedList) owner.sectionStarts).count;
    }

    @Override
    public final long getItemId(int index) {
        return (long) index;
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int index) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_index, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder viewHolder, int index) {
        final TextView textView = (TextView) viewHolder.itemView;
        String label = (String) owner.sectionLabels.get(index);
        textView.setText(label);
        int focusIndex = index;
        // Row 0 is the ★ favourites section when filtered has entries and a letter section
        // otherwise, so it gets the favourites description only in the first case.
        if (index == 0) {
            if (owner.filtered.isEmpty()) {
                focusIndex = 0;
                final CharSequence contentDescription = textView.getContext().getString(R.string.key_section_description, label);
                textView.setContentDescription(contentDescription);
            } else {
                final CharSequence contentDescription2 = textView.getContext().getString(R.string.key_section_favorites_description);
                textView.setContentDescription(contentDescription2);
            }
        } else {
            final CharSequence contentDescription3 = textView.getContext().getString(R.string.key_section_description, label);
            textView.setContentDescription(contentDescription3);
        }
        // The listener receives the section number, which IndexFocusListener maps to that
        // section's first result position.
        textView.setOnFocusChangeListener(new IndexFocusListener(this, focusIndex));
    }
}
