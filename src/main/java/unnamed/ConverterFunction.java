/*
 * One Function class whose behaviour is picked by a kind number fixed at construction, and the
 * public constants are its only instances. apply switches on the kind to wrap a response, read one
 * field, merge a sorted list of entries, or finish a builder. andThen and compose keep the default
 * Function composition.
 */
package unnamed;

import com.google.common.collect.Iterables;

import java.util.function.Function;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ConverterFunction implements Function {
    public static final ConverterFunction BUILD_IMMUTABLE_SET = new ConverterFunction(6);
    public static final ConverterFunction BUILD_SET = new ConverterFunction(5);
    public static final ConverterFunction MERGE_RANGES = new ConverterFunction(4);
    public static final ConverterFunction TO_DISPLAY_NAME = new ConverterFunction(3);
    public static final ConverterFunction WRAP_CURSOR = new ConverterFunction(2);
    public static final ConverterFunction TO_KEY = new ConverterFunction(1);
    public static final ConverterFunction TO_CODE_SET = new ConverterFunction(0);
    /**
     * Chooses the branch in apply: kinds 0 to 5 have their own case, and any other value, here
     * only 6 for BUILD_IMMUTABLE_SET, falls to the default case.
     */
    private final int kind;

    private ConverterFunction(int i) {
        this.kind = i;
    }

    /**
     * Every kind, the default included, uses Function's own andThen; compose below does the same.
     */
    @Override
    public final Function andThen(Function function) {
        switch (this.kind) {
            case 0:
                return Function.super.andThen(function);
            case 1:
                return Function.super.andThen(function);
            case 2:
                return Function.super.andThen(function);
            case 3:
                return Function.super.andThen(function);
            case 4:
                return Function.super.andThen(function);
            case 5:
                return Function.super.andThen(function);
            default:
                return Function.super.andThen(function);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // The input must have the type the kind expects, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return new IrDbCodeSetView((ListBrandsResponse) obj);
            case 1:
                // Kinds 1 and 3 read one value from the input: the key code of an InputSource or
                // the display name of a DeviceEntry.
                return ((InputSource) obj).getKeyCode();
            case 2:
                return new RemoteKeyState((FindDeviceConfigResponse) obj);
            case 3:
                return ((DeviceEntry) obj).getDisplayName();
            case 4: {
                // Kind 4 takes its list from the accumulator's a field and sorts it in place with
                // the comparator from bqv.b(), so the caller's list is reordered.
                arl accumulator = (arl) obj;
                // Each range added below uses up at least one input entry, so the builder never
                // gets more ranges than this count.
                KeySetBuilder builder = new KeySetBuilder(((List) accumulator.a).size());
                Collections.sort((List) accumulator.a, bqv.b());
                Iterator iterator = ((List) accumulator.a).iterator();
                bqm peekingIterator = iterator instanceof bqm ? (bqm) iterator : new bqm(iterator);
                // Each outer pass starts a range from the next unused entry. The inner loop
                // absorbs following entries until one does not reach it, and then the finished
                // range goes to the builder.
                while (peekingIterator.hasNext()) {
                    bqv range = (bqv) peekingIterator.next();
                    while (peekingIterator.hasNext()) {
                        // Peek at the next range without consuming it.
                        if (!peekingIterator.b) {
                            peekingIterator.c = peekingIterator.a.next();
                            peekingIterator.b = true;
                        }
                        bqv nextRange = (bqv) peekingIterator.c;
                        bpf lower = range.b;
                        bpf nextUpper = nextRange.c;
                        bpf nextLower = nextRange.b;
                        int upperComparison = range.c.a(nextUpper);
                        // A range that does not reach the next one is complete.
                        if (lower.a(nextUpper) > 0 || nextLower.a(range.c) > 0) {
                            break;
                        }
                        // The merge below happens only if this check passes; otherwise
                        // checkArgument fails with both entries in the message.
                        Checks.checkArgument((lower.a(nextLower) >= 0 && upperComparison <= 0 ? range : upperComparison >= 0 ? nextRange : bqv.d(nextLower, range.c)).c(), "Overlapping ranges not permitted but found %s overlapping %s", range, nextRange);
                        // The peeked entry is used up only after it is known to join range.
                        bqv following = (bqv) peekingIterator.next();
                        bpf rangeLower = range.b;
                        bpf followingLower = following.b;
                        bpf rangeUpper = range.c;
                        bpf followingUpper = following.c;
                        // The sort puts rangeLower first, so the span runs to the later upper bound.
                        range = rangeUpper.a(followingUpper) >= 0 ? range : bqv.d(rangeLower, followingUpper);
                    }
                    builder.add(range);
                }
                KeySets ranges = builder.build();
                // Three outcomes: no ranges gives bpw.a, exactly one range equal to bqv.a gives
                // bpw.b, and anything else is wrapped in a new bpw.
                return ranges.isEmpty() ? bpw.a
                        : ((ArrayBackedList) ranges).count == 1 && ((bqv) Iterables.getOnlyElement(ranges)).equals(bqv.a) ? bpw.b : new bpw(ranges);
            }
            case 5:
                // Kind 5 finishes a KeySetBuilder; kind 6, and any other kind, calls f() on a bpx.
                return ((KeySetBuilder) obj).build();
            default:
                return ((bpx) obj).f();
        }
    }

    @Override
    public final Function compose(Function function) {
        switch (this.kind) {
            case 0:
                return Function.super.compose(function);
            case 1:
                return Function.super.compose(function);
            case 2:
                return Function.super.compose(function);
            case 3:
                return Function.super.compose(function);
            case 4:
                return Function.super.compose(function);
            case 5:
                return Function.super.compose(function);
            default:
                return Function.super.compose(function);
        }
    }
}
