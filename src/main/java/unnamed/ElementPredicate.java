package unnamed;

/**
 * A predicate on elements: Guava's Predicate (apply, and test from java.util.function).
 */
public interface ElementPredicate extends com.google.common.base.Predicate {
}
