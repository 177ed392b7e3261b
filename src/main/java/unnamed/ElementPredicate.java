/*
 * Adds test as a default method that delegates to apply, so a lambda implementing apply works as
 * both kinds of predicate.
 */
package unnamed;

/**
 * A predicate on elements: Guava's Predicate (apply, and test from java.util.function).
 */
public interface ElementPredicate extends com.google.common.base.Predicate {
    /** The served guava-android's Predicate has no test; the same answer as apply. */
    default boolean test(Object element) {
        return apply(element);
    }
}
