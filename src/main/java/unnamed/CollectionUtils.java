package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.util.Log;

import com.google.android.tv.axel.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.RandomAccess;
import java.util.Set;

public final class CollectionUtils {

    /**
     * The class loader must be set before the contents are read. isEmpty forces unparcelling, and
     * a BadParcelableException gives null rather than a throw.
     */
    public static Bundle unparcelBundle(Bundle bundle) {
        bundle.setClassLoader(CollectionUtils.class.getClassLoader());
        try {
            bundle.isEmpty();
            return bundle;
        } catch (BadParcelableException e) {
            Log.e("MediaSessionCompat", "Could not unparcel the data.");
            return null;
        }
    }

    /**
     * Returns a value from 2 to 5 that grows with the screen size in dp.
     */
    public static final int getScreenSizeCategory(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        int widthDp = configuration.screenWidthDp;
        int heightDp = configuration.screenHeightDp;
        // For example 411x731 dp gives 3, 320 wide gives 2, 540x960 gives 4, and a smallest width
        // of 720 gives 5.
        if (configuration.smallestScreenWidthDp <= 600 && widthDp <= 600) {
            if (widthDp < 500 && (widthDp <= 480 || heightDp <= 640)) {
                if (widthDp >= 360) {
                    return 3;
                }
                return 2;
            }
            return 4;
        }
        return 5;
    }

    public static final boolean isLargeScreen(Context context) {
        return context.getResources().getBoolean(R.bool.large_screen);
    }

    /**
     * Initializes the component behind each entry inside a scope named by the entry's key.
     */
    public static void initializeAll(Map resolvers) {
        for (Map.Entry entry : (Set<Map.Entry>)(resolvers.entrySet())) {
            Scope scope = Scopes.open((String)entry.getKey());
            try {
                ((Initializable)((ObjectProvider) entry.getValue()).get()).initialize();
            } catch (Throwable e) {
                // If close fails too, its error is attached to the original, which is rethrown.
                // Entries after the failing one are not processed.
                try {
                   scope.close();
                } catch (Throwable e1) {
                    addSuppressedSafely(e, e1);
                }
                throw e;
            }
            scope.close();
        }
    }

    public static ArrayList newArrayList() {
        return new ArrayList();
    }

    public static ArrayList newArrayListFrom(Iterator properties) {
        ArrayList list = newArrayList();
        // A null iterator fails here, before any element is read.
        properties.getClass();
        while (properties.hasNext()) {
            Object property = properties.next();
            list.add(property);
        }
        return list;
    }

    public static ArrayList newArrayListWithCapacity(int initialArraySize) {
        CompatHelper.checkNonNegative(initialArraySize, "initialArraySize");
        return new ArrayList(initialArraySize);
    }

