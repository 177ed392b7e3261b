/*
 * Adapter for the key-name results grid (leftGrid), paired with an IndexAdapter on rightGrid. The
 * constructor sorts the second collection with a primary-strength English collator. Items of the
 * first collection found in that sorted set form a favourites block. The constructor then
 * precomputes three lists: the position where each section starts, each section's label, and the
 * section number of every position. Focus, index and layout listeners share and update rowHeight,
 * alignOffset, pendingPosition and the selection fields.
 */
package unnamed;

import android.icu.text.Collator;
import android.icu.text.Normalizer2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.leanback.widget.VerticalGridView;

import com.google.android.tv.axel.R;

import java.util.function.BiConsumer;
import java.util.function.Predicate;
import java.util.stream.Stream;

import java.util.Collection;
import java.util.Locale;

final class ResultsAdapter extends ItemAdapter {
    public final VerticalGridView leftGrid;
    public final VerticalGridView rightGrid;
    public final KeySets filtered;
    private final KeySets sourceItems;
    public final BiConsumer listener;
    public final KeySets sectionStarts;
    public final KeySets sectionLabels;
    public final KeySets sectionIndexes;
    public int rowHeight;
    public int alignOffset;
    public int pendingPosition;
    public String selectedText;
    public Boolean selectedFirst;

    public ResultsAdapter(VerticalGridView leftGrid, VerticalGridView rightGrid, Collection collection, Collection collection2, BiConsumer listener) {
        int section = -1;
        this.pendingPosition = -1;
        this.leftGrid = leftGrid;
        this.rightGrid = rightGrid;
        final Collator instance = Collator.getInstance(Locale.ENGLISH);
        // Strength 0 is primary strength, so case and accents are ignored when sorting and testing
        // membership.
        instance.setStrength(0);
        instance.getClass();
        SortedStrings sorted;
        // The given collection is reused only if it is already a SortedStrings with this
        // comparator and not a partial view; otherwise it is copied and sorted.
        if (!CollatorUtils.hasSameComparator(instance, collection2) || !(collection2 instanceof SortedStrings) || (sorted = (SortedStrings) collection2).isPartialView()) {
            final Object[] array = CollectionUtils.toArray2(collection2);
            sorted = SortedStrings.construct(instance, array.length, array);
        }
        final Stream stream = collection.stream();
        final ElementPredicate membership = CommonHelpers.membership(sorted);
        // filtered keeps the first collection's order and holds only its items that the sorted set
        // contains.
        this.filtered = (KeySets) stream.filter((Predicate<String>) item -> membership.apply(item)).collect(KeyCollectors.TO_LIST);
        this.sourceItems = sorted.asList();
        this.listener = listener;
        this.setHasStableIds(true);
        leftGrid.addOnLayoutChangeListener(new OffsetLayoutListener(this, leftGrid));
        final KeySetBuilder startsBuilder = KeySets.builder();
        final KeySetBuilder labelsBuilder = KeySets.builder();
        final KeySetBuilder indexesBuilder = KeySets.builder();
        int firstItemPosition;
        if (!this.filtered.isEmpty()) {
            // The ★ section starts at position 0 and spans the header and every favourite. For
            // example, 2 favourites add three 0 entries to sectionIndexes, for positions 0 to 2.
            startsBuilder.add(0);
            labelsBuilder.add("★");
            firstItemPosition = this.filtered.size() + 2;
            for (int i = 0; i <= this.filtered.size(); ++i) {
                indexesBuilder.add(0);
            }
            section = 0;
        } else {
            firstItemPosition = 1;
        }
        // The divider row takes the number of the first letter section: 1 after the ★ section, or
        // 0 when there are no favourites.
        indexesBuilder.add(section + 1);
        final Normalizer2 nfdInstance = Normalizer2.getNFDInstance();
        char previous = '\0';
        for (int i = 0; i < this.sourceItems.size(); ++i) {
            // Items are grouped by the upper-cased first char of their NFD form, so É decomposes
            // to E plus an accent and is filed under E.
            final char first = Character.toUpperCase(nfdInstance.normalize((CharSequence) this.sourceItems.get(i)).charAt(0));
            // Items are sorted, so each new first letter opens a section. For example, with no
            // favourites, Apple, Avocado and Banana give starts 1 and 3, labels A and B, and
            // sectionIndexes 0,0,0,1.
            if (previous != first) {
                ++section;
                startsBuilder.add(firstItemPosition + i);
                labelsBuilder.add(Character.toString(first));
                previous = first;
            }
            indexesBuilder.add(section);
        }
        this.sectionStarts = startsBuilder.build();
        this.sectionLabels = labelsBuilder.build();
        this.sectionIndexes = indexesBuilder.build();
        leftGrid.addOnChildViewHolderSelectedListener(new ScrollAlignListener(this, leftGrid));
    }

    @Override
    public final int getItemCount() {
        if (this.filtered.isEmpty()) {
            // position 0 holds the header row
            return this.sourceItems.size() + 1;
        }
        // With favourites, the rows are the ★ header, each favourite, the divider, then every
        // sorted item.
        return this.filtered.size() + 2 + this.sourceItems.size();
    }

    @Override
    public final int getItemViewType(int n) {
        int n2 = n;
        if (!this.filtered.isEmpty()) {
            if (n == 0) {
                return 1;
            }
            if (n <= this.filtered.size()) {
                return 3;
            }
            n2 = n - (this.filtered.size() + 1);
        }
        if (n2 == 0) {
            return 2;
        }
        return 3;
    }

    @Override
    public final long getItemId(int n) {
        return n;
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int layoutId;
        if (viewType == 1) {
            layoutId = R.layout.key_button_favorite;
        }
        else if (viewType == 2) {
            layoutId = R.layout.key_button_divider;
        }
        else {
            layoutId = R.layout.key_button;
        }
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
        return new ItemViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int n) {
        // Rows whose layout has no key_button view are left unbound.
        final Button button = (Button) holder.itemView.findViewById(R.id.key_button);
        if (button == null) {
            return;
        }
        String s;
        // Positions up to filtered.size() are favourites, read one back because row 0 is the
        // header.
        if (n <= this.filtered.size()) {
            s = (String) this.filtered.get(n - 1);
        }
        else {
            // Sorted items follow the favourites plus two extra rows when favourites exist, or one
            // row otherwise. For example, with 2 favourites, n=5 gives 5-1-2-1=1, the second
            // sorted item.
            int n2;
            if (!this.filtered.isEmpty()) {
                n2 = n - 1;
            }
            else {
                n2 = n;
            }
            s = (String) this.sourceItems.get(n2 - this.filtered.size() - 1);
        }
        // b marks a favourite row and is passed to both listeners, so click and focus handling
        // know which block the text came from.
        final boolean b = n <= this.filtered.size();
        button.setText(s);
        button.setOnClickListener(new ActionClickListener(this, s, b));
        button.setOnFocusChangeListener(new ButtonFocusListener(this, n, s, b));
    }
}
