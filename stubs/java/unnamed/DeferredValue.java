// Stand-in for a type of the performance-metrics library, which is not rebuilt: a lazily resolved value.
package unnamed;

public interface DeferredValue {
}
