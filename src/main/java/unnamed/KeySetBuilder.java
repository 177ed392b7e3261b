/*
 * Growable array that builds a KeySets. Elements go in through add or addAll; build then snapshots
 * them, so later adds do not alter lists already built.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

/**
 * Collects the elements of a KeySets. Null elements are rejected.
 */
public final class KeySetBuilder {
    private Object[] elements;
    private int count;

    KeySetBuilder(int expectedSize) {
        // At least one slot, so the doubling below always grows. With expectedSize 0 the array
        // goes 1, then 2, then 4 slots as elements arrive.
        elements = new Object[Math.max(expectedSize, 1)];
    }

    public KeySetBuilder add(Object element) {
        Objects.requireNonNull(element);
        if (count == elements.length) {
            // Doubling is done only when the array is full; the fifth add to a 4-slot array grows
            // it to 8.
            elements = Arrays.copyOf(elements, count * 2);
        }
        elements[count++] = element;
        return this;
    }

    public KeySetBuilder addAll(Collection elements) {
        for (Object element : elements) {
            add(element);
        }
        return this;
    }

    public KeySets build() {
        // Trimmed to count, so the list never sees the spare slots or a later add.
        return new ArrayBackedList(Arrays.copyOf(elements, count), count);
    }
}