    /**
     * Compares a list with any object element by element, as {@link List#equals(Object)} does.
     */
    public static boolean listsEqual(List left, Object object) {
        if (object == left) {
            return true;
        }
        if (!(object instanceof List)) {
            return false;
        }
        List list = (List) object;
        int size = left.size();
        // Lists of different sizes are never compared element by element.
        if (size != list.size()) {
            return false;
        }
        if (list instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                if (!ObjectUtils.equal(left.get(i), list.get(i))) {
                    return false;
                }
            }
            return true;
        }
        Iterator it1 = left.iterator();
        Iterator it2 = list.iterator();
        while (it1.hasNext()) {
            if (!it2.hasNext()) {
                return false;
            }
            Object leftElement = it1.next();
            Object rightElement = it2.next();
            if (!ObjectUtils.equal(leftElement, rightElement)) {
                return false;
            }
        }
        // Equal only if both iterators run out at the same time.
        return !it2.hasNext();
    }

    public static Iterator filterIterator(Iterator it, ElementFilter iterator) {
        // A null filter fails when the iterator is created, not on first use.
        iterator.getClass();
        return new FilteringIterator(it, iterator);
    }

    /**
     * Returns the iterator's next element, or {@code null} if it has none.
     */
    public static Object getNextOrNull(Iterator iterator) {
        return iterator.hasNext() ? iterator.next() : null;
    }

    public static Iterable filterIterable(Iterable iterable, ElementFilter iterator) {
        iterator.getClass();
        return new FilteringIterable(iterable, iterator, 0);
    }

    /**
     * Returns the last element of {@code iterable}, which must be a {@link List}.
     *
     * @throws NoSuchElementException if the list is empty
     */
    public static Object getLast(Iterable iterable) {
        // Anything that is not a List fails with ClassCastException.
        if (((List) iterable).isEmpty()) {
            throw new NoSuchElementException();
        }
        return ((List) iterable).get(((List) iterable).size() - 1);
    }

    /**
     * Returns the single element contained in {@code iterable}.
     *
     * @throws NoSuchElementException if the iterable is empty
     * @throws IllegalArgumentException if the iterable contains multiple elements
     */
    public static Object getOnlyElement(Iterable iterable) {
        Iterator iterator = iterable.iterator();
        // An empty iterable throws NoSuchElementException here.
        Object first = iterator.next();
        if (!iterator.hasNext()) {
            return first;
        }
        StringBuilder sb = new StringBuilder().append("expected one element but was: <").append(first);
        // The message lists at most five elements, e.g. seven elements a to g give "<a, b, c, d,
        // e, ...>".
        for (int i = 0; i < 4 && iterator.hasNext(); i++) {
            sb.append(", ").append(iterator.next());
        }
        if (iterator.hasNext()) {
            sb.append(", ...");
        }
        StringBuilder append = sb.append('>');
        throw new IllegalArgumentException(append.toString());
    }

    /**
     * Copies an iterable's elements into an array.
     *
     * @param iterable the iterable to copy
     * @return a newly-allocated array into which all the elements of the iterable have been copied
     */
    public static Object[] toArray2(Iterable iterable) {
        Collection collection = iterable instanceof Collection
                ? (Collection)iterable
                : newArrayListFrom(iterable.iterator());
        return collection.toArray();
    }

    public static Object getNextFromIterable(Iterable iterable) {
        return getNextOrNull(((ElementSource) iterable).elementIterator());
    }

    /**
     * Removes every element matching {@code wrapper}, compacting the list in place and falling
     * back to element removal when the list does not support {@code set}.
     */
    public static void filterInPlace(List list, ElementPredicate wrapper) {
        // Kept elements are copied forward to index out, then the tail is cleared. For example,
        // removing evens from [1,2,3,4] writes 1 and 3 and clears from index 2.
        int out = 0;
        for (int in = 0; in < list.size(); in++) {
            Object element = list.get(in);
            if (!wrapper.test(element)) {
                if (in > out) {
                    try {
                        list.set(out, element);
                    } catch (UnsupportedOperationException e) {
                        // Lists without a working set fall back to removal.
                        removeMatchingOutsideRange(list, wrapper, out, in);
                        return;
                    } catch (IllegalArgumentException e2) {
                        removeMatchingOutsideRange(list, wrapper, out, in);
                        return;
                    }
                }
                out++;
            }
        }
        list.subList(out, list.size()).clear();
    }

    /**
     * Spreads the bits of a hash code by multiplying and rotating it.
     */
    public static int smearHash(int hashCode) {
        // Both products are taken in long and truncated, which keeps the same low 32 bits as int
        // multiplication.
        return (int) (Integer.rotateLeft((int) (hashCode * -862048943L), 15) * 461845907L);
    }

    private static void removeMatchingOutsideRange(List list, ElementPredicate wrapper, int i, int i2) {
        // Matches after the current element go first, back to front, so lower indices stay valid.
        // Slots out to current minus one hold only matches or already copied elements, so removing
        // them shifts the current element to index out.
        for (int i3 = list.size() - 1; i3 > i2; i3--) {
            if (wrapper.test(list.get(i3))) {
                list.remove(i3);
            }
        }
        for (int i4 = i2 - 1; i4 >= i; i4--) {
            list.remove(i4);
        }
    }

    /**
     * Calls {@code addSuppressed} through reflection and ignores any failure.
     */
    public static void addSuppressedSafely(Throwable throwable, Throwable suppressed) {
        // Any failure, including a missing method, is ignored.
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(throwable, suppressed);
            return;
        } catch (Exception e) {
            return;
        }
    }
}
