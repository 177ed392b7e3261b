/*
 * Returns true only when elements is a SortedStrings whose comparator equals the given one; any
 * other Iterable, sorted or not, gives false.
 */
package unnamed;

import java.util.Comparator;

/**
 * Tells whether a collection is a SortedStrings sorted by the given comparator.
 */
public final class CollatorUtils {
    private CollatorUtils() {
    }

    public static boolean hasSameComparator(Comparator comparator, Iterable elements) {
        // A null comparator throws NullPointerException once elements is a SortedStrings.
        return elements instanceof SortedStrings && comparator.equals(((SortedStrings) elements).comparator);
    }
}
