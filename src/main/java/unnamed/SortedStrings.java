/*
 * Builds an immutable sorted set from the first n entries of an array. construct sorts the entries
 * and drops repeats into a KeySets list, and contains uses a binary search with the same
 * comparator.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

/**
 * Immutable set kept sorted by a comparator; elements the comparator finds equal are kept once,
 * and contains asks the comparator.
 */
public final class SortedStrings extends AbstractSet {
    public final Comparator comparator;
    private final KeySets elements;

    private SortedStrings(Comparator comparator, KeySets elements) {
        this.comparator = comparator;
        this.elements = elements;
    }

    /** Sorts the first n entries of the array and drops repeats. */
    public static SortedStrings construct(Comparator comparator, int n, Object[] array) {
        // Copies just the first n entries, so the caller's array stays unsorted and entries after
        // n are ignored.
        Object[] sorted = Arrays.copyOf(array, n);
        Arrays.sort(sorted, comparator);
        KeySetBuilder builder = KeySets.builder(n);
        for (int i = 0; i < n; i++) {
            // Sorting puts equal elements next to each other, so comparing each one with the
            // previous is enough. For example, sorted [a, a, b] keeps a, then b.
            if (i == 0 || comparator.compare(sorted[i - 1], sorted[i]) != 0) {
                builder.add(sorted[i]);
            }
        }
        return new SortedStrings(comparator, builder.build());
    }

    public boolean isPartialView() {
        return false;
    }

    public KeySets asList() {
        return elements;
    }

    @Override
    public boolean contains(Object element) {
        try {
            // A null element is answered false before any search. The binary search is valid only
            // because the elements stay in comparator order. A comparator that cannot take the
            // element's type throws ClassCastException, which is read as absent.
            return element != null && Collections.binarySearch(elements, element, comparator) >= 0;
        } catch (ClassCastException e) {
            return false;
        }
    }

    @Override
    public Iterator iterator() {
        return elements.iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }
}
