// Stand-in for a type of the performance-metrics library, which is not rebuilt: takes a deferred value
// (DeferredTask kind 0 hands it one on an executor).
package unnamed;

public interface DeferredConsumer {
    void consume(DeferredValue value);
}
