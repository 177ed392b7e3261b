/*
 * A read-only view over an array, limited to its first count entries.
 */
package unnamed;

import java.util.Objects;

/**
 * KeySets over the first count entries of an array.
 */
public final class ArrayBackedList extends KeySets {
    private final Object[] elements;
    public final int count;

    /**
     * The array is kept as given and not copied, so any later change to it shows through the list.
     */
    ArrayBackedList(Object[] elements, int count) {
        this.elements = elements;
        this.count = count;
    }

    @Override
    public Object get(int index) {
        // The bound is count, not the array's length. With 5 slots and count 3, get(3) throws
        // IndexOutOfBoundsException.
        Objects.checkIndex(index, count);
        return elements[index];
    }

    @Override
    public int size() {
        return count;
    }
}
