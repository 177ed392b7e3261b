/*
 * Wraps Collections.emptySet, the shared immutable empty set, in a ValueHolder provider.
 */
package unnamed;

import java.util.Collections;

/** A provider of the empty set. */
public final class EmptyFactory {
    public static final ObjectProvider INSTANCE = ValueHolder.of(Collections.emptySet());

    private EmptyFactory() {
    }
}
