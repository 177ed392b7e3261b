/*
 * Provides a Collector that gathers a stream into an immutable KeySets.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collector;

/**
 * Stream collector into a KeySets.
 */
public final class KeyCollectors {
    public static final Collector TO_LIST = Collector.<Object, List<Object>, KeySets>of(
            ArrayList::new, List::add, (first, second) -> {
                first.addAll(second);
                return first;
            }, KeySets::copyOf);

    private KeyCollectors() {
    }
}
