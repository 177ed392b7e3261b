/*
 * Stand-in for Guava internals of the compiled-in (shrunk) Guava copy that ConverterFunction's
 * kinds 4 and 6 reach: a collector's accumulator (arl), Range (bqv) and its bound (Cut, bpf), a
 * peeking iterator (bqm), ImmutableRangeSet (bpw) and ImmutableSet.Builder (bpx). The served Guava
 * keeps these members package-private or names them otherwise; nothing in the app uses those kinds.
 * Only the members ConverterFunction calls are here.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

import java.util.Comparator;
import java.util.Iterator;

/** A collector's accumulator: the elements collected so far (a). */
final class arl {
    Object a;
}

/** A bound of a range. */
abstract class bpf {
    /** Compares this bound with another. */
    abstract int a(bpf other);
}

/** A range: its lower (b) and upper (c) bound. */
abstract class bqv {
    /** The range of all values; nothing in this build makes one. */
    static bqv a;

    bpf b;
    bpf c;

    /** Orders ranges by lower bound, then by upper bound. */
    static Comparator b() {
        return (first, second) -> {
            int lower = ((bqv) first).b.a(((bqv) second).b);
            return lower != 0 ? lower : ((bqv) first).c.a(((bqv) second).c);
        };
    }

    /** The range from lower to upper. */
    static bqv d(bpf lower, bpf upper) {
        // Accepts any two bounds without a check, whereas Guava's Range throws
        // IllegalArgumentException when the lower bound compares above the upper one.
        bqv range = new bqv() {
            @Override
            boolean c() {
                return b.a(c) == 0;
            }
        };
        range.b = lower;
        range.c = upper;
        return range;
    }

    /** Whether the range is empty. */
    abstract boolean c();
}

/** An iterator that can look at its next element (c, when b is set) before taking it. */
final class bqm implements Iterator {
    final Iterator a;
    boolean b;
    Object c;

    bqm(Iterator iterator) {
        this.a = iterator;
    }

    @Override
    public boolean hasNext() {
        return b || a.hasNext();
    }

    @Override
    public Object next() {
        if (!b) {
            return a.next();
        }
        Object next = c;
        b = false;
        c = null;
        return next;
    }
}

/** A set of ranges; a is the empty set and b the set of all values (nothing in this build makes them). */
final class bpw {
    static bpw a;
    static bpw b;

    private final KeySets ranges;

    bpw(KeySets ranges) {
        this.ranges = ranges;
    }
}

/** Guava's ImmutableSet.Builder under the shrunk name ConverterFunction casts to; f() builds. */
final class bpx {
    final ImmutableSet.Builder builder = ImmutableSet.builder();

    Object f() {
        return builder.build();
    }
}
