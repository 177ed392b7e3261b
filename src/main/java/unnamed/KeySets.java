/*
 * Base of the project's immutable lists. Factories funnel through KeySetBuilder, which rejects
 * nulls and copies, and an existing KeySets is reused instead of copied. Mutating adds throw.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * Immutable list used across the project (the compiled-in copy of an immutable-list library
 * class). Every instance is an ArrayBackedList.
 */
public abstract class KeySets extends AbstractList {
    /**
     * One shared empty list, returned by both empty() and create().
     */
    private static final KeySets EMPTY = new ArrayBackedList(new Object[0], 0);

    public static KeySets empty() {
        return EMPTY;
    }

    public static KeySets create() {
        return EMPTY;
    }

    public static KeySets of(Object... elements) {
        // Arrays.asList wraps the varargs without copying; copyOf then copies them and throws on
        // any null.
        return copyOf(Arrays.asList(elements));
    }

    public static KeySets copyOf(Iterable elements) {
        // Reused as is, which holds only because instances cannot change.
        if (elements instanceof KeySets) {
            return (KeySets) elements;
        }
        KeySetBuilder builder = builder();
        Iterator iterator = elements.iterator();
        while (iterator.hasNext()) {
            builder.add(iterator.next());
        }
        return builder.build();
    }

    public static KeySetBuilder builder() {
        return new KeySetBuilder(4);
    }

    public static KeySetBuilder builder(int expectedSize) {
        return new KeySetBuilder(expectedSize);
    }

    public static KeySetBuilder builderWithSize(int expectedSize) {
        return new KeySetBuilder(expectedSize);
    }

    /**
     * Adding is refused here so that no caller can change a list that others may share.
     */
    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException();
    }
}
